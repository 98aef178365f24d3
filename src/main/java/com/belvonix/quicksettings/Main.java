/*
 * Drives a one-screen quick settings panel with several parts: toggles for radios, ringer modes,
 * sync, rotation, brightness and feedback; volume sliders per audio stream; power shortcuts; links
 * into system settings screens; and a few app-only options kept in this activity's private
 * preferences. onCreate looks up every view, restores the app-only toggles from preferences, and
 * applies the saved theme, orientation, fullscreen and section visibility. Only after that does it
 * attach listeners, so restoring state fires none of them. Most listeners write straight to
 * Settings.System, AudioManager, WifiManager, BluetoothAdapter, ContentResolver sync or
 * PowerManager. onResume then runs SyncStates, which reads system state back into the toggles and
 * sliders; because listeners are attached by then, any toggle whose checked state changes there
 * runs its listener too.
 */
package com.belvonix.quicksettings;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * The activity keeps no view fields. Views are locals of onCreate that the anonymous listeners
 * capture, and SyncStates looks the same views up again by id. This works because the layout is
 * inflated once, in onCreate, so every lookup returns the same objects.
 */
public class Main extends Activity implements OnCheckedChangeListener {
	/**
	 * Registered in onCreate for ACTION_BATTERY_CHANGED, which is a sticky broadcast. The last
	 * known battery state is therefore delivered as soon as registration happens, so the bar and
	 * label are filled before the battery level next changes.
	 */
	private BroadcastReceiver batteryinfo = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // The raw "level" value feeds both the bar and the label: level 73 gives progress 73
            // and the text "73%". An intent without the extra falls back to 0 and shows "0%".
            int BatteryLevel = intent.getIntExtra("level", 0);
        	ProgressBar batteryprogressbar = (ProgressBar)findViewById(R.id.batteryprogressbar);
        	batteryprogressbar.setProgress(BatteryLevel);
        	TextView batterytext = (TextView)findViewById(R.id.batterytext);
        	batterytext.setText(Integer.toString(BatteryLevel) + "%");
        }
    };

    /**
     * Builds the whole screen in one pass, and the order matters. The content view comes first.
     * Then come the preference-backed toggle states and the visual options. Listeners are attached
     * last, so restoring saved states does not run side effects such as posting the notification,
     * playing clicks or writing preferences again. System-backed toggles are not set here;
     * SyncStates fills them when onResume runs right after this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below, and the ones inside the battery receiver, depends on this
        // layout already being set. An id missing from the layout returns null, and the code fails
        // at the first method call on that view.
        setContentView(R.layout.main);
        
        // getPreferences(MODE_PRIVATE) opens a preferences file that belongs to this activity.
        // Each "shared..." key read below is written back with commit() by the matching toggle
        // listener. A key that has never been written reads as false.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        
        // Registered after setContentView because the sticky battery broadcast arrives immediately
        // and the receiver looks up views of this layout.
        registerReceiver(this.batteryinfo,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        
        // Notification
    	NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
		.setOngoing(true)
		.setWhen(0)
		.setSmallIcon(R.drawable.ic_launcher)
		.setContentTitle("Quick settings")
		.setContentText("Use for quick access");
	 	// The builder above describes an ongoing notification with its time set to 0 that cannot
	 	// be swiped away; tapping it reopens this activity. It is posted and cancelled only by the
	 	// test switch listener, always under id 0.
	 	Intent notificationIntent = new Intent(this, Main.class);
	 	// FLAG_UPDATE_CURRENT keeps a single PendingIntent for request code 0 and refreshes its
	 	// extras if one already exists. Running onCreate again therefore reuses the same pending
	 	// intent instead of creating distinct ones.
	 	PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	 	// Only the content intent is set here; the notification is not shown until the test switch
	 	// is checked.
	 	builder.setContentIntent(contentIntent);
    	
        // Toggle buttons
        ToggleButton testSwitch = (ToggleButton)findViewById(R.id.testswitch);
        ToggleButton fullscreenSwitch = (ToggleButton)findViewById(R.id.fullscreenswitch);
        ToggleButton sound7Switch = (ToggleButton)findViewById(R.id.sound7switch);
        ToggleButton rebootSwitch = (ToggleButton)findViewById(R.id.rebootswitch);
        ToggleButton landscapeSwitch = (ToggleButton)findViewById(R.id.landscapeswitch);
        ToggleButton darkthemeSwitch = (ToggleButton)findViewById(R.id.darkthemeswitch);
        ToggleButton screenonSwitch = (ToggleButton)findViewById(R.id.screenonswitch);
        ToggleButton hapticfeedbackSwitch = (ToggleButton)findViewById(R.id.hapticfeedbackswitch);
        ToggleButton soundeffectsSwitch = (ToggleButton)findViewById(R.id.soundeffectsswitch);
        ToggleButton autosyncSwitch = (ToggleButton)findViewById(R.id.autosyncswitch);
        ToggleButton bluetoothSwitch = (ToggleButton)findViewById(R.id.bluetoothswitch);
        ToggleButton wifiSwitch = (ToggleButton)findViewById(R.id.wifiswitch);
        ToggleButton autorotateSwitch = (ToggleButton)findViewById(R.id.autorotateswitch);
        ToggleButton vibrateSwitch = (ToggleButton)findViewById(R.id.vibrateswitch);
        ToggleButton normalSwitch = (ToggleButton)findViewById(R.id.normalswitch);
        ToggleButton silentSwitch = (ToggleButton)findViewById(R.id.silentswitch);
        ToggleButton gpsSwitch = (ToggleButton)findViewById(R.id.gpsswitch);
        ToggleButton mobiledataSwitch = (ToggleButton)findViewById(R.id.mobiledataswitch);
        ToggleButton autobrightnessSwitch = (ToggleButton)findViewById(R.id.autobrightnessswitch);
        ToggleButton apppreferencesSwitch = (ToggleButton)findViewById(R.id.apppreferencesswitch);
        // These seven toggles hold app-only options and are restored from preferences, defaulting
        // to false. The remaining toggles mirror device state and are set later in SyncStates. No
        // listeners are attached yet, so these setChecked calls run no handlers.
        testSwitch.setChecked(settings.getBoolean("sharednotification", false));
        fullscreenSwitch.setChecked(settings.getBoolean("sharedfullscreen", false));
        sound7Switch.setChecked(settings.getBoolean("sharedsound", false));
        rebootSwitch.setChecked(settings.getBoolean("sharedreboot", false));
        landscapeSwitch.setChecked(settings.getBoolean("sharedlandscape", false));
        darkthemeSwitch.setChecked(settings.getBoolean("shareddarktheme", false));
        apppreferencesSwitch.setChecked(settings.getBoolean("sharedapppreferences", false));
        
        // Image views
        ImageView autosyncimage = (ImageView)findViewById(R.id.autosyncimage);
        // Each image here and its matching text views act as tap targets for the same action.
        // Their click handlers are attached further down in pairs or triples that repeat the same
        // body.
        ImageView wifiimage = (ImageView)findViewById(R.id.wifiimage);
        ImageView mobiledataimage = (ImageView)findViewById(R.id.mobiledataimage);
        ImageView gpsimage = (ImageView)findViewById(R.id.gpsimage);
        ImageView bluetoothimage = (ImageView)findViewById(R.id.bluetoothimage);
        ImageView soundsystemimage = (ImageView)findViewById(R.id.soundsystemimage);
        ImageView soundincallimage = (ImageView)findViewById(R.id.soundincallimage);
        ImageView soundmediaimage = (ImageView)findViewById(R.id.soundmediaimage);
        ImageView soundalarmimage = (ImageView)findViewById(R.id.soundalarmimage);
        ImageView soundnotificationsimage = (ImageView)findViewById(R.id.soundnotificationsimage);
        ImageView soundringtoneimage = (ImageView)findViewById(R.id.soundringtoneimage);
        ImageView soundeffectsimage = (ImageView)findViewById(R.id.soundeffectsimage);
        ImageView hapticfeedbackimage = (ImageView)findViewById(R.id.hapticfeedbackimage);
        ImageView autobrightnessimage = (ImageView)findViewById(R.id.autobrightnessimage);
        ImageView autorotateimage = (ImageView)findViewById(R.id.autorotateimage);
        ImageView screenonimage = (ImageView)findViewById(R.id.screenonimage);
        ImageView vibrateimage = (ImageView)findViewById(R.id.vibrateimage);
        ImageView silentimage = (ImageView)findViewById(R.id.silentimage);
        ImageView normalimage = (ImageView)findViewById(R.id.normalimage);
        ImageView batteryimage = (ImageView)findViewById(R.id.batteryimage);
        ImageView rebootimage = (ImageView)findViewById(R.id.rebootimage);
        ImageView bootloaderimage = (ImageView)findViewById(R.id.bootloaderimage);
        ImageView recoveryimage = (ImageView)findViewById(R.id.recoveryimage);
        ImageView screenoffimage = (ImageView)findViewById(R.id.screenoffimage);
        ImageView hotbootimage = (ImageView)findViewById(R.id.hotbootimage);
        
        // Layouts
        View appbg = findViewById(R.id.appbg);
        // These views are touched only by the theme code. It swaps their backgrounds between the
        // bg and bg_dark drawables for appbg, and between bg_header and bg_header_dark for the
        // headers.
        View header1 = findViewById(R.id.header1);
        View header2 = findViewById(R.id.header2);
        View header3 = findViewById(R.id.header3);
        View header5 = findViewById(R.id.header5);
        View header6 = findViewById(R.id.header6);
        
        // Text views
        TextView apppreferencestext2 = (TextView)findViewById(R.id.apppreferencestext2);
        // Text labels recoloured between white and black by the theme code. Many of them also get
        // click handlers that repeat the action of the image in the same row.
        TextView apppreferencestext = (TextView)findViewById(R.id.apppreferencestext);
        TextView batterytext2 = (TextView)findViewById(R.id.batterytext2);
        TextView batterytext = (TextView)findViewById(R.id.batterytext);
        TextView hotboottext = (TextView)findViewById(R.id.hotboottext);
        TextView hotboottext2 = (TextView)findViewById(R.id.hotboottext2);
        TextView screenofftext = (TextView)findViewById(R.id.screenofftext);
        TextView screenofftext2 = (TextView)findViewById(R.id.screenofftext2);
        TextView recoverytext = (TextView)findViewById(R.id.recoverytext);
        TextView recoverytext2 = (TextView)findViewById(R.id.recoverytext2);
        TextView bootloadertext = (TextView)findViewById(R.id.bootloadertext);
        TextView bootloadertext2 = (TextView)findViewById(R.id.bootloadertext2);
        TextView reboottext = (TextView)findViewById(R.id.reboottext);
        TextView reboottext2 = (TextView)findViewById(R.id.reboottext2);
        TextView reboottext3 = (TextView)findViewById(R.id.reboottext3);
        TextView reboottext4 = (TextView)findViewById(R.id.reboottext4);
        TextView normaltext = (TextView)findViewById(R.id.normaltext);
        TextView normaltext2 = (TextView)findViewById(R.id.normaltext2);
        TextView silenttext = (TextView)findViewById(R.id.silenttext);
        TextView silenttext2 = (TextView)findViewById(R.id.silenttext2);
        TextView vibratetext = (TextView)findViewById(R.id.vibratetext);
        TextView vibratetext2 = (TextView)findViewById(R.id.vibratetext2);
        TextView screenontext = (TextView)findViewById(R.id.screenontext);
        TextView screenontext2 = (TextView)findViewById(R.id.screenontext2);
        TextView autorotatetext = (TextView)findViewById(R.id.autorotatetext);
        TextView autorotatetext2 = (TextView)findViewById(R.id.autorotatetext2);
        TextView autobrightnesstext = (TextView)findViewById(R.id.autobrightnesstext);
        TextView hapticfeedbacktext = (TextView)findViewById(R.id.hapticfeedbacktext);
        TextView hapticfeedbacktext2 = (TextView)findViewById(R.id.hapticfeedbacktext2);
        TextView soundeffectstext = (TextView)findViewById(R.id.soundeffectstext);
        TextView soundeffectstext2 = (TextView)findViewById(R.id.soundeffectstext2);
        TextView soundringtonetext = (TextView)findViewById(R.id.soundringtonetext);
        TextView soundnotificationstext = (TextView)findViewById(R.id.soundnotificationstext);
        TextView soundalarmtext = (TextView)findViewById(R.id.soundalarmtext);
        TextView soundmediatext = (TextView)findViewById(R.id.soundmediatext);
        TextView soundincalltext = (TextView)findViewById(R.id.soundincalltext);
        TextView sound7text = (TextView)findViewById(R.id.sound7text);
        TextView sound7text2 = (TextView)findViewById(R.id.sound7text2);
        TextView soundsystemtext = (TextView)findViewById(R.id.soundsystemtext);
        TextView bluetoothtext = (TextView)findViewById(R.id.bluetoothtext);
        TextView bluetoothtext2 = (TextView)findViewById(R.id.bluetoothtext2);
        TextView gpstext = (TextView)findViewById(R.id.gpstext);
        TextView gpstext2 = (TextView)findViewById(R.id.gpstext2);
        TextView mobiledatatext = (TextView)findViewById(R.id.mobiledatatext);
        TextView mobiledatatext2 = (TextView)findViewById(R.id.mobiledatatext2);
        TextView wifitext = (TextView)findViewById(R.id.wifitext);
        TextView wifitext2 = (TextView)findViewById(R.id.wifitext2);
        TextView autosynctext = (TextView)findViewById(R.id.autosynctext);
        TextView autosynctext2 = (TextView)findViewById(R.id.autosynctext2);
        TextView notificationtext = (TextView)findViewById(R.id.notificationtext);
        TextView notificationtext2 = (TextView)findViewById(R.id.notificationtext2);
        TextView fullscreentext = (TextView)findViewById(R.id.fullscreentext);
        TextView fullscreentext2 = (TextView)findViewById(R.id.fullscreentext2);
        TextView landscapetext = (TextView)findViewById(R.id.landscapetext);
        TextView landscapetext2 = (TextView)findViewById(R.id.landscapetext2);
        TextView darkthemetext = (TextView)findViewById(R.id.darkthemetext);
        TextView darkthemetext2 = (TextView)findViewById(R.id.darkthemetext2);
        TextView headerroottext = (TextView)findViewById(R.id.headerroottext);
        TextView headerwirelesstext = (TextView)findViewById(R.id.headerwirelesstext);
        TextView headerapptext = (TextView)findViewById(R.id.headerapptext);
        TextView headerprofilestext = (TextView)findViewById(R.id.headerprofilestext);
        TextView headerpersonalprefstext = (TextView)findViewById(R.id.headerpersonalprefstext);
        
        // Lines
        View line1 = findViewById(R.id.line1);
        // Divider views. The theme code always gives each one either a horizontal drawable (line_h
        // or line_h_dark) or a vertical one (line_v or line_v_dark). Each keeps the same
        // orientation group in the load-time block and in both listener branches.
        View line2 = findViewById(R.id.line2);
        View line3 = findViewById(R.id.line3);
        View line4 = findViewById(R.id.line4);
        View line5 = findViewById(R.id.line5);
        
        // Dividers of the reboot section. Besides being themed, they are shown and hidden by
        // rebootSwitch together with the reboot row views that are looked up later.
        View recoveryviewl = findViewById(R.id.recoveryviewl);
        View hotbootviewl = findViewById(R.id.hotbootviewl);
        View rebootviewl = findViewById(R.id.rebootviewl);
        View bootloaderviewl = findViewById(R.id.bootloaderviewl);
        
        View line10 = findViewById(R.id.line10);
        View line11 = findViewById(R.id.line11);
        View line12 = findViewById(R.id.line12);
        View line13 = findViewById(R.id.line13);
        View line14 = findViewById(R.id.line14);
        View line15 = findViewById(R.id.line15);
        View line16 = findViewById(R.id.line16);
        View line17 = findViewById(R.id.line17);
        View line18 = findViewById(R.id.line18);
        View line19 = findViewById(R.id.line19);
        View line20 = findViewById(R.id.line20);
        View line21 = findViewById(R.id.line21);
        View line22 = findViewById(R.id.line22);
        View line22a = findViewById(R.id.line22a);
        View line23 = findViewById(R.id.line23);
        View line24 = findViewById(R.id.line24);
        View line25 = findViewById(R.id.line25);
        View line27 = findViewById(R.id.line27);
        View line28 = findViewById(R.id.line28);
        
        // Dividers inside the volume section. They are themed with horizontal drawables and shown
        // or hidden by sound7Switch together with sound1 to sound6.
        View sound8 = findViewById(R.id.sound8);
        View sound9 = findViewById(R.id.sound9);
        View sound10 = findViewById(R.id.sound10);
        View sound11 = findViewById(R.id.sound11);
        View sound12 = findViewById(R.id.sound12);
        View sound13 = findViewById(R.id.sound13);
        
        View line35 = findViewById(R.id.line35);
        View line36 = findViewById(R.id.line36);
        View line37 = findViewById(R.id.line37);
        View line38 = findViewById(R.id.line38);
        View line39 = findViewById(R.id.line39);
        View line40 = findViewById(R.id.line40);
        View line41 = findViewById(R.id.line41);
        View line42 = findViewById(R.id.line42);
        View line43 = findViewById(R.id.line43);
        View line44 = findViewById(R.id.line44);
        View line45 = findViewById(R.id.line45);
        View line46 = findViewById(R.id.line46);
        View line47 = findViewById(R.id.line47);
        View line48 = findViewById(R.id.line48);
        View line49 = findViewById(R.id.line49);
        View line50 = findViewById(R.id.line50);
        View line51 = findViewById(R.id.line51);
        View line52 = findViewById(R.id.line52);
        View line53 = findViewById(R.id.line53);
        View line54 = findViewById(R.id.line54);
        View line55 = findViewById(R.id.line55);
        View line56 = findViewById(R.id.line56);
        View line57 = findViewById(R.id.line57);
        View line58 = findViewById(R.id.line58);
        // These four views are never themed. apppreferencesSwitch only shows or hides them,
        // together with line50, line52, line54 and line56.
        View line502 = findViewById(R.id.line502);
        View line522 = findViewById(R.id.line522);
        View line542 = findViewById(R.id.line542);
        View line562 = findViewById(R.id.line562);
	
        // Set on load the correct theme
        if (darkthemeSwitch.isChecked()) {
        	apppreferencesSwitch.setBackgroundResource(R.drawable.toggle_dark);
        	apppreferencesSwitch.setTextColor(getResources().getColor(R.color.white));
        	rebootSwitch.setBackgroundResource(R.drawable.toggle_dark);
        	rebootSwitch.setTextColor(getResources().getColor(R.color.white));
        	bluetoothSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		bluetoothSwitch.setTextColor(getResources().getColor(R.color.white));
    		wifiSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		wifiSwitch.setTextColor(getResources().getColor(R.color.white));
    		gpsSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		gpsSwitch.setTextColor(getResources().getColor(R.color.white));
    		mobiledataSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		mobiledataSwitch.setTextColor(getResources().getColor(R.color.white));
    		normalSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		normalSwitch.setTextColor(getResources().getColor(R.color.white));
    		silentSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		silentSwitch.setTextColor(getResources().getColor(R.color.white));
    		vibrateSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		vibrateSwitch.setTextColor(getResources().getColor(R.color.white));
    		sound7Switch.setBackgroundResource(R.drawable.toggle_dark);
    		sound7Switch.setTextColor(getResources().getColor(R.color.white));
    		screenonSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		screenonSwitch.setTextColor(getResources().getColor(R.color.white));
    		autorotateSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		autorotateSwitch.setTextColor(getResources().getColor(R.color.white));
    		autobrightnessSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		autobrightnessSwitch.setTextColor(getResources().getColor(R.color.white));
    		autosyncSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		autosyncSwitch.setTextColor(getResources().getColor(R.color.white));
    		hapticfeedbackSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		hapticfeedbackSwitch.setTextColor(getResources().getColor(R.color.white));
    		soundeffectsSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		soundeffectsSwitch.setTextColor(getResources().getColor(R.color.white));
    		testSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		testSwitch.setTextColor(getResources().getColor(R.color.white));
    		fullscreenSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		fullscreenSwitch.setTextColor(getResources().getColor(R.color.white));
    		landscapeSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		landscapeSwitch.setTextColor(getResources().getColor(R.color.white));
    		darkthemeSwitch.setBackgroundResource(R.drawable.toggle_dark);
    		darkthemeSwitch.setTextColor(getResources().getColor(R.color.white));
    		
    		// Horizontal dividers get line_h_dark; the vertical group further down gets
    		// line_v_dark.
    		line1.setBackgroundResource(R.drawable.line_h_dark);
    		line2.setBackgroundResource(R.drawable.line_h_dark);
    		line3.setBackgroundResource(R.drawable.line_h_dark);
    		line5.setBackgroundResource(R.drawable.line_h_dark);
    		
    		recoveryviewl.setBackgroundResource(R.drawable.line_h_dark);
            hotbootviewl.setBackgroundResource(R.drawable.line_h_dark);
            bootloaderviewl.setBackgroundResource(R.drawable.line_h_dark);
            rebootviewl.setBackgroundResource(R.drawable.line_h_dark);

            line10.setBackgroundResource(R.drawable.line_h_dark);
            line11.setBackgroundResource(R.drawable.line_h_dark);
            line13.setBackgroundResource(R.drawable.line_h_dark);
            line15.setBackgroundResource(R.drawable.line_h_dark);
            line17.setBackgroundResource(R.drawable.line_h_dark);
            line19.setBackgroundResource(R.drawable.line_h_dark);
            line20.setBackgroundResource(R.drawable.line_h_dark);
            line22.setBackgroundResource(R.drawable.line_h_dark);
            line23.setBackgroundResource(R.drawable.line_h_dark);
            line25.setBackgroundResource(R.drawable.line_h_dark);
            line28.setBackgroundResource(R.drawable.line_h_dark);

            sound8.setBackgroundResource(R.drawable.line_h_dark);
            sound9.setBackgroundResource(R.drawable.line_h_dark);
            sound10.setBackgroundResource(R.drawable.line_h_dark);
            sound11.setBackgroundResource(R.drawable.line_h_dark);
            sound12.setBackgroundResource(R.drawable.line_h_dark);
            sound13.setBackgroundResource(R.drawable.line_h_dark);

            line35.setBackgroundResource(R.drawable.line_h_dark);
            
            line37.setBackgroundResource(R.drawable.line_h_dark);
            line39.setBackgroundResource(R.drawable.line_h_dark);
            line41.setBackgroundResource(R.drawable.line_h_dark);
            line43.setBackgroundResource(R.drawable.line_h_dark);
            line45.setBackgroundResource(R.drawable.line_h_dark);
            line47.setBackgroundResource(R.drawable.line_h_dark);
            line48.setBackgroundResource(R.drawable.line_h_dark);
            line50.setBackgroundResource(R.drawable.line_h_dark);
            line52.setBackgroundResource(R.drawable.line_h_dark);
            line54.setBackgroundResource(R.drawable.line_h_dark);
            line56.setBackgroundResource(R.drawable.line_h_dark);
            line58.setBackgroundResource(R.drawable.line_h_dark);
            
            line4.setBackgroundResource(R.drawable.line_v_dark);
            line12.setBackgroundResource(R.drawable.line_v_dark);
            line14.setBackgroundResource(R.drawable.line_v_dark);
            line16.setBackgroundResource(R.drawable.line_v_dark);
            line18.setBackgroundResource(R.drawable.line_v_dark);
            line21.setBackgroundResource(R.drawable.line_v_dark);
            line22a.setBackgroundResource(R.drawable.line_v_dark);
            line24.setBackgroundResource(R.drawable.line_v_dark);
            line27.setBackgroundResource(R.drawable.line_v_dark);

            line36.setBackgroundResource(R.drawable.line_v_dark);
            
            line38.setBackgroundResource(R.drawable.line_v_dark);
            line40.setBackgroundResource(R.drawable.line_v_dark);
            line42.setBackgroundResource(R.drawable.line_v_dark);
            line44.setBackgroundResource(R.drawable.line_v_dark);
            line46.setBackgroundResource(R.drawable.line_v_dark);
            line49.setBackgroundResource(R.drawable.line_v_dark);
            line51.setBackgroundResource(R.drawable.line_v_dark);
            line53.setBackgroundResource(R.drawable.line_v_dark);
            line55.setBackgroundResource(R.drawable.line_v_dark);
            line57.setBackgroundResource(R.drawable.line_v_dark);
    		
    		// Page background and the five section headers switch to their dark drawables.
    		appbg.setBackgroundResource(R.drawable.bg_dark);
    		header1.setBackgroundResource(R.drawable.bg_header_dark);
    		header2.setBackgroundResource(R.drawable.bg_header_dark);
    		header3.setBackgroundResource(R.drawable.bg_header_dark);
    		header5.setBackgroundResource(R.drawable.bg_header_dark);
    		header6.setBackgroundResource(R.drawable.bg_header_dark);
    		
    		// Every label turns white so it stays readable on the dark background. This includes
    		// the battery texts, whose content the receiver keeps rewriting without touching their
    		// colour.
    		apppreferencestext.setTextColor(getResources().getColor(R.color.white));
    		apppreferencestext2.setTextColor(getResources().getColor(R.color.white));
    		headerroottext.setTextColor(getResources().getColor(R.color.white));
    		headerapptext.setTextColor(getResources().getColor(R.color.white));
    		headerwirelesstext.setTextColor(getResources().getColor(R.color.white));
    		headerpersonalprefstext.setTextColor(getResources().getColor(R.color.white));
    		headerprofilestext.setTextColor(getResources().getColor(R.color.white));
    		batterytext2.setTextColor(getResources().getColor(R.color.white));
    		batterytext.setTextColor(getResources().getColor(R.color.white));
    		hotboottext.setTextColor(getResources().getColor(R.color.white));
    		hotboottext2.setTextColor(getResources().getColor(R.color.white));
    		screenofftext.setTextColor(getResources().getColor(R.color.white));
    		screenofftext2.setTextColor(getResources().getColor(R.color.white));
    		recoverytext.setTextColor(getResources().getColor(R.color.white));
    		recoverytext2.setTextColor(getResources().getColor(R.color.white));
    		bootloadertext.setTextColor(getResources().getColor(R.color.white));
    		bootloadertext2.setTextColor(getResources().getColor(R.color.white));
    		reboottext.setTextColor(getResources().getColor(R.color.white));
    		reboottext2.setTextColor(getResources().getColor(R.color.white));
    		reboottext3.setTextColor(getResources().getColor(R.color.white));
    		reboottext4.setTextColor(getResources().getColor(R.color.white));
    		normaltext.setTextColor(getResources().getColor(R.color.white));
    		normaltext2.setTextColor(getResources().getColor(R.color.white));
    		silenttext.setTextColor(getResources().getColor(R.color.white));
    		silenttext2.setTextColor(getResources().getColor(R.color.white));
    		vibratetext.setTextColor(getResources().getColor(R.color.white));
    		vibratetext2.setTextColor(getResources().getColor(R.color.white));
    		screenontext.setTextColor(getResources().getColor(R.color.white));
    		screenontext2.setTextColor(getResources().getColor(R.color.white));
    		autorotatetext.setTextColor(getResources().getColor(R.color.white));
    		autorotatetext2.setTextColor(getResources().getColor(R.color.white));
    		autobrightnesstext.setTextColor(getResources().getColor(R.color.white));
    		hapticfeedbacktext.setTextColor(getResources().getColor(R.color.white));
    		hapticfeedbacktext2.setTextColor(getResources().getColor(R.color.white));
    		sound7text.setTextColor(getResources().getColor(R.color.white));
    		sound7text2.setTextColor(getResources().getColor(R.color.white));
    		soundeffectstext.setTextColor(getResources().getColor(R.color.white));
    		soundeffectstext2.setTextColor(getResources().getColor(R.color.white));
    		soundringtonetext.setTextColor(getResources().getColor(R.color.white));
    		soundnotificationstext.setTextColor(getResources().getColor(R.color.white));
    		soundalarmtext.setTextColor(getResources().getColor(R.color.white));
    		soundmediatext.setTextColor(getResources().getColor(R.color.white));
    		soundincalltext.setTextColor(getResources().getColor(R.color.white));
    		soundsystemtext.setTextColor(getResources().getColor(R.color.white));
    		bluetoothtext.setTextColor(getResources().getColor(R.color.white));
    		bluetoothtext2.setTextColor(getResources().getColor(R.color.white));
    		gpstext.setTextColor(getResources().getColor(R.color.white));
    		gpstext2.setTextColor(getResources().getColor(R.color.white));
    		mobiledatatext.setTextColor(getResources().getColor(R.color.white));
    		mobiledatatext2.setTextColor(getResources().getColor(R.color.white));
    		wifitext.setTextColor(getResources().getColor(R.color.white));
    		wifitext2.setTextColor(getResources().getColor(R.color.white));
    		autosynctext.setTextColor(getResources().getColor(R.color.white));
    		autosynctext2.setTextColor(getResources().getColor(R.color.white));
    		notificationtext.setTextColor(getResources().getColor(R.color.white));
    		notificationtext2.setTextColor(getResources().getColor(R.color.white));
    		fullscreentext.setTextColor(getResources().getColor(R.color.white));
    		fullscreentext2.setTextColor(getResources().getColor(R.color.white));
    		landscapetext.setTextColor(getResources().getColor(R.color.white));
    		landscapetext2.setTextColor(getResources().getColor(R.color.white));
    		darkthemetext.setTextColor(getResources().getColor(R.color.white));
    		darkthemetext2.setTextColor(getResources().getColor(R.color.white));
        }
        
        // Setup dark theme checkbox
        darkthemeSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener () {
			// Switches the whole screen between dark and light resources whenever the theme toggle
			// changes. It then stores the choice under "shareddarktheme", so the next onCreate
			// applies it before any listener exists.
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				// Every handler in this class starts with a click and an optional haptic pulse.
				// View.playSoundEffect only sounds when the system sound effects setting is on,
				// which is the same value soundeffectsSwitch writes.
				darkthemeSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				// The haptic setting is read fresh on each event, falling back to 0 when the key
				// is missing. A change made through hapticfeedbackSwitch therefore applies from
				// the next tap, and a device without the key never vibrates here.
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				// Only the value 1 triggers the pulse; any other value is treated as off.
				if (HapticFeedback == 1) {
					darkthemeSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				// Dark branch: the same assignments as the load-time block in onCreate, applied
				// live.
				if (isChecked) {
					
					apppreferencesSwitch.setBackgroundResource(R.drawable.toggle_dark);
					apppreferencesSwitch.setTextColor(getResources().getColor(R.color.white));
					rebootSwitch.setBackgroundResource(R.drawable.toggle_dark);
					rebootSwitch.setTextColor(getResources().getColor(R.color.white));
					bluetoothSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		bluetoothSwitch.setTextColor(getResources().getColor(R.color.white));
		    		wifiSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		wifiSwitch.setTextColor(getResources().getColor(R.color.white));
		    		gpsSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		gpsSwitch.setTextColor(getResources().getColor(R.color.white));
		    		mobiledataSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		mobiledataSwitch.setTextColor(getResources().getColor(R.color.white));
		    		normalSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		normalSwitch.setTextColor(getResources().getColor(R.color.white));
		    		silentSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		silentSwitch.setTextColor(getResources().getColor(R.color.white));
		    		vibrateSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		vibrateSwitch.setTextColor(getResources().getColor(R.color.white));
		    		sound7Switch.setBackgroundResource(R.drawable.toggle_dark);
		    		sound7Switch.setTextColor(getResources().getColor(R.color.white));
		    		screenonSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		screenonSwitch.setTextColor(getResources().getColor(R.color.white));
		    		autorotateSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		autorotateSwitch.setTextColor(getResources().getColor(R.color.white));
		    		autobrightnessSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		autobrightnessSwitch.setTextColor(getResources().getColor(R.color.white));
		    		autosyncSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		autosyncSwitch.setTextColor(getResources().getColor(R.color.white));
		    		hapticfeedbackSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		hapticfeedbackSwitch.setTextColor(getResources().getColor(R.color.white));
		    		soundeffectsSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		soundeffectsSwitch.setTextColor(getResources().getColor(R.color.white));
		    		testSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		testSwitch.setTextColor(getResources().getColor(R.color.white));
		    		fullscreenSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		fullscreenSwitch.setTextColor(getResources().getColor(R.color.white));
		    		landscapeSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		landscapeSwitch.setTextColor(getResources().getColor(R.color.white));
		    		darkthemeSwitch.setBackgroundResource(R.drawable.toggle_dark);
		    		darkthemeSwitch.setTextColor(getResources().getColor(R.color.white));
		    		
		    		line1.setBackgroundResource(R.drawable.line_h_dark);
		    		line2.setBackgroundResource(R.drawable.line_h_dark);
		    		line3.setBackgroundResource(R.drawable.line_h_dark);
		    		line5.setBackgroundResource(R.drawable.line_h_dark);
		    		
		    		recoveryviewl.setBackgroundResource(R.drawable.line_h_dark);
		            hotbootviewl.setBackgroundResource(R.drawable.line_h_dark);
		            bootloaderviewl.setBackgroundResource(R.drawable.line_h_dark);
		            rebootviewl.setBackgroundResource(R.drawable.line_h_dark);

		            line10.setBackgroundResource(R.drawable.line_h_dark);
		            line11.setBackgroundResource(R.drawable.line_h_dark);
		            line13.setBackgroundResource(R.drawable.line_h_dark);
		            line15.setBackgroundResource(R.drawable.line_h_dark);
		            line17.setBackgroundResource(R.drawable.line_h_dark);
		            line19.setBackgroundResource(R.drawable.line_h_dark);
		            line20.setBackgroundResource(R.drawable.line_h_dark);
		            line22.setBackgroundResource(R.drawable.line_h_dark);
		            line23.setBackgroundResource(R.drawable.line_h_dark);
		            line25.setBackgroundResource(R.drawable.line_h_dark);
		            line28.setBackgroundResource(R.drawable.line_h_dark);

		            sound8.setBackgroundResource(R.drawable.line_h_dark);
		            sound9.setBackgroundResource(R.drawable.line_h_dark);
		            sound10.setBackgroundResource(R.drawable.line_h_dark);
		            sound11.setBackgroundResource(R.drawable.line_h_dark);
		            sound12.setBackgroundResource(R.drawable.line_h_dark);
		            sound13.setBackgroundResource(R.drawable.line_h_dark);

		            line35.setBackgroundResource(R.drawable.line_h_dark);
		            
		            line37.setBackgroundResource(R.drawable.line_h_dark);
		            line39.setBackgroundResource(R.drawable.line_h_dark);
		            line41.setBackgroundResource(R.drawable.line_h_dark);
		            line43.setBackgroundResource(R.drawable.line_h_dark);
		            line45.setBackgroundResource(R.drawable.line_h_dark);
		            line47.setBackgroundResource(R.drawable.line_h_dark);
		            line48.setBackgroundResource(R.drawable.line_h_dark);
		            line50.setBackgroundResource(R.drawable.line_h_dark);
		            line52.setBackgroundResource(R.drawable.line_h_dark);
		            line54.setBackgroundResource(R.drawable.line_h_dark);
		            line56.setBackgroundResource(R.drawable.line_h_dark);
		            line58.setBackgroundResource(R.drawable.line_h_dark);
		            
		            line4.setBackgroundResource(R.drawable.line_v_dark);
		            line12.setBackgroundResource(R.drawable.line_v_dark);
		            line14.setBackgroundResource(R.drawable.line_v_dark);
		            line16.setBackgroundResource(R.drawable.line_v_dark);
		            line18.setBackgroundResource(R.drawable.line_v_dark);
		            line21.setBackgroundResource(R.drawable.line_v_dark);
		            line22a.setBackgroundResource(R.drawable.line_v_dark);
		            line24.setBackgroundResource(R.drawable.line_v_dark);
		            line27.setBackgroundResource(R.drawable.line_v_dark);

		            line36.setBackgroundResource(R.drawable.line_v_dark);
		            
		            line38.setBackgroundResource(R.drawable.line_v_dark);
		            line40.setBackgroundResource(R.drawable.line_v_dark);
		            line42.setBackgroundResource(R.drawable.line_v_dark);
		            line44.setBackgroundResource(R.drawable.line_v_dark);
		            line46.setBackgroundResource(R.drawable.line_v_dark);
		            line49.setBackgroundResource(R.drawable.line_v_dark);
		            line51.setBackgroundResource(R.drawable.line_v_dark);
		            line53.setBackgroundResource(R.drawable.line_v_dark);
		            line55.setBackgroundResource(R.drawable.line_v_dark);
		            line57.setBackgroundResource(R.drawable.line_v_dark);
		    		
		    		appbg.setBackgroundResource(R.drawable.bg_dark);
		    		header1.setBackgroundResource(R.drawable.bg_header_dark);
		    		header2.setBackgroundResource(R.drawable.bg_header_dark);
		    		header3.setBackgroundResource(R.drawable.bg_header_dark);
		    		header5.setBackgroundResource(R.drawable.bg_header_dark);
		    		header6.setBackgroundResource(R.drawable.bg_header_dark);
		    		
		    		apppreferencestext.setTextColor(getResources().getColor(R.color.white));
		    		apppreferencestext2.setTextColor(getResources().getColor(R.color.white));
		    		headerroottext.setTextColor(getResources().getColor(R.color.white));
		    		headerapptext.setTextColor(getResources().getColor(R.color.white));
		    		headerwirelesstext.setTextColor(getResources().getColor(R.color.white));
		    		headerpersonalprefstext.setTextColor(getResources().getColor(R.color.white));
		    		headerprofilestext.setTextColor(getResources().getColor(R.color.white));
		    		batterytext2.setTextColor(getResources().getColor(R.color.white));
		    		batterytext.setTextColor(getResources().getColor(R.color.white));
		    		hotboottext.setTextColor(getResources().getColor(R.color.white));
		    		hotboottext2.setTextColor(getResources().getColor(R.color.white));
		    		screenofftext.setTextColor(getResources().getColor(R.color.white));
		    		screenofftext2.setTextColor(getResources().getColor(R.color.white));
		    		recoverytext.setTextColor(getResources().getColor(R.color.white));
		    		recoverytext2.setTextColor(getResources().getColor(R.color.white));
		    		bootloadertext.setTextColor(getResources().getColor(R.color.white));
		    		bootloadertext2.setTextColor(getResources().getColor(R.color.white));
		    		reboottext.setTextColor(getResources().getColor(R.color.white));
		    		reboottext2.setTextColor(getResources().getColor(R.color.white));
		    		reboottext3.setTextColor(getResources().getColor(R.color.white));
		    		reboottext4.setTextColor(getResources().getColor(R.color.white));
		    		normaltext.setTextColor(getResources().getColor(R.color.white));
		    		normaltext2.setTextColor(getResources().getColor(R.color.white));
		    		silenttext.setTextColor(getResources().getColor(R.color.white));
		    		silenttext2.setTextColor(getResources().getColor(R.color.white));
		    		vibratetext.setTextColor(getResources().getColor(R.color.white));
		    		vibratetext2.setTextColor(getResources().getColor(R.color.white));
		    		screenontext.setTextColor(getResources().getColor(R.color.white));
		    		screenontext2.setTextColor(getResources().getColor(R.color.white));
		    		autorotatetext.setTextColor(getResources().getColor(R.color.white));
		    		autorotatetext2.setTextColor(getResources().getColor(R.color.white));
		    		autobrightnesstext.setTextColor(getResources().getColor(R.color.white));
		    		hapticfeedbacktext.setTextColor(getResources().getColor(R.color.white));
		    		hapticfeedbacktext2.setTextColor(getResources().getColor(R.color.white));
		    		sound7text.setTextColor(getResources().getColor(R.color.white));
		    		sound7text2.setTextColor(getResources().getColor(R.color.white));
		    		soundeffectstext.setTextColor(getResources().getColor(R.color.white));
		    		soundeffectstext2.setTextColor(getResources().getColor(R.color.white));
		    		soundringtonetext.setTextColor(getResources().getColor(R.color.white));
		    		soundnotificationstext.setTextColor(getResources().getColor(R.color.white));
		    		soundalarmtext.setTextColor(getResources().getColor(R.color.white));
		    		soundmediatext.setTextColor(getResources().getColor(R.color.white));
		    		soundincalltext.setTextColor(getResources().getColor(R.color.white));
		    		soundsystemtext.setTextColor(getResources().getColor(R.color.white));
		    		bluetoothtext.setTextColor(getResources().getColor(R.color.white));
		    		bluetoothtext2.setTextColor(getResources().getColor(R.color.white));
		    		gpstext.setTextColor(getResources().getColor(R.color.white));
		    		gpstext2.setTextColor(getResources().getColor(R.color.white));
		    		mobiledatatext.setTextColor(getResources().getColor(R.color.white));
		    		mobiledatatext2.setTextColor(getResources().getColor(R.color.white));
		    		wifitext.setTextColor(getResources().getColor(R.color.white));
		    		wifitext2.setTextColor(getResources().getColor(R.color.white));
		    		autosynctext.setTextColor(getResources().getColor(R.color.white));
		    		autosynctext2.setTextColor(getResources().getColor(R.color.white));
		    		notificationtext.setTextColor(getResources().getColor(R.color.white));
		    		notificationtext2.setTextColor(getResources().getColor(R.color.white));
		    		fullscreentext.setTextColor(getResources().getColor(R.color.white));
		    		fullscreentext2.setTextColor(getResources().getColor(R.color.white));
		    		landscapetext.setTextColor(getResources().getColor(R.color.white));
		    		landscapetext2.setTextColor(getResources().getColor(R.color.white));
		    		darkthemetext.setTextColor(getResources().getColor(R.color.white));
		    		darkthemetext2.setTextColor(getResources().getColor(R.color.white));
		    		
		    		// The switch already holds this state, and CompoundButton only notifies
		    		// listeners on an actual change. This call therefore does not re-enter the
		    		// listener.
		    		darkthemeSwitch.setChecked(true);
		    		
			    	// commit() writes synchronously before returning. The flag is on disk even if
			    	// the process ends right afterwards, for example through the screen-off
			    	// handler's System.exit.
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("shareddarktheme", true);
			    	editor.commit();
				}
				else {
					// Light branch: it restores the toggle, line_h, line_v, bg and bg_header
					// drawables and black text for every view the dark branch changes.
					apppreferencesSwitch.setBackgroundResource(R.drawable.toggle);
					apppreferencesSwitch.setTextColor(getResources().getColor(R.color.black));
					rebootSwitch.setBackgroundResource(R.drawable.toggle);
					rebootSwitch.setTextColor(getResources().getColor(R.color.black));
					bluetoothSwitch.setBackgroundResource(R.drawable.toggle);
					bluetoothSwitch.setTextColor(getResources().getColor(R.color.black));
					wifiSwitch.setBackgroundResource(R.drawable.toggle);
					wifiSwitch.setTextColor(getResources().getColor(R.color.black));
					gpsSwitch.setBackgroundResource(R.drawable.toggle);
					gpsSwitch.setTextColor(getResources().getColor(R.color.black));
					mobiledataSwitch.setBackgroundResource(R.drawable.toggle);
					mobiledataSwitch.setTextColor(getResources().getColor(R.color.black));
					normalSwitch.setBackgroundResource(R.drawable.toggle);
					normalSwitch.setTextColor(getResources().getColor(R.color.black));
					silentSwitch.setBackgroundResource(R.drawable.toggle);
					silentSwitch.setTextColor(getResources().getColor(R.color.black));
					vibrateSwitch.setBackgroundResource(R.drawable.toggle);
					vibrateSwitch.setTextColor(getResources().getColor(R.color.black));
					sound7Switch.setBackgroundResource(R.drawable.toggle);
					sound7Switch.setTextColor(getResources().getColor(R.color.black));
					screenonSwitch.setBackgroundResource(R.drawable.toggle);
					screenonSwitch.setTextColor(getResources().getColor(R.color.black));
					autorotateSwitch.setBackgroundResource(R.drawable.toggle);
					autorotateSwitch.setTextColor(getResources().getColor(R.color.black));
					autobrightnessSwitch.setBackgroundResource(R.drawable.toggle);
					autobrightnessSwitch.setTextColor(getResources().getColor(R.color.black));
					autosyncSwitch.setBackgroundResource(R.drawable.toggle);
					autosyncSwitch.setTextColor(getResources().getColor(R.color.black));
					hapticfeedbackSwitch.setBackgroundResource(R.drawable.toggle);
					hapticfeedbackSwitch.setTextColor(getResources().getColor(R.color.black));
					soundeffectsSwitch.setBackgroundResource(R.drawable.toggle);
					soundeffectsSwitch.setTextColor(getResources().getColor(R.color.black));
					testSwitch.setBackgroundResource(R.drawable.toggle);
					testSwitch.setTextColor(getResources().getColor(R.color.black));
					fullscreenSwitch.setBackgroundResource(R.drawable.toggle);
					fullscreenSwitch.setTextColor(getResources().getColor(R.color.black));
					landscapeSwitch.setBackgroundResource(R.drawable.toggle);
					landscapeSwitch.setTextColor(getResources().getColor(R.color.black));
					darkthemeSwitch.setBackgroundResource(R.drawable.toggle);
					darkthemeSwitch.setTextColor(getResources().getColor(R.color.black));
		    		
		    		line1.setBackgroundResource(R.drawable.line_h);
		    		line2.setBackgroundResource(R.drawable.line_h);
		    		line3.setBackgroundResource(R.drawable.line_h);
		    		line5.setBackgroundResource(R.drawable.line_h);
		    		
		    		recoveryviewl.setBackgroundResource(R.drawable.line_h);
		            hotbootviewl.setBackgroundResource(R.drawable.line_h);
		            bootloaderviewl.setBackgroundResource(R.drawable.line_h);
		            rebootviewl.setBackgroundResource(R.drawable.line_h);

		            line10.setBackgroundResource(R.drawable.line_h);
		            line11.setBackgroundResource(R.drawable.line_h);
		            line13.setBackgroundResource(R.drawable.line_h);
		            line15.setBackgroundResource(R.drawable.line_h);
		            line17.setBackgroundResource(R.drawable.line_h);
		            line19.setBackgroundResource(R.drawable.line_h);
		            line20.setBackgroundResource(R.drawable.line_h);
		            line22.setBackgroundResource(R.drawable.line_h);
		            line23.setBackgroundResource(R.drawable.line_h);
		            line25.setBackgroundResource(R.drawable.line_h);
		            line28.setBackgroundResource(R.drawable.line_h);

		            sound8.setBackgroundResource(R.drawable.line_h);
		            sound9.setBackgroundResource(R.drawable.line_h);
		            sound10.setBackgroundResource(R.drawable.line_h);
		            sound11.setBackgroundResource(R.drawable.line_h);
		            sound12.setBackgroundResource(R.drawable.line_h);
		            sound13.setBackgroundResource(R.drawable.line_h);

		            line35.setBackgroundResource(R.drawable.line_h);
		            
		            line37.setBackgroundResource(R.drawable.line_h);
		            line39.setBackgroundResource(R.drawable.line_h);
		            line41.setBackgroundResource(R.drawable.line_h);
		            line43.setBackgroundResource(R.drawable.line_h);
		            line45.setBackgroundResource(R.drawable.line_h);
		            line47.setBackgroundResource(R.drawable.line_h);
		            line48.setBackgroundResource(R.drawable.line_h);
		            line50.setBackgroundResource(R.drawable.line_h);
		            line52.setBackgroundResource(R.drawable.line_h);
		            line54.setBackgroundResource(R.drawable.line_h);
		            line56.setBackgroundResource(R.drawable.line_h);
		            line58.setBackgroundResource(R.drawable.line_h);
		            
		            line4.setBackgroundResource(R.drawable.line_v);
		            line12.setBackgroundResource(R.drawable.line_v);
		            line14.setBackgroundResource(R.drawable.line_v);
		            line16.setBackgroundResource(R.drawable.line_v);
		            line18.setBackgroundResource(R.drawable.line_v);
		            line21.setBackgroundResource(R.drawable.line_v);
		            line22a.setBackgroundResource(R.drawable.line_v);
		            line24.setBackgroundResource(R.drawable.line_v);
		            line27.setBackgroundResource(R.drawable.line_v);

		            line36.setBackgroundResource(R.drawable.line_v);
		            
		            line38.setBackgroundResource(R.drawable.line_v);
		            line40.setBackgroundResource(R.drawable.line_v);
		            line42.setBackgroundResource(R.drawable.line_v);
		            line44.setBackgroundResource(R.drawable.line_v);
		            line46.setBackgroundResource(R.drawable.line_v);
		            line49.setBackgroundResource(R.drawable.line_v);
		            line51.setBackgroundResource(R.drawable.line_v);
		            line53.setBackgroundResource(R.drawable.line_v);
		            line55.setBackgroundResource(R.drawable.line_v);
		            line57.setBackgroundResource(R.drawable.line_v);
		    		
		    		appbg.setBackgroundResource(R.drawable.bg);
		    		header1.setBackgroundResource(R.drawable.bg_header);
		    		header2.setBackgroundResource(R.drawable.bg_header);
		    		header3.setBackgroundResource(R.drawable.bg_header);
		    		header5.setBackgroundResource(R.drawable.bg_header);
		    		header6.setBackgroundResource(R.drawable.bg_header);
		    		
		    		apppreferencestext.setTextColor(getResources().getColor(R.color.black));
		    		apppreferencestext2.setTextColor(getResources().getColor(R.color.black));
		    		headerroottext.setTextColor(getResources().getColor(R.color.black));
		    		headerapptext.setTextColor(getResources().getColor(R.color.black));
		    		headerwirelesstext.setTextColor(getResources().getColor(R.color.black));
		    		headerpersonalprefstext.setTextColor(getResources().getColor(R.color.black));
		    		headerprofilestext.setTextColor(getResources().getColor(R.color.black));
		    		hotboottext.setTextColor(getResources().getColor(R.color.black));
		    		hotboottext2.setTextColor(getResources().getColor(R.color.black));
		    		screenofftext.setTextColor(getResources().getColor(R.color.black));
		    		screenofftext2.setTextColor(getResources().getColor(R.color.black));
		    		recoverytext.setTextColor(getResources().getColor(R.color.black));
		    		recoverytext2.setTextColor(getResources().getColor(R.color.black));
		    		bootloadertext.setTextColor(getResources().getColor(R.color.black));
		    		bootloadertext2.setTextColor(getResources().getColor(R.color.black));
		    		reboottext.setTextColor(getResources().getColor(R.color.black));
		    		reboottext2.setTextColor(getResources().getColor(R.color.black));
		    		reboottext3.setTextColor(getResources().getColor(R.color.black));
		    		reboottext4.setTextColor(getResources().getColor(R.color.black));
		    		normaltext.setTextColor(getResources().getColor(R.color.black));
		    		normaltext2.setTextColor(getResources().getColor(R.color.black));
		    		silenttext.setTextColor(getResources().getColor(R.color.black));
		    		silenttext2.setTextColor(getResources().getColor(R.color.black));
		    		vibratetext.setTextColor(getResources().getColor(R.color.black));
		    		vibratetext2.setTextColor(getResources().getColor(R.color.black));
		    		screenontext.setTextColor(getResources().getColor(R.color.black));
		    		screenontext2.setTextColor(getResources().getColor(R.color.black));
		    		autorotatetext.setTextColor(getResources().getColor(R.color.black));
		    		autorotatetext2.setTextColor(getResources().getColor(R.color.black));
		    		autobrightnesstext.setTextColor(getResources().getColor(R.color.black));
		    		hapticfeedbacktext.setTextColor(getResources().getColor(R.color.black));
		    		hapticfeedbacktext2.setTextColor(getResources().getColor(R.color.black));
		    		sound7text.setTextColor(getResources().getColor(R.color.black));
		    		sound7text2.setTextColor(getResources().getColor(R.color.black));
		    		soundeffectstext.setTextColor(getResources().getColor(R.color.black));
		    		soundeffectstext2.setTextColor(getResources().getColor(R.color.black));
		    		soundringtonetext.setTextColor(getResources().getColor(R.color.black));
		    		soundnotificationstext.setTextColor(getResources().getColor(R.color.black));
		    		soundalarmtext.setTextColor(getResources().getColor(R.color.black));
		    		soundmediatext.setTextColor(getResources().getColor(R.color.black));
		    		soundincalltext.setTextColor(getResources().getColor(R.color.black));
		    		soundsystemtext.setTextColor(getResources().getColor(R.color.black));
		    		bluetoothtext.setTextColor(getResources().getColor(R.color.black));
		    		bluetoothtext2.setTextColor(getResources().getColor(R.color.black));
		    		gpstext.setTextColor(getResources().getColor(R.color.black));
		    		gpstext2.setTextColor(getResources().getColor(R.color.black));
		    		mobiledatatext.setTextColor(getResources().getColor(R.color.black));
		    		mobiledatatext2.setTextColor(getResources().getColor(R.color.black));
		    		wifitext.setTextColor(getResources().getColor(R.color.black));
		    		wifitext2.setTextColor(getResources().getColor(R.color.black));
		    		autosynctext.setTextColor(getResources().getColor(R.color.black));
		    		autosynctext2.setTextColor(getResources().getColor(R.color.black));
		    		notificationtext.setTextColor(getResources().getColor(R.color.black));
		    		notificationtext2.setTextColor(getResources().getColor(R.color.black));
		    		fullscreentext.setTextColor(getResources().getColor(R.color.black));
		    		fullscreentext2.setTextColor(getResources().getColor(R.color.black));
		    		landscapetext.setTextColor(getResources().getColor(R.color.black));
		    		landscapetext2.setTextColor(getResources().getColor(R.color.black));
		    		darkthemetext.setTextColor(getResources().getColor(R.color.black));
		    		darkthemetext2.setTextColor(getResources().getColor(R.color.black));
		    		// The battery labels are recoloured last here, but order within this block
		    		// does not matter because every call only sets a colour.
		    		batterytext2.setTextColor(getResources().getColor(R.color.black));
		    		batterytext.setTextColor(getResources().getColor(R.color.black));
		    		
		    		darkthemeSwitch.setChecked(false);
		    		
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("shareddarktheme", false);
			    	editor.commit();
				}
			}
        });
        
        // Setup notification (test) switch
        testSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener () {
			// When checked, saves "sharednotification" as true and posts the ongoing notification
			// built in onCreate. When unchecked, saves false and removes the notification.
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				testSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				if (isChecked) {
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	// The preference is committed before the notification is posted, so the stored
			    	// flag is updated even if posting fails.
			    	editor.putBoolean("sharednotification", true);
			    	editor.commit();
			    	
					NotificationManager myNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
					// The id 0 matches the cancel(0) below. Posting again with the same id
					// replaces the existing notification instead of adding a second one.
					myNotificationManager.notify(0, builder.build());	
				}
				else {
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharednotification", false);
			    	editor.commit();
			    	
					NotificationManager myNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
					// Cancelling an id that is not currently shown does nothing, so unchecking
					// always leaves no notification from this app under id 0.
					myNotificationManager.cancel(0);
				}
			}
		});
        // Set on load landscape
        if (landscapeSwitch.isChecked()) {
        	// Orientation is applied from the restored flag before the listener is attached.
        	// SCREEN_ORIENTATION_UNSPECIFIED hands the choice back to the system and the device
        	// sensor.
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); }
        
        // Setup landscape checkbox
        landscapeSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			// Locks the activity to landscape when checked and releases the lock when unchecked,
			// storing "sharedlandscape" so onCreate can reapply it. While landscape is requested,
			// it overrides the system auto-rotate setting for this activity only.
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				landscapeSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					landscapeSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				if (isChecked) {
					
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					// Re-setting the state the switch already has does not re-notify, so this line
					// has no further effect.
					landscapeSwitch.setChecked(true);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedlandscape", true);
			    	editor.commit();
				}
				else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
					landscapeSwitch.setChecked(false);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedlandscape", false);
			    	editor.commit();
				}
			}
		});
        
        // Get sound strip elements
        View sound1 = findViewById(R.id.sound1);
        // Rows of the volume section. Together with sound8 to sound13, they are the twelve views
        // sound7Switch shows and hides.
        View sound2 = findViewById(R.id.sound2);
        View sound3 = findViewById(R.id.sound3);
        View sound4 = findViewById(R.id.sound4);
        View sound5 = findViewById(R.id.sound5);
        View sound6 = findViewById(R.id.sound6);
        
        // Set on load the correct visibility
        if (sound7Switch.isChecked()) {
        	// Only the visible case is applied at load. When the flag is off, the twelve views
        	// keep the visibility set in the layout.
        	sound1.setVisibility(View.VISIBLE);
        	sound2.setVisibility(View.VISIBLE);
        	sound3.setVisibility(View.VISIBLE);
        	sound4.setVisibility(View.VISIBLE);
        	sound5.setVisibility(View.VISIBLE);
        	sound6.setVisibility(View.VISIBLE);
        	
        	sound8.setVisibility(View.VISIBLE);
    		sound9.setVisibility(View.VISIBLE);
    		sound10.setVisibility(View.VISIBLE);
    		sound11.setVisibility(View.VISIBLE);
    		sound12.setVisibility(View.VISIBLE);
    		sound13.setVisibility(View.VISIBLE);
        }
        
        // Setup sound checkbox
        sound7Switch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			// Shows or hides the volume section and stores "sharedsound" so the load-time block
			// above can restore it.
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				sound7Switch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				if (isChecked) {
					
					sound1.setVisibility(View.VISIBLE);
		        	sound2.setVisibility(View.VISIBLE);
		        	sound3.setVisibility(View.VISIBLE);
		        	sound4.setVisibility(View.VISIBLE);
		        	sound5.setVisibility(View.VISIBLE);
		        	sound6.setVisibility(View.VISIBLE);
		        	
		        	sound8.setVisibility(View.VISIBLE);
		    		sound9.setVisibility(View.VISIBLE);
		    		sound10.setVisibility(View.VISIBLE);
		    		sound11.setVisibility(View.VISIBLE);
		    		sound12.setVisibility(View.VISIBLE);
		    		sound13.setVisibility(View.VISIBLE);
		        	
					sound7Switch.setChecked(true);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedsound", true);
			    	editor.commit();
				}
				else {
					
					// GONE rather than INVISIBLE removes the rows from layout, so the space they
					// took closes up and the sections below move up.
					sound1.setVisibility(View.GONE);
		        	sound2.setVisibility(View.GONE);
		        	sound3.setVisibility(View.GONE);
		        	sound4.setVisibility(View.GONE);
		        	sound5.setVisibility(View.GONE);
		        	sound6.setVisibility(View.GONE);
		        	
		        	sound8.setVisibility(View.GONE);
		    		sound9.setVisibility(View.GONE);
		    		sound10.setVisibility(View.GONE);
		    		sound11.setVisibility(View.GONE);
		    		sound12.setVisibility(View.GONE);
		    		sound13.setVisibility(View.GONE);
		    		
					sound7Switch.setChecked(false);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedsound", false);
			    	editor.commit();

				}
			}
		});
        
        // Set on load the correct visibility
        if (apppreferencesSwitch.isChecked()) {
        	// The same load-time pattern as the sound section: only the visible case is set, and
        	// otherwise the layout's visibility stands.
        	line50.setVisibility(View.VISIBLE);
    		line502.setVisibility(View.VISIBLE);
    		line52.setVisibility(View.VISIBLE);
    		line522.setVisibility(View.VISIBLE);
    		line54.setVisibility(View.VISIBLE);
    		line542.setVisibility(View.VISIBLE);
    		line56.setVisibility(View.VISIBLE);
    		line562.setVisibility(View.VISIBLE);
        }
        
        
        // Shows or hides the eight app preference rows and stores "sharedapppreferences" for the
        // next onCreate.
        apppreferencesSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener () {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				apppreferencesSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					apppreferencesSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				if (isChecked) {
					
					line50.setVisibility(View.VISIBLE);
		    		line502.setVisibility(View.VISIBLE);
		    		line52.setVisibility(View.VISIBLE);
		    		line522.setVisibility(View.VISIBLE);
		    		line54.setVisibility(View.VISIBLE);
		    		line542.setVisibility(View.VISIBLE);
		    		line56.setVisibility(View.VISIBLE);
		    		line562.setVisibility(View.VISIBLE);
					
					apppreferencesSwitch.setChecked(true);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedapppreferences", true);
			    	editor.commit();
				}
				else {
					
					line50.setVisibility(View.GONE);
		    		line502.setVisibility(View.GONE);
		    		line52.setVisibility(View.GONE);
		    		line522.setVisibility(View.GONE);
		    		line54.setVisibility(View.GONE);
		    		line542.setVisibility(View.GONE);
		    		line56.setVisibility(View.GONE);
		    		line562.setVisibility(View.GONE);
		    		
					apppreferencesSwitch.setChecked(false);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedapppreferences", false);
			    	editor.commit();

				}
			}
		});
        
        // While both flags are set, FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN. Each
        // branch therefore adds one flag and clears the other; leaving the other set would keep
        // the window in its previous mode.
        if (fullscreenSwitch.isChecked()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // Performs the same flag swap at runtime and stores the choice under "sharedfullscreen".
        // The window reacts to the flag change immediately.
        fullscreenSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				fullscreenSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				if (isChecked) {
					
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			    	
		    		requestLayout();
					
					fullscreenSwitch.setChecked(true);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedfullscreen", true);
			    	editor.commit();
				}
				else {
					
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		            
		            requestLayout();
					
					fullscreenSwitch.setChecked(false);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedfullscreen", false);
			    	editor.commit();

				}
			}

		});
        
        // Declared final because the screen-off and reboot handlers below capture it.
        // PowerManager.goToSleep and reboot need platform-level permissions (DEVICE_POWER and
        // REBOOT). Without them, each call throws a SecurityException out of the click handler.
        final PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        
        // Rows of the reboot section, declared final so both the rebootSwitch listener and the
        // load-time block can use them.
        final View recoveryview = findViewById(R.id.recoveryview);
        final View bootloaderview = findViewById(R.id.bootloaderview);
        final View rebootview = findViewById(R.id.rebootview);
        final View hotbootview = findViewById(R.id.hotbootview);
        
        // When the saved flag is on, shows the four reboot rows and their dividers. Otherwise they
        // keep the layout's visibility.
        if (rebootSwitch.isChecked()) {
        	recoveryview.setVisibility(View.VISIBLE);
        	bootloaderview.setVisibility(View.VISIBLE);
        	rebootview.setVisibility(View.VISIBLE);
        	recoveryviewl.setVisibility(View.VISIBLE);
        	bootloaderviewl.setVisibility(View.VISIBLE);
        	rebootviewl.setVisibility(View.VISIBLE);
        	hotbootview.setVisibility(View.VISIBLE);
        	hotbootviewl.setVisibility(View.VISIBLE);
        }
        
        // Shows or hides the reboot rows and their dividers as a group and stores "sharedreboot".
        // The reboot actions themselves are attached to the image and text views inside those
        // rows.
        rebootSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				rebootSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				if (isChecked) {
					recoveryview.setVisibility(View.VISIBLE);
					bootloaderview.setVisibility(View.VISIBLE);
					rebootview.setVisibility(View.VISIBLE);
					recoveryviewl.setVisibility(View.VISIBLE);
		        	bootloaderviewl.setVisibility(View.VISIBLE);
		        	rebootviewl.setVisibility(View.VISIBLE);
					hotbootview.setVisibility(View.VISIBLE);
		        	hotbootviewl.setVisibility(View.VISIBLE);
					
					rebootSwitch.setChecked(true);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedreboot", true);
			    	editor.commit();
				}
				else {
					recoveryview.setVisibility(View.GONE);
					bootloaderview.setVisibility(View.GONE);
					rebootview.setVisibility(View.GONE);
					recoveryviewl.setVisibility(View.GONE);
		        	bootloaderviewl.setVisibility(View.GONE);
		        	rebootviewl.setVisibility(View.GONE);
		        	hotbootview.setVisibility(View.GONE);
		        	hotbootviewl.setVisibility(View.GONE);
					
					rebootSwitch.setChecked(false);
					
			    	SharedPreferences settings = getPreferences(MODE_PRIVATE);
			    	SharedPreferences.Editor editor = settings.edit();
			    	editor.putBoolean("sharedreboot", false);
			    	editor.commit();
			    	
				}
			}
		});
        
        // Hot boot (image)
        hotbootimage.setOnClickListener(new OnClickListener() {
			// Hot boot. It asks su to run busybox killall on system_server, which restarts the
			// Android framework without restarting the kernel. This needs a rooted device with
			// busybox available to su's shell.
			@Override
			public void onClick(View view) {
				hotbootimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				try	{
					// With the array form of exec, "busybox killall system_server" reaches su as
					// one argument after -c. su's shell, not Java, then splits it into words.
					final Process proc = Runtime.getRuntime().exec(new String[] { "su", "-c", "busybox killall system_server" });
					
					// waitFor runs on a thread of its own, so the main thread is not blocked while
					// su waits at the root prompt or the framework goes down with system_server.
					// The exit code is not checked.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								proc.waitFor();
							} catch (InterruptedException ex) {
								ex.printStackTrace();
							}
						}
					}).start();
				} catch (Exception ex) {
					// Every failure is only printed, and the tap then has no visible effect.
					// An example is an IOException when su cannot be started.
					ex.printStackTrace();
				}
			}
        });
        
        // Hot boot (text)
      		hotboottext.setOnClickListener(new OnClickListener() {
      			// Label that runs the same hot boot command as the image above.
      			@Override
      			public void onClick(View view) {
      				hotboottext.playSoundEffect(SoundEffectConstants.CLICK);
      				
      				int HapticFeedback = 0;
    				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
    				
    				if (HapticFeedback == 1) {
    					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    				}
      				
      				try	{
      					final Process proc = Runtime.getRuntime().exec(new String[] { "su", "-c", "busybox killall system_server" });
      					
      					new Thread(new Runnable() {
      						@Override
      						public void run() {
      							try {
      								proc.waitFor();
      							} catch (InterruptedException ex) {
      								ex.printStackTrace();
      							}
      						}
      					}).start();
      				} catch (Exception ex) {
      					ex.printStackTrace();
      				}
      			}
      		});
      		
      		// Hot boot (text)
      		hotboottext2.setOnClickListener(new OnClickListener() {
      			// Second label of the hot boot row; its body is identical to the first label's.
      			@Override
      			public void onClick(View view) {
      				hotboottext2.playSoundEffect(SoundEffectConstants.CLICK);
      				
      				int HapticFeedback = 0;
    				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
    				
    				if (HapticFeedback == 1) {
    					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    				}
      				
      				try	{
      					final Process proc = Runtime.getRuntime().exec(new String[] { "su", "-c", "busybox killall system_server" });
      					
      					new Thread(new Runnable() {
      						@Override
      						public void run() {
      							try {
      								proc.waitFor();
      							} catch (InterruptedException ex) {
      								ex.printStackTrace();
      							}
      						}
      					}).start();
      				} catch (Exception ex) {
      					ex.printStackTrace();
      				}
      			}
      		});
        
      		// Screen off (image)
      		screenoffimage.setOnClickListener(new OnClickListener() {
				// Screen off: asks PowerManager to put the device to sleep now, then ends the
				// whole process.
				@Override
				public void onClick(View view) {
					screenoffimage.playSoundEffect(SoundEffectConstants.CLICK);
					
					int HapticFeedback = 0;
					HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
					
					if (HapticFeedback == 1) {
						testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
					}
					
					// goToSleep expects a time on the uptimeMillis clock, and passing the current
					// uptime means sleep immediately.
					powerManager.goToSleep(SystemClock.uptimeMillis());
					// System.exit(0) terminates the process without running onPause or onDestroy.
					// The activity is rebuilt from onCreate the next time it opens, and an already
					// posted notification stays with the system.
					System.exit(0);
				}
      		});
      		
      		// Screen off (text)
      		screenofftext.setOnClickListener(new OnClickListener() {
				// Label performing the same sleep-then-exit sequence as the image.
				@Override
				public void onClick(View view) {
					screenofftext.playSoundEffect(SoundEffectConstants.CLICK);
					
					int HapticFeedback = 0;
					HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
					
					if (HapticFeedback == 1) {
						testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
					}
					
					powerManager.goToSleep(SystemClock.uptimeMillis());
					System.exit(0);
				}
      		});
      		
      		// Screen off (text)
      		screenofftext2.setOnClickListener(new OnClickListener() {
				// Second label of the screen-off row, identical to the first.
				@Override
				public void onClick(View view) {
					screenofftext2.playSoundEffect(SoundEffectConstants.CLICK);
					
					int HapticFeedback = 0;
					HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
					
					if (HapticFeedback == 1) {
						testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
					}
					
					powerManager.goToSleep(SystemClock.uptimeMillis());
					System.exit(0);
				}
      		});
      		
        // Reboot to recovery (image)
        recoveryimage.setOnClickListener(new OnClickListener() {
			// Reboots into recovery. The reason string "recovery" is what selects recovery as the
			// boot target, and on success the call does not return.
			@Override
			public void onClick(View view) {
				recoveryimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				powerManager.reboot("recovery");
			}
		});

        // Reboot to recovery (text)
		recoverytext.setOnClickListener(new OnClickListener() {
			// Label with the same recovery reboot.
			@Override
			public void onClick(View view) {
				recoverytext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				powerManager.reboot("recovery");
			}
		});
		
		// Reboot to recovery (text)
		recoverytext2.setOnClickListener(new OnClickListener() {
			// Second recovery label, identical body.
			@Override
			public void onClick(View view) {
				recoverytext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				powerManager.reboot("recovery");
			}
		});
        
        // Reboot to bootloader (image)
		bootloaderimage.setOnClickListener(new OnClickListener() {
			// The same reboot call with the reason "bootloader", which boots into the bootloader
			// on devices that support that reason.
			@Override
			public void onClick(View view) {
				bootloaderimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				powerManager.reboot("bootloader");
			}
		});
		
        // Reboot to bootloader (text)
		bootloadertext.setOnClickListener(new OnClickListener() {
			// Label with the same bootloader reboot.
			@Override
			public void onClick(View view) {
				bootloadertext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				powerManager.reboot("bootloader");
			}
		});
		
		// Reboot to bootloader (text)
		bootloadertext2.setOnClickListener(new OnClickListener() {
			// Second bootloader label, identical body.
			@Override
			public void onClick(View view) {
				bootloadertext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				powerManager.reboot("bootloader");
			}
		});
		
        // Reboot (image)
		rebootimage.setOnClickListener(new OnClickListener() {
			// A null reason asks for an ordinary reboot back into the normal system.
			@Override
			public void onClick(View view) {
				rebootimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				powerManager.reboot(null);
			}
		});
		
        // Reboot (text)
		reboottext.setOnClickListener(new OnClickListener() {
			// Label with the same ordinary reboot.
			@Override
			public void onClick(View view) {
				reboottext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				powerManager.reboot(null);
			}
		});
		
        // Reboot (text)
		reboottext2.setOnClickListener(new OnClickListener() {
			// Second reboot label, identical body.
			@Override
			public void onClick(View view) {
				reboottext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				powerManager.reboot(null);
			}
		});
		
        // Battery (image)
		batteryimage.setOnClickListener(new OnClickListener() {
			// Opens the battery usage screen when some installed activity handles
			// ACTION_POWER_USAGE_SUMMARY.
			@Override
			public void onClick(View view) {
				batteryimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				final Intent powerUsageIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
				final ResolveInfo powerUsageInfo = getPackageManager().resolveActivity(
		                powerUsageIntent, 0 );
		        
		        // resolveActivity returns null when nothing matches the intent. Checking first
		        // avoids the ActivityNotFoundException that startActivity would throw, so on such
		        // devices the tap only clicks.
		        if(powerUsageInfo != null) {
		            startActivity(powerUsageIntent);  
		        }
			}
		});
		
        // Battery (text)
		batterytext.setOnClickListener(new OnClickListener() {
			// Battery label with the same resolve-then-launch sequence.
			@Override
			public void onClick(View view) {
				batterytext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				final Intent powerUsageIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
				final ResolveInfo powerUsageInfo = getPackageManager().resolveActivity(
		                powerUsageIntent, 0 );
		        
		        if(powerUsageInfo != null) {
		            startActivity(powerUsageIntent);  
		        }
			}
		});
		
		// Battery (text)
				batterytext2.setOnClickListener(new OnClickListener() {
					// Second battery label, identical body.
					@Override
					public void onClick(View view) {
						batterytext2.playSoundEffect(SoundEffectConstants.CLICK);
						
						int HapticFeedback = 0;
						HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
						
						if (HapticFeedback == 1) {
							testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
						}
						
						final Intent powerUsageIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
						final ResolveInfo powerUsageInfo = getPackageManager().resolveActivity(
				                powerUsageIntent, 0 );
				        
				        if(powerUsageInfo != null) {
				            startActivity(powerUsageIntent);  
				        }
					}
				});
        
        // Open sound settings (image)
        normalimage.setOnClickListener(new OnClickListener() {
			// Opens the system sound settings screen by its action string. startActivity is called
			// without a resolve check, so it throws ActivityNotFoundException if no activity
			// matches.
			@Override
			public void onClick(View view) {
				normalimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
		});
        
        // Open sound settings (text)
        normaltext.setOnClickListener(new OnClickListener() {
			// Normal row label, opening the same sound settings screen.
			@Override
			public void onClick(View view) {
				normaltext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
		});
        
        // Open sound settings (text)
        normaltext2.setOnClickListener(new OnClickListener() {
			// Second normal row label, identical body.
			@Override
			public void onClick(View view) {
				normaltext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
		});
        
        // Open sound settings (image)
        silentimage.setOnClickListener(new OnClickListener() {
			// The silent row image also opens sound settings. The silent toggle itself changes the
			// ringer mode directly.
			@Override
			public void onClick(View view) {
				silentimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
		});
        
        // Open sound settings (text)
        silenttext.setOnClickListener(new OnClickListener() {
			// Silent row label, same action.
			@Override
			public void onClick(View view) {
				silenttext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
		});
        
        // Open sound settings (text)
        silenttext2.setOnClickListener(new OnClickListener() {
			// Second silent row label, same action.
			@Override
			public void onClick(View view) {
				silenttext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
		});
        
        // Open sound settings (image)
        vibrateimage.setOnClickListener(new OnClickListener() {
			// The vibrate row image opens sound settings. The vibrate toggle changes the ringer
			// mode directly.
			@Override
			public void onClick(View view) {
				vibrateimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
		});
        
        // Open sound settings (text)
        vibratetext.setOnClickListener(new OnClickListener() {
			// Vibrate row label, same action.
			@Override
			public void onClick(View view) {
				vibratetext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
		});
        
        // Open sound settings (text)
        vibratetext2.setOnClickListener(new OnClickListener() {
        	// Second vibrate row label, same action.
        	@Override
			public void onClick(View view) {
				vibratetext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
		});
        
        // Open display settings (image)
        screenonimage.setOnClickListener(new OnClickListener() {
        	// The screen-on row opens display settings. The screen-on toggle itself writes the
        	// screen timeout directly.
        	@Override
			public void onClick(View view) {
				screenonimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.DISPLAY_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open display settings (text)
        screenontext.setOnClickListener(new OnClickListener() {
        	// Screen-on label, same action.
        	@Override
			public void onClick(View view) {
				screenontext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.DISPLAY_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open display settings (text)
        screenontext2.setOnClickListener(new OnClickListener() {
        	// Second screen-on label, same action.
        	@Override
			public void onClick(View view) {
				screenontext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.DISPLAY_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open display settings (image)
        autorotateimage.setOnClickListener(new OnClickListener() {
        	// The auto-rotate row opens display settings. Its toggle writes ACCELEROMETER_ROTATION
        	// directly.
        	@Override
			public void onClick(View view) {
				autorotateimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.DISPLAY_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open display settings (text)
        autorotatetext.setOnClickListener(new OnClickListener() {
        	// Auto-rotate label, same action.
        	@Override
			public void onClick(View view) {
				autorotatetext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.DISPLAY_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open display settings (text)
        autorotatetext2.setOnClickListener(new OnClickListener() {
        	// Second auto-rotate label, same action.
        	@Override
			public void onClick(View view) {
				autorotatetext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.DISPLAY_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open display settings (brightness image)
        autobrightnessimage.setOnClickListener(new OnClickListener() {
        	// The brightness row opens display settings. The slider and toggle in that row change
        	// brightness and its mode directly.
        	@Override
			public void onClick(View view) {
				autobrightnessimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.DISPLAY_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open display settings (brightness text)
        autobrightnesstext.setOnClickListener(new OnClickListener() {
        	// Brightness label, same action.
        	@Override
			public void onClick(View view) {
				autobrightnesstext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.DISPLAY_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open sound settings (haptic feedback image)
        hapticfeedbackimage.setOnClickListener(new OnClickListener() {
        	// The haptic feedback row opens sound settings. Its toggle writes
        	// HAPTIC_FEEDBACK_ENABLED directly.
        	@Override
			public void onClick(View view) {
				hapticfeedbackimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open sound settings (haptic feedback text)
        hapticfeedbacktext.setOnClickListener(new OnClickListener() {
        	// Haptic label, same action.
        	@Override
			public void onClick(View view) {
				hapticfeedbacktext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open sound settings (haptic feedback text)
        hapticfeedbacktext2.setOnClickListener(new OnClickListener() {
        	// Second haptic label, same action.
        	@Override
			public void onClick(View view) {
				hapticfeedbacktext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open sound settings (sound effects image)
        soundeffectsimage.setOnClickListener(new OnClickListener() {
        	// The sound effects row opens sound settings. Its toggle writes SOUND_EFFECTS_ENABLED
        	// directly.
        	@Override
			public void onClick(View view) {
				soundeffectsimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open sound settings (sound effects text)
        soundeffectstext.setOnClickListener(new OnClickListener() {
        	// Sound effects label, same action.
        	@Override
			public void onClick(View view) {
				soundeffectstext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open sound settings (sound effects text)
        soundeffectstext2.setOnClickListener(new OnClickListener() {
        	// Second sound effects label, same action.
        	@Override
			public void onClick(View view) {
				soundeffectstext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open sound settings (ringtone image)
        soundringtoneimage.setOnClickListener(new OnClickListener() {
        	// The ringtone volume row opens sound settings. The slider next to it sets STREAM_RING
        	// directly.
        	@Override
			public void onClick(View view) {
				soundringtoneimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open sound settings (ringtone text)
        soundringtonetext.setOnClickListener(new OnClickListener() {
        	// Ringtone label, same action.
        	@Override
			public void onClick(View view) {
				soundringtonetext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
     // Open sound settings (notification image)
        soundnotificationsimage.setOnClickListener(new OnClickListener() {
        	// The notification volume row opens sound settings. Its slider sets
        	// STREAM_NOTIFICATION directly.
        	@Override
			public void onClick(View view) {
				soundnotificationsimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open sound settings (notification text)
        soundnotificationstext.setOnClickListener(new OnClickListener() {
        	// Notification label, same action.
        	@Override
			public void onClick(View view) {
				soundnotificationstext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open sound settings (alarm image)
        soundalarmimage.setOnClickListener(new OnClickListener() {
        	// The alarm volume row opens sound settings. Its slider sets STREAM_ALARM directly.
        	@Override
			public void onClick(View view) {
				soundalarmimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open sound settings (alarm text)
        soundalarmtext.setOnClickListener(new OnClickListener() {
        	// Alarm label, same action.
        	@Override
			public void onClick(View view) {
				soundalarmtext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open sound settings (media image)
        soundmediaimage.setOnClickListener(new OnClickListener() {
        	// The media volume row opens sound settings. Its slider sets STREAM_MUSIC directly.
        	@Override
			public void onClick(View view) {
				soundmediaimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open sound settings (media text)
        soundmediatext.setOnClickListener(new OnClickListener() {
        	// Media label, same action.
        	@Override
			public void onClick(View view) {
				soundmediatext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open sound settings (in-call image)
        soundincallimage.setOnClickListener(new OnClickListener() {
        	// The in-call volume row opens sound settings. Its slider sets STREAM_VOICE_CALL
        	// directly.
        	@Override
			public void onClick(View view) {
				soundincallimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open sound settings (in-call text)
        soundincalltext.setOnClickListener(new OnClickListener() {
        	// In-call label, same action.
        	@Override
			public void onClick(View view) {
				soundincalltext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Open sound settings (system image)
        soundsystemimage.setOnClickListener(new OnClickListener() {
        	// The system volume row opens sound settings. Its slider sets STREAM_SYSTEM directly.
        	@Override
			public void onClick(View view) {
				soundsystemimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        	});
        
        // Open sound settings (system text)
        soundsystemtext.setOnClickListener(new OnClickListener() {
        	// System volume label, same action.
        	@Override
			public void onClick(View view) {
				soundsystemtext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				Intent myIntent = new Intent("android.settings.SOUND_SETTINGS");
				startActivity(myIntent);
			}
        });
        
        // Setup screen on checkbox
        screenonSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			// Writes SCREEN_OFF_TIMEOUT, which is in milliseconds. When checked it writes -1; when
			// unchecked it writes 60000, one minute, but only in place of -1, so a timeout chosen
			// elsewhere that SyncStates mirrors as off stays.
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				screenonSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				if (isChecked) {
					// -1 is the value SyncStates compares against, so after this write the switch
					// shows on. Any other stored timeout shows it off.
					Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);					
				}
				else if (Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1) == -1) {
					Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
				}
			}
		});
        
        // Setup haptic feedback checkbox
        hapticfeedbackSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				hapticfeedbackSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				// Writes 1 only when the current value is 0, while unchecking always writes 0. The
				// pulse for this tap was decided by the read above, before this write, so it
				// follows the old setting.
				if (isChecked) {
					int Value = 0;
					Value = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
					
					if (Value == 0) {
						Settings.System.putInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
					}
				}
				else {
					Settings.System.putInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
				}
			}
		});
        
        // Setup sound effects checkbox
        soundeffectsSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				soundeffectsSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				if (isChecked) {
					int Value = 0;
					// The same compare-then-write pattern on SOUND_EFFECTS_ENABLED. This is the
					// setting that decides whether playSoundEffect in every handler is audible.
					Value = Settings.System.getInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED,0);
					
					if (Value == 0) {
						Settings.System.putInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 1);
					}
				}
				else {
					Settings.System.putInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
				}
			}
		});
        
        // Setup autosync checkbox
        autosyncSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				autosyncSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				// Master sync is read first and written only when the switch differs from it. When
				// SyncStates mirrors a value changed elsewhere, this listener therefore writes
				// nothing.
				final boolean sync = ContentResolver.getMasterSyncAutomatically();
				if (isChecked) {
					if (!sync)  { ContentResolver.setMasterSyncAutomatically(true); }
				}
				else { 
					if (sync) { ContentResolver.setMasterSyncAutomatically(false); }
				}
			}
		});
        
        // Open Bluetooth settings (image)
        bluetoothimage.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		bluetoothimage.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
        		// Opens the Bluetooth settings screen, with no resolve check before startActivity.
        		Intent myIntent = new Intent("android.settings.BLUETOOTH_SETTINGS");
        		startActivity(myIntent);
			}
        });
        
        // Open Bluetooth settings (text)
        bluetoothtext.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		bluetoothtext.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
        		// Bluetooth label, same action.
        		Intent myIntent = new Intent("android.settings.BLUETOOTH_SETTINGS");
        		startActivity(myIntent);
			}
        });
        
        // Open Bluetooth settings (text)
        bluetoothtext2.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		bluetoothtext2.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
        		// Second Bluetooth label, same action.
        		Intent myIntent = new Intent("android.settings.BLUETOOTH_SETTINGS");
        		startActivity(myIntent);
			}
        });
        
        // Setup Bluetooth checkbox 
        bluetoothSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				bluetoothSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				// getDefaultAdapter returns null on hardware without Bluetooth. The switch then
				// goes back to off, as SyncStates shows it.
				BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				if (bluetoothAdapter == null) { bluetoothSwitch.setChecked(false); return; }
				
				if (isChecked) {
					// enable is skipped when the adapter is already on, while disable is sent
					// every time. Both start an asynchronous state change and return before the
					// radio finishes, so isEnabled in SyncStates may briefly still report the old
					// state.
					if (!bluetoothAdapter.isEnabled()) { bluetoothAdapter.enable(); }
				}
				else { bluetoothAdapter.disable(); }
			}
		});
        
        // Open location settings (image)
        gpsimage.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		gpsimage.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
			    // gpsSwitch has no listener, and SyncStates makes it non-clickable. Location is
			    // therefore changed only through this settings screen.
			    Intent myIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
			    startActivity(myIntent);
			}
        });
        
        // Open location settings (text)
        gpstext.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		gpstext.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
			    // GPS label, same action.
			    Intent myIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
			    startActivity(myIntent);
			}
        });
        
        // Open location settings (text)
        gpstext2.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		gpstext2.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
			    // Second GPS label, same action.
			    Intent myIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
			    startActivity(myIntent);
			}
        });
        
       // Open settings (mobile data image)
		mobiledataimage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mobiledataimage.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				// Mobile data has no direct toggle either: SyncStates keeps mobiledataSwitch
				// non-clickable, and these handlers open the general settings screen.
				Intent myIntent = new Intent("android.settings.SETTINGS");
				startActivity(myIntent);
			}
		});		
        
		// Open settings (mobile data text)
		mobiledatatext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mobiledatatext.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				// Mobile data label, same action.
				Intent myIntent = new Intent("android.settings.SETTINGS");
				startActivity(myIntent);
			}
		});		
		
		// Open settings (mobile data text)
		mobiledatatext2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mobiledatatext2.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				// Second mobile data label, same action.
				Intent myIntent = new Intent("android.settings.SETTINGS");
				startActivity(myIntent);
			}
		});
		
		// Open WiFi settings (image)
        wifiimage.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		wifiimage.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
        		// Opens the Wi-Fi settings screen.
        		Intent myIntent = new Intent("android.settings.WIFI_SETTINGS");
        		startActivity(myIntent);		
        	}
        });
        
        // Open WiFi settings (text)
        wifitext.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		wifitext.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
        		// Wi-Fi label, same action.
        		Intent myIntent = new Intent("android.settings.WIFI_SETTINGS");
        		startActivity(myIntent);		
        	}
        });
        
        // Open WiFi settings (text)
        wifitext2.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		wifitext2.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
        		// Second Wi-Fi label, same action.
        		Intent myIntent = new Intent("android.settings.WIFI_SETTINGS");
        		startActivity(myIntent);		
        	}
        });
        
        // Setup WiFi checkbox
        wifiSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				wifiSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				// Enabling is skipped when Wi-Fi is already on, while disabling is always
				// requested. As with Bluetooth, setWifiEnabled starts the change and returns
				// before it completes.
				WifiManager wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
				
				if (isChecked) {
					if (!wifiManager.isWifiEnabled()) { wifiManager.setWifiEnabled(true); }
				}
				else { wifiManager.setWifiEnabled(false); }
			}
		});
        
        // Setup autorotate checkbox
        autorotateSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				autorotateSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				// ACCELEROMETER_ROTATION 1 turns sensor rotation on and 0 turns it off. On check,
				// 1 is written only when the current value reads 0; on uncheck, 0 is always
				// written.
				if (isChecked) {
					int Value = 0;
					Value = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
					
					if (Value == 0) {
						Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
					}
				}
				else {
					Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
				}
			}
		});
        
        // Open autosync settings (image)
        autosyncimage.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		autosyncimage.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
			    // Opens the sync settings screen; the autosync toggle itself switches master sync
			    // directly.
			    Intent myIntent = new Intent("android.settings.SYNC_SETTINGS");
			    startActivity(myIntent);
			}	
        });
        
        // Open autosync settings (text)
        autosynctext.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		autosynctext.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
			    // Autosync label, same action.
			    Intent myIntent = new Intent("android.settings.SYNC_SETTINGS");
			    startActivity(myIntent);
			}	
        });
        
        // Open autosync settings (text)
        autosynctext2.setOnClickListener(new OnClickListener() {
        	@Override
			public void onClick(View view) {
        		autosynctext2.playSoundEffect(SoundEffectConstants.CLICK);
        		
        		int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
        		
			    // Second autosync label, same action.
			    Intent myIntent = new Intent("android.settings.SYNC_SETTINGS");
			    startActivity(myIntent);
			}	
        });
        
        // Get element
        SeekBar autobrightnessseekbar = (SeekBar)findViewById(R.id.autobrightnessseekbar);
        
        // Set on load the max value and the progress
        autobrightnessseekbar.setMax(255);
        // Keys move the thumb one step within the 0 to 255 range that matches SCREEN_BRIGHTNESS.
        autobrightnessseekbar.setKeyProgressIncrement(1);
        // Falls back to 255 when the setting is missing. The listener is attached afterwards, so
        // this initial position neither writes the setting nor changes the window brightness.
        autobrightnessseekbar.setProgress(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,255));
        
        // Setup seekbar
        autobrightnessseekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			// Only onProgressChanged acts; starting and stopping a drag need nothing.
			public void onStopTrackingTouch(SeekBar autobrightnessseekbar) {}
			public void onStartTrackingTouch(SeekBar autobrightnessseekbar) {}
			@Override
			public void onProgressChanged(SeekBar autobrightnessseekbar, int progress, boolean fromUser) {
				
				// Window brightness uses progress plus one, divided by 255. Progress 0 gives 1/255
				// ≈ 0.004 instead of 0, and progress 127 gives 128/255 ≈ 0.502. The system setting
				// written below receives the unshifted progress.
				// Only drags and key presses, which come with fromUser set, write
				// SCREEN_BRIGHTNESS. Calls to setProgress from code still change this window's
				// brightness below.
				if (fromUser) { Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress); }
				WindowManager.LayoutParams layout = getWindow().getAttributes();
				layout.screenBrightness = (float) (progress + 1) / 255;
				// The window attribute overrides the system brightness for this window only while
				// it is shown, so the change is visible immediately.
				getWindow().setAttributes(layout);
			}
		});
        
        // Setup autobrightness checkbox
        autobrightnessSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				autobrightnessSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				// SCREEN_BRIGHTNESS_MODE 1 means automatic and 0 means manual. The slider is
				// disabled while automatic is active and enabled again in manual mode.
				if (isChecked) {					
					int Value = 0;
					Value = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
					
					if (Value == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
						Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
						// The slider is disabled only when this branch actually switches the mode.
						// If the mode already read automatic, the enabled state SyncStates set stays
						// as it was.
						autobrightnessseekbar.setEnabled(false);
					}
				}
				else {
					Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
					autobrightnessseekbar.setEnabled(true);
				}
			}
		});
        
        // Get seekbars
        SeekBar soundringtoneseekbar = (SeekBar)findViewById(R.id.soundringtoneseekbar);
        // Declared here because the ringer mode listeners below refresh these three bars. Their
        // ranges and own listeners are set further down; those are in place before any user event
        // can reach the ringer listeners.
        SeekBar soundnotificationsseekbar = (SeekBar)findViewById(R.id.soundnotificationsseekbar);
        SeekBar soundsystemseekbar = (SeekBar)findViewById(R.id.soundsystemseekbar);
        
        // Setup normal checkbox
    	normalSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			// Listener for the normal ringer toggle. normalSwitch is made non-clickable whenever
			// it is on, so the user leaves normal mode by checking silent or vibrate. The
			// unchecked branch here runs only when those listeners call
			// normalSwitch.setChecked(false).
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				normalSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				
				// The mode is read before any change, so each branch acts on the mode the device
				// was in when the toggle moved.
				int Mode = audioManager.getRingerMode();
				
				if (isChecked) {
					if (Mode == AudioManager.RINGER_MODE_SILENT ) { 
						// Unchecking silent first runs the silent listener's unchecked branch.
						// Seeing mode SILENT, that branch already checks normalSwitch and sets the
						// normal ringer mode. The lines below then repeat this, and
						// setChecked(true) on an already checked switch does not notify again.
						final ToggleButton silentSwitch = (ToggleButton)findViewById(R.id.silentswitch);
				        silentSwitch.setChecked(false);
				        
				        normalSwitch.setChecked(true);
				        normalSwitch.setClickable(false);
				        
				        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL );
						// ADJUST_SAME leaves each level unchanged, and
						// FLAG_REMOVE_SOUND_AND_VIBRATE keeps the call from playing a sound or
						// vibrating.
						audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
				        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					  
						// Bars are refreshed from the real stream levels after the mode change.
						// setProgress from code reaches the slider listeners with fromUser false,
						// so no volume is written back.
						soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
						soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
						soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
					}
					else if (Mode == AudioManager.RINGER_MODE_VIBRATE) {
						// Unchecking vibrate first runs the vibrate listener's unchecked branch.
						// Seeing mode VIBRATE, it checks normal and sets the normal ringer mode
						// before this branch continues.
						final ToggleButton vibrateSwitch = (ToggleButton)findViewById(R.id.vibrateswitch);
						vibrateSwitch.setChecked(false);
						
						normalSwitch.setChecked(true);
				        normalSwitch.setClickable(false);
				        
			 			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL );
				        audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
				        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					  
						soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
						soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
						soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
						
					}
				}
				else {
					// Reached when another ringer listener unchecks normal while the mode is still
					// normal. It re-asserts normal and refreshes the bars, and the calling
					// listener then sets the new mode.
					if (Mode == AudioManager.RINGER_MODE_NORMAL) {
						audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL );
				        audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
				        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					  
						soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
						soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
						soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
					}
				}
			}
		});
        
        // Setup silent checkbox
    	silentSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			// Listener for the silent ringer toggle. Checking it moves the ringer from normal or
			// vibrate to silent and unlocks the normal toggle. Unchecking it while silent returns
			// the ringer to normal and locks the normal toggle again.
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				silentSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				
				int Mode = audioManager.getRingerMode();
				
				if (isChecked) {					
					if (Mode == AudioManager.RINGER_MODE_NORMAL ) { 
						final ToggleButton normalSwitch = (ToggleButton)findViewById(R.id.normalswitch);
				        // Unchecking normal while the mode is still NORMAL runs the normal
				        // listener's re-assert branch. setClickable(true) then lets the user tap
				        // normal later to return.
				        normalSwitch.setChecked(false);
				        normalSwitch.setClickable(true);
				        
				        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT );
						audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
				        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					  
						soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
						soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
						soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
					}
					else if (Mode == AudioManager.RINGER_MODE_VIBRATE) {
						// Coming from vibrate, unchecking vibrate first runs its listener's
						// unchecked branch, which checks normal and sets NORMAL. The next line
						// unchecks normal again, and its listener re-asserts NORMAL. Only then
						// does this branch set SILENT, so the device ends in silent.
						final ToggleButton vibrateSwitch = (ToggleButton)findViewById(R.id.vibrateswitch);
						vibrateSwitch.setChecked(false);
						
						normalSwitch.setChecked(false);
				        normalSwitch.setClickable(true);
				        
			 			audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT );
				        audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
				        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					  
						soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
						soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
						soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
						
					}
				}
				else {
					// Unchecking silent while the mode is silent returns the ringer to normal. It
					// also locks the normal toggle, since normal is now the active choice.
					if (Mode == AudioManager.RINGER_MODE_SILENT) {
						final ToggleButton normalSwitch = (ToggleButton)findViewById(R.id.normalswitch);
						normalSwitch.setChecked(true);
				        normalSwitch.setClickable(false);
				        
						audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL );
						audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
				        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					  
						soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
						soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
						soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
					}
				}
			}
		});
        
        // Setup vibrate checkbox
    	vibrateSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			// Listener for the vibrate ringer toggle. Checking it moves the ringer from normal or
			// silent into vibrate. Unchecking it while vibrating returns the ringer to normal.
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				vibrateSwitch.playSoundEffect(SoundEffectConstants.CLICK);
				
				int HapticFeedback = 0;
				HapticFeedback = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
				
				if (HapticFeedback == 1) {
					testSwitch.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				}
				
				AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

				int Mode = audioManager.getRingerMode();
				
				if (isChecked) {
					
					// Preset bar positions, applied before the mode change; set from code, they
					// write no volume. Both branches below replace them with real levels, so they
					// remain on screen only when the mode was already VIBRATE.
					soundsystemseekbar.setProgress(1);
					soundnotificationsseekbar.setProgress(5);
					soundringtoneseekbar.setProgress(2);
					
					if (Mode == AudioManager.RINGER_MODE_NORMAL) { 
						final ToggleButton normalSwitch = (ToggleButton)findViewById(R.id.normalswitch);
				        normalSwitch.setChecked(false);
				        normalSwitch.setClickable(true);
				        
				        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE );
						audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
				        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					  
						soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
						soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
						soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
					}
					else if (Mode == AudioManager.RINGER_MODE_SILENT ) {
						// Coming from silent, silentSwitch.setChecked(false) runs silent's
						// unchecked branch with mode SILENT, which checks normal and sets NORMAL.
						// normalSwitch.setChecked(false) then runs normal's unchecked branch,
						// which re-asserts NORMAL. Only after that does this branch set VIBRATE.
						final ToggleButton silentSwitch = (ToggleButton)findViewById(R.id.silentswitch);
				        silentSwitch.setChecked(false);
				        
				        normalSwitch.setChecked(false);
				        normalSwitch.setClickable(true);
				        
			 			audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE );
				        audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
				        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					  
						soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
						soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
						soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
						
					}
				}
				else {
					// Unchecking vibrate while vibrating returns the ringer to normal and locks
					// the normal toggle again.
					if (Mode == AudioManager.RINGER_MODE_VIBRATE) {
						final ToggleButton normalSwitch = (ToggleButton)findViewById(R.id.normalswitch);
						normalSwitch.setChecked(true);
				        normalSwitch.setClickable(false);
				        
						audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL );
						audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
				        audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
				        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
					  
						soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
						soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
						soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
					}
				}
			}
		});
        
        // Get audiomanager
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        
        // Setup system seekbar
        soundsystemseekbar.setMax(7);
        // The initial position comes from the current stream level and is set before the listener
        // exists: a level of 5 places the thumb at 5 of 7. setMax runs first so the progress is
        // clamped to the new range.
        soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
        soundsystemseekbar.setKeyProgressIncrement(1);
        soundsystemseekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar soundsystemseekbar) {}
			public void onStartTrackingTouch(SeekBar soundsystemseekbar) {}
			@Override
			public void onProgressChanged(SeekBar soundsystemseekbar, int progress, boolean fromUser) {
				// Only user moves write the volume, with flags 0 so no volume panel or sound
				// appears. Calls from code, such as those in the ringer listeners and SyncStates,
				// pass fromUser false and write nothing.
				if (fromUser) 
				{ audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0); }
				// Runs on every progress change, whether from the user or from code, and leaves
				// the level unchanged.
				audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
			}
		});
        
        // Get seekbar
        SeekBar soundalarmseekbar = (SeekBar)findViewById(R.id.soundalarmseekbar);
        
        // Setup seekbar
        soundalarmseekbar.setMax(7);
        // Alarm bar: same pattern on STREAM_ALARM, positioned from the current alarm level.
        soundalarmseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        soundalarmseekbar.setKeyProgressIncrement(1);
        soundalarmseekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar soundalarmseekbar) {}
			public void onStartTrackingTouch(SeekBar soundalarmseekbar) {}
			@Override
			public void onProgressChanged(SeekBar soundalarmseekbar, int progress, boolean fromUser) {
				if (fromUser) 
				{ audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);	}
				audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
			}
		});
        
        // Get seekbar
        SeekBar soundmediaseekbar = (SeekBar)findViewById(R.id.soundmediaseekbar);
        
        // Setup seekbar
        soundmediaseekbar.setMax(15);
        soundmediaseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        soundmediaseekbar.setKeyProgressIncrement(1);
        soundmediaseekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar soundmediaseekbar) {}
			public void onStartTrackingTouch(SeekBar soundmediaseekbar) {}
			public void onProgressChanged(SeekBar soundmediaseekbar, int progress, boolean fromUser) {
				// The media bar writes STREAM_MUSIC on user moves. SyncStates, run from onResume,
				// positions it from STREAM_MUSIC.
				if (fromUser) { audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0); }
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
			}
		});
        
        // Setup seekbar
        soundnotificationsseekbar.setMax(7);
        // Notification bar on STREAM_NOTIFICATION. The ringer listeners also refresh it after each
        // mode change.
        soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        soundnotificationsseekbar.setKeyProgressIncrement(1);
        soundnotificationsseekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar soundnotificationsseekbar) {}
			public void onStartTrackingTouch(SeekBar soundnotificationsseekbar) {}
			@Override
			public void onProgressChanged(SeekBar soundnotificationsseekbar, int progress, boolean fromUser) {
				if (fromUser) { audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0); }
				audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
			}
		});
        
        // Setup seekbar
        soundringtoneseekbar.setMax(7);
        // Ringtone bar on STREAM_RING, also refreshed by the ringer listeners after each mode
        // change.
        soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        soundringtoneseekbar.setKeyProgressIncrement(1);
        soundringtoneseekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar soundringtoneseekbar) {}
			public void onStartTrackingTouch(SeekBar soundringtoneseekbar) {}
			@Override
			public void onProgressChanged(SeekBar soundringtoneseekbar, int progress, boolean fromUser) {
				if (fromUser) { audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0); }
				audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
			}
		});
        
        // Get seekbar
        SeekBar soundincallseekbar = (SeekBar)findViewById(R.id.soundincallseekbar);
        
        // Setup in-call seekbar
        soundincallseekbar.setMax(5);
        // In-call bar on STREAM_VOICE_CALL, with a range of 0 to 5 and the same
        // write-only-on-user-move rule.
        soundincallseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        soundincallseekbar.setKeyProgressIncrement(1);
        soundincallseekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar soundincallseekbar) {}
			public void onStartTrackingTouch(SeekBar soundincallseekbar) {}
			@Override
			public void onProgressChanged(SeekBar soundincallseekbar, int progress, boolean fromUser) {
				if (fromUser) { audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, progress, 0); }
				audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE); 
			}
		});
    }
    
    protected static void requestLayout() {
	}

	// Resume functions
	@Override
	protected void onResume() {

		// Runs after onCreate on first start and again whenever the activity returns to the front,
		// for example after closing one of the settings screens opened above. The toggles and bars
		// then pick up changes made elsewhere.
		super.onResume();
		SyncStates();
	}

	// The battery receiver registered in onCreate is released with the activity.
	@Override
	protected void onDestroy() {
		unregisterReceiver(this.batteryinfo);
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
	}
	
	/**
	 * Copies current device state into the system-backed toggles and sliders. The listeners from
	 * onCreate are attached to these same views. Any toggle whose checked state changes here runs
	 * its listener, including the click sound and haptic pulse, and its writes follow that
	 * listener's own code.
	 */
	private void SyncStates()
	{
		// Get elements as toggle buttons
        final ToggleButton screenonSwitch = (ToggleButton)findViewById(R.id.screenonswitch);
        final ToggleButton hapticfeedbackSwitch = (ToggleButton)findViewById(R.id.hapticfeedbackswitch);
        final ToggleButton soundeffectsSwitch = (ToggleButton)findViewById(R.id.soundeffectsswitch);
        final ToggleButton autosyncSwitch = (ToggleButton)findViewById(R.id.autosyncswitch);
        final ToggleButton bluetoothSwitch = (ToggleButton)findViewById(R.id.bluetoothswitch);
        final ToggleButton wifiSwitch = (ToggleButton)findViewById(R.id.wifiswitch);
        
        final ToggleButton autorotateSwitch = (ToggleButton)findViewById(R.id.autorotateswitch);
        final ToggleButton vibrateSwitch = (ToggleButton)findViewById(R.id.vibrateswitch);
        final ToggleButton normalSwitch = (ToggleButton)findViewById(R.id.normalswitch);
        final ToggleButton silentSwitch = (ToggleButton)findViewById(R.id.silentswitch);
        final ToggleButton gpsSwitch = (ToggleButton)findViewById(R.id.gpsswitch);
        final ToggleButton mobiledataSwitch = (ToggleButton)findViewById(R.id.mobiledataswitch);
        final ToggleButton autobrightnessSwitch = (ToggleButton)findViewById(R.id.autobrightnessswitch);
        
        // Screen on
        final ContentResolver contentResolver = this.getContentResolver(); 
		
		int ScreenOff = 0;
		// Falls back to -1 when the key is missing, so a device without a stored timeout shows the
		// switch on.
		ScreenOff = Settings.System.getInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT,-1);
		
		
		// If this changes the switch, the screen-on listener runs: checking writes -1 again, and
		// unchecking leaves the stored timeout as it is.
		if (ScreenOff == -1) { screenonSwitch.setChecked(true); }
		else { screenonSwitch.setChecked(false); }
		
		// Sound effects
		int Sound = 0;
		Sound = Settings.System.getInt(contentResolver, Settings.System.SOUND_EFFECTS_ENABLED,0);
		
		// Any non-zero value counts as on here.
		if (Sound == 0) { soundeffectsSwitch.setChecked(false); }
		else { soundeffectsSwitch.setChecked(true); }
		
		// Haptic feedback
		int Haptic = 0;
		Haptic = Settings.System.getInt(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED,0);
		
		// Only the value 1 counts as on, the same test the handlers use before pulsing.
		if (Haptic == 1) { hapticfeedbackSwitch.setChecked(true); }
		else { hapticfeedbackSwitch.setChecked(false); }
		
		// Autosync
		final boolean sync = ContentResolver.getMasterSyncAutomatically();
		
		// Mirrors the master sync flag. The autosync listener compares before writing, so this
		// produces no sync write.
		if (sync) { autosyncSwitch.setChecked(true); }
		else { autosyncSwitch.setChecked(false); }
		
		// Bluetooth
		final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		
		// Without a Bluetooth adapter the switch shows off. When this unchecks the switch, the
		// listener's disable call targets an adapter that is already off.
		if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) { bluetoothSwitch.setChecked(false); }
		else { bluetoothSwitch.setChecked(true); }
		
		// GPS
		LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		
		// The GPS switch shows whether the GPS provider is enabled and is made non-clickable in
		// both branches. It has no listener, so setting it has no side effect.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			gpsSwitch.setChecked(false);
			gpsSwitch.setClickable(false);
		}
		else {
			gpsSwitch.setChecked(true);
			gpsSwitch.setClickable(false);
		}
		
		// Mobile data
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// getNetworkInfo(TYPE_MOBILE) returns null on devices without that network type, which
		// shows off. Connected or connecting counts as on, so mobile data that is enabled but idle
		// shows off. The switch is display only.
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
			mobiledataSwitch.setChecked(true);
			mobiledataSwitch.setClickable(false);
		}
		else {
			mobiledataSwitch.setChecked(false);
			mobiledataSwitch.setClickable(false);
		}
		
		// WiFi
		WifiManager wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		
		// isWifiEnabled is true only in the fully enabled state, so Wi-Fi that is still starting
		// up shows off.
		if (!wifiManager.isWifiEnabled()) { wifiSwitch.setChecked(false); }
		else { wifiSwitch.setChecked(true); }
		
		// Auto rotate
		int AutoRotate = 0;
		AutoRotate = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0);
		
		// Only the value 1 counts as on. If the switch changes, the autorotate listener writes 0
		// or leaves an existing 1 in place.
		if (AutoRotate == 1) { autorotateSwitch.setChecked(true); }
		else { autorotateSwitch.setChecked(false); }
		
		// Get seekbar
        final SeekBar autobrightnessseekbar = (SeekBar)findViewById(R.id.autobrightnessseekbar);
        
		// Auto brightness
		int AutoBrightness = 0;
		AutoBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		
		// The slider's enabled state always follows the mode read here. This overrides any enabled
		// state the autobrightness listener left, which it only changes when it actually switches
		// the mode.
		if (AutoBrightness == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) { autobrightnessSwitch.setChecked(true); autobrightnessseekbar.setEnabled(false); }
		else { autobrightnessSwitch.setChecked(false); autobrightnessseekbar.setEnabled(true); }
		
		final AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		
		// Ringer mode
		int Mode = audioManager.getRingerMode(); 
		
		// Exactly one of the three ringer toggles ends up checked, and the listeners that fire do
		// not change the ringer mode. In SILENT, for example: normal's unchecked branch finds
		// SILENT and does nothing, silent's checked branch matches neither case, and vibrate's
		// unchecked branch finds SILENT and does nothing.
		if (Mode == AudioManager.RINGER_MODE_NORMAL) { 
			normalSwitch.setChecked(true);
			silentSwitch.setChecked(false);
			vibrateSwitch.setChecked(false);
			
			// Normal is locked while active, which the ringer listeners rely on.
			normalSwitch.setClickable(false);
		}
		else if (Mode == AudioManager.RINGER_MODE_SILENT) { 
			normalSwitch.setChecked(false);
			silentSwitch.setChecked(true);
			vibrateSwitch.setChecked(false);
			
			normalSwitch.setClickable(true);
		}
		else if (Mode == AudioManager.RINGER_MODE_VIBRATE) { 
			normalSwitch.setChecked(false);
			silentSwitch.setChecked(false);
			vibrateSwitch.setChecked(true);
			
			normalSwitch.setClickable(true);
		}
		
		// Get seekbars
        SeekBar soundsystemseekbar = (SeekBar)findViewById(R.id.soundsystemseekbar);
        SeekBar soundalarmseekbar = (SeekBar)findViewById(R.id.soundalarmseekbar);
        SeekBar soundmediaseekbar = (SeekBar)findViewById(R.id.soundmediaseekbar);
        SeekBar soundnotificationsseekbar = (SeekBar)findViewById(R.id.soundnotificationsseekbar);
        SeekBar soundringtoneseekbar = (SeekBar)findViewById(R.id.soundringtoneseekbar);
        SeekBar soundincallseekbar = (SeekBar)findViewById(R.id.soundincallseekbar);
        
        // These lines run after the ringer toggles, so they overwrite the preset bar positions the
        // vibrate listener sets when syncing puts it into the checked state. Set from code, they
        // write no volume.
        soundsystemseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
        soundalarmseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        soundmediaseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        soundnotificationsseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        soundringtoneseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        soundincallseekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
	}
}
