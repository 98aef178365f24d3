/*
 * Robolectric tests that launch Main on the simulated device and check each job by observing its
 * effects: settings in Settings.System, the audio, power, notification, Bluetooth, Wi-Fi and sync
 * shadows, started intents, window flags and view state. Switches that only affect the app must
 * store a "shared…" boolean in the activity's preferences, and a later launch in the same test
 * must apply those values again. Most tests first call launch, tap views through click in a fixed
 * order, and then read the results through saved, system, toggle or a shadow. The parallel arrays
 * BARS and STREAMS link each volume slider to its audio stream.
 */
package com.belvonix.quicksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Volume rows that are GONE after a fresh launch and become VISIBLE after sound7switch is
     * tapped.
     */
    private static final int[] SOUND_ROWS = {R.id.sound1, R.id.sound2, R.id.sound3, R.id.sound4, R.id.sound5,
            R.id.sound6, R.id.sound8, R.id.sound9, R.id.sound10, R.id.sound11, R.id.sound12, R.id.sound13};
    /**
     * Rows that apppreferencesswitch shows and hides, holding the app-only switches the tests tap
     * after it.
     */
    private static final int[] APP_ROWS = {R.id.line50, R.id.line502, R.id.line52, R.id.line522, R.id.line54,
            R.id.line542, R.id.line56, R.id.line562};
    /**
     * Rows that rebootswitch shows and hides.
     */
    private static final int[] REBOOT_ROWS = {R.id.recoveryview, R.id.bootloaderview, R.id.rebootview,
            R.id.hotbootview, R.id.recoveryviewl, R.id.bootloaderviewl, R.id.rebootviewl, R.id.hotbootviewl};
    /**
     * BARS[i] is the slider for STREAMS[i]; for example index 2 pairs soundmediaseekbar with
     * STREAM_MUSIC. Several tests index both arrays with the same i, so reordering one without the
     * other breaks them.
     */
    private static final int[] BARS = {R.id.soundsystemseekbar, R.id.soundalarmseekbar, R.id.soundmediaseekbar,
            R.id.soundnotificationsseekbar, R.id.soundringtoneseekbar, R.id.soundincallseekbar};
    private static final int[] STREAMS = {AudioManager.STREAM_SYSTEM, AudioManager.STREAM_ALARM,
            AudioManager.STREAM_MUSIC, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_RING,
            AudioManager.STREAM_VOICE_CALL};

    private final Context app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    /**
     * Each call builds a new Main. Preferences written by an earlier instance in the same test
     * remain and are read by the new one, which the relaunch test depends on.
     */
    private Main launch() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private static void click(Main main, int... ids) {
        for (int id : ids) {
            main.findViewById(id).performClick();
        }
    }

    private static ToggleButton toggle(Main main, int id) {
        return (ToggleButton) main.findViewById(id);
    }

    /**
     * getPreferences(0) is Main's private preference file, and a key that was never written reads
     * as false.
     */
    private static boolean saved(Main main, String key) {
        return main.getPreferences(0).getBoolean(key, false);
    }

    /**
     * The default -2 tells a setting that was never written apart from 0 and from the -1 the
     * screen-on switch writes; with -1 as the default, a missing write would pass that test.
     */
    private int system(String name) {
        return Settings.System.getInt(resolver, name, -2);
    }

    /**
     * The message is the view's resource entry name, so a failure names the row that is wrong.
     */
    private static void assertVisibility(Main main, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(main.getResources().getResourceEntryName(id), visibility, main.findViewById(id).getVisibility());
        }
    }

    /**
     * This compares the drawable resource the background was inflated from, not its pixels.
     */
    private static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** A key press on a slider, the way a user moves it one step up. */
    private static void userStep(SeekBar bar) {
        // Unlike setProgress, this goes through the seek bar's own key handling and reports the
        // change as made by the user. The tests expect one step to add 1, for example brightness
        // 100 to 101 and volume 2 to 3.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    // Job 1
    @Test
    public void openingShowsEveryRowTheSyncedSwitchesAndTheBatteryLevel() throws Exception {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 73));
        Main main = launch();
        // Reflection over every declared R.id field requires each id to resolve in Main's view
        // tree, so an id declared but not present in Main's layout would fail here.
        for (Field id : R.id.class.getFields()) {
            assertNotNull(id.getName(), main.findViewById(id.getInt(null)));
        }
        // In the default simulated state Wi-Fi is enabled and the ringer is normal, so both
        // switches must start checked.
        assertTrue(toggle(main, R.id.wifiswitch).isChecked());
        assertTrue(toggle(main, R.id.normalswitch).isChecked());
        assertEquals(73, ((ProgressBar) main.findViewById(R.id.batteryprogressbar)).getProgress());
        assertEquals("73%", ((TextView) main.findViewById(R.id.batterytext)).getText().toString());
    }

    @Test
    public void batteryBroadcastWithoutLevelShowsZero() {
        // With no level extra, the text is expected to read 0%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        Main main = launch();
        assertEquals("0%", ((TextView) main.findViewById(R.id.batterytext)).getText().toString());
    }

    // Job 2
    @Test
    public void darkThemeSwitchesTheWholePanelAndIsSaved() {
        Main main = launch();
        click(main, R.id.apppreferencesswitch, R.id.darkthemeswitch);
        assertEquals(R.drawable.toggle_dark, backgroundRes(main.findViewById(R.id.wifiswitch)));
        assertEquals(R.drawable.line_h_dark, backgroundRes(main.findViewById(R.id.line13)));
        assertEquals(R.drawable.line_v_dark, backgroundRes(main.findViewById(R.id.line12)));
        assertEquals(R.drawable.bg_dark, backgroundRes(main.findViewById(R.id.appbg)));
        assertEquals(R.drawable.bg_header_dark, backgroundRes(main.findViewById(R.id.header2)));
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.wifitext)).getCurrentTextColor());
        assertTrue(saved(main, "shareddarktheme"));

        // A second tap must restore every light drawable; this half reads the battery text colour,
        // while the first half read the Wi-Fi text.
        click(main, R.id.darkthemeswitch);
        assertEquals(R.drawable.toggle, backgroundRes(main.findViewById(R.id.wifiswitch)));
        assertEquals(R.drawable.line_h, backgroundRes(main.findViewById(R.id.line13)));
        assertEquals(R.drawable.line_v, backgroundRes(main.findViewById(R.id.line12)));
        assertEquals(R.drawable.bg, backgroundRes(main.findViewById(R.id.appbg)));
        assertEquals(R.drawable.bg_header, backgroundRes(main.findViewById(R.id.header2)));
        assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.batterytext)).getCurrentTextColor());
        assertFalse(saved(main, "shareddarktheme"));
    }

    // Job 3
    @Test
    public void notificationSwitchPostsAndCancelsTheOngoingNotification() {
        Main main = launch();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        click(main, R.id.apppreferencesswitch, R.id.testswitch);
        // The notification is expected under id 0, which is also the id that must be cancelled
        // later.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Quick settings", shadowOf(notification).getContentTitle().toString());
        assertEquals("Use for quick access", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.ic_launcher, notification.icon);
        // The content intent must be a PendingIntent whose stored intent targets Main itself.
        assertEquals(Main.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(saved(main, "sharednotification"));

        click(main, R.id.testswitch);
        assertNull(shadowOf(manager).getNotification(0));
        assertFalse(saved(main, "sharednotification"));
    }

    // Job 4
    @Test
    public void landscapeSwitchLocksTheOrientation() {
        Main main = launch();
        click(main, R.id.apppreferencesswitch, R.id.landscapeswitch);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertTrue(saved(main, "sharedlandscape"));
        click(main, R.id.landscapeswitch);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.getRequestedOrientation());
        assertFalse(saved(main, "sharedlandscape"));
    }

    /**
     * Fresh launch: rows GONE. First tap: rows VISIBLE and the key true. Second tap: back to GONE
     * and false.
     */
    private void assertSectionSwitch(int switchId, String key, int... rows) {
        Main main = launch();
        assertVisibility(main, View.GONE, rows);
        click(main, switchId);
        assertVisibility(main, View.VISIBLE, rows);
        assertTrue(saved(main, key));
        click(main, switchId);
        assertVisibility(main, View.GONE, rows);
        assertFalse(saved(main, key));
    }

    // Job 5
    @Test
    public void volumeSwitchShowsAndHidesTheVolumeRows() {
        assertSectionSwitch(R.id.sound7switch, "sharedsound", SOUND_ROWS);
    }

    // Job 6
    @Test
    public void appPreferencesSwitchShowsAndHidesItsRows() {
        assertSectionSwitch(R.id.apppreferencesswitch, "sharedapppreferences", APP_ROWS);
    }

    // Job 7
    @Test
    public void fullscreenSwitchSwapsTheWindowFlags() {
        Main main = launch();
        click(main, R.id.apppreferencesswitch, R.id.fullscreenswitch);
        // The two window flags must move as a pair: FULLSCREEN on with FORCE_NOT_FULLSCREEN off,
        // and then the reverse.
        int flags = main.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        assertTrue(saved(main, "sharedfullscreen"));
        click(main, R.id.fullscreenswitch);
        flags = main.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) != 0);
        assertFalse(saved(main, "sharedfullscreen"));
    }

    // Job 8
    @Test
    public void rebootSwitchShowsAndHidesTheRebootRows() {
        assertSectionSwitch(R.id.rebootswitch, "sharedreboot", REBOOT_ROWS);
    }

    @Test
    public void savedAppOnlyFlagsAreAppliedAtTheNextLaunch() {
        // apppreferencesswitch comes first in the tap order, so its rows are visible before their
        // switches are tapped; every switch ends in the on state.
        Main first = launch();
        click(first, R.id.apppreferencesswitch, R.id.sound7switch, R.id.rebootswitch, R.id.landscapeswitch,
                R.id.fullscreenswitch, R.id.darkthemeswitch, R.id.testswitch);

        // The first instance is never destroyed; the second one has only the saved preferences to
        // restore from.
        Main main = launch();
        for (int id : new int[] {R.id.apppreferencesswitch, R.id.sound7switch, R.id.rebootswitch,
                R.id.landscapeswitch, R.id.fullscreenswitch, R.id.darkthemeswitch, R.id.testswitch}) {
            assertTrue(toggle(main, id).isChecked());
        }
        assertVisibility(main, View.VISIBLE, SOUND_ROWS);
        assertVisibility(main, View.VISIBLE, APP_ROWS);
        assertVisibility(main, View.VISIBLE, REBOOT_ROWS);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(R.drawable.bg_dark, backgroundRes(main.findViewById(R.id.appbg)));
        assertEquals(R.drawable.line_v_dark, backgroundRes(main.findViewById(R.id.line12)));
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.batterytext)).getCurrentTextColor());
    }

    // Job 9
    @Test
    public void hotBootRunsKillallThroughSu() throws Exception {
        // SU_LOG must be set in the environment; if it is not, Paths.get receives null and throws
        // NullPointerException before the test starts.
        Path log = Paths.get(System.getenv("SU_LOG"));
        // The old log is removed so that lines from an earlier run are not counted.
        Files.deleteIfExists(log);
        Main main = launch();
        click(main, R.id.rebootswitch, R.id.hotbootimage, R.id.hotboottext, R.id.hotboottext2);
        // su runs beside the main thread, so its lines may come a little after the taps.
        for (int i = 0; i < 100 && (!Files.exists(log) || Files.readAllLines(log).size() < 3); i++) {
            Thread.sleep(50);
        }
        // Polling stops after at most 100 × 50 ms, which is 5 s. Exactly three identical lines are
        // required, one for each tap, so a missing or an extra line fails.
        assertEquals(Collections.nCopies(3, "-c busybox killall system_server"), Files.readAllLines(log));
    }

    /** Thrown instead of ending the JVM when the code under test calls System.exit. */
    private static final class ExitCalled extends SecurityException {
        /**
         * The status passed to System.exit, which the test requires to be 0.
         */
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    // Job 10
    @Test
    @SuppressWarnings("removal")
    public void screenOffEndsTheProcessWithStatusZero() {
        Main main = launch();
        // checkPermission allows everything else, including the later reset to null; only
        // checkExit refuses. On Java 18 and later, setSecurityManager throws
        // UnsupportedOperationException unless the JVM runs with -Djava.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            for (int id : new int[] {R.id.screenoffimage, R.id.screenofftext, R.id.screenofftext2}) {
                try {
                    click(main, id);
                    // If the tap returns normally, this AssertionError is not an ExitCalled, so it
                    // escapes the catch and fails the test.
                    throw new AssertionError("the process did not end");
                } catch (ExitCalled exit) {
                    assertEquals(0, exit.status);
                }
            }
        } finally {
            // Removing the manager in finally lets later tests and the runner exit the JVM
            // normally.
            System.setSecurityManager(null);
        }
    }

    /**
     * The PowerManager shadow records each reboot reason instead of rebooting, so three taps must
     * leave three equal entries.
     */
    private void assertRebootReasons(String reason, int... ids) {
        Main main = launch();
        click(main, R.id.rebootswitch);
        click(main, ids);
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        assertEquals(Arrays.asList(reason, reason, reason), shadowOf(power).getRebootReasons());
    }

    // Job 11
    @Test
    public void recoveryRowRebootsIntoRecovery() {
        assertRebootReasons("recovery", R.id.recoveryimage, R.id.recoverytext, R.id.recoverytext2);
    }

    // Job 12
    @Test
    public void bootloaderRowRebootsIntoTheBootloader() {
        assertRebootReasons("bootloader", R.id.bootloaderimage, R.id.bootloadertext, R.id.bootloadertext2);
    }

    // Job 13
    @Test
    public void rebootRowRebootsNormally() {
        // A plain reboot is expected to pass null as its reason.
        assertRebootReasons(null, R.id.rebootimage, R.id.reboottext, R.id.reboottext2);
    }

    // Job 14
    @Test
    public void batteryRowOpensPowerUsageWhenSomethingHandlesIt() {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.android.settings";
        handler.activityInfo.name = "PowerUsageSummary";
        // Registering a handler makes the power-usage intent resolvable; the next test leaves it
        // out and expects nothing to start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), handler);
        Main main = launch();
        for (int id : new int[] {R.id.batteryimage, R.id.batterytext, R.id.batterytext2}) {
            click(main, id);
            // getNextStartedActivity removes the intent it returns, so each tap's intent is
            // checked on its own.
            assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(main).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void batteryRowStartsNothingWithoutAPowerUsageScreen() {
        Main main = launch();
        click(main, R.id.batteryimage, R.id.batterytext, R.id.batterytext2);
        // null means that none of the three taps started anything.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // Job 15
    @Test
    public void rowImagesAndLabelsOpenTheirSystemSettings() {
        Object[][] links = {
            {"android.settings.SOUND_SETTINGS", new int[] {R.id.normalimage, R.id.normaltext, R.id.normaltext2,
                R.id.silentimage, R.id.silenttext, R.id.silenttext2, R.id.vibrateimage, R.id.vibratetext,
                R.id.vibratetext2, R.id.hapticfeedbackimage, R.id.hapticfeedbacktext, R.id.hapticfeedbacktext2,
                R.id.soundeffectsimage, R.id.soundeffectstext, R.id.soundeffectstext2, R.id.soundringtoneimage,
                R.id.soundringtonetext, R.id.soundnotificationsimage, R.id.soundnotificationstext,
                R.id.soundalarmimage, R.id.soundalarmtext, R.id.soundmediaimage, R.id.soundmediatext,
                R.id.soundincallimage, R.id.soundincalltext, R.id.soundsystemimage, R.id.soundsystemtext}},
            {"android.settings.DISPLAY_SETTINGS", new int[] {R.id.screenonimage, R.id.screenontext,
                R.id.screenontext2, R.id.autorotateimage, R.id.autorotatetext, R.id.autorotatetext2,
                R.id.autobrightnessimage, R.id.autobrightnesstext}},
            {"android.settings.BLUETOOTH_SETTINGS", new int[] {R.id.bluetoothimage, R.id.bluetoothtext, R.id.bluetoothtext2}},
            {"android.settings.LOCATION_SOURCE_SETTINGS", new int[] {R.id.gpsimage, R.id.gpstext, R.id.gpstext2}},
            {"android.settings.SETTINGS", new int[] {R.id.mobiledataimage, R.id.mobiledatatext, R.id.mobiledatatext2}},
            {"android.settings.WIFI_SETTINGS", new int[] {R.id.wifiimage, R.id.wifitext, R.id.wifitext2}},
            {"android.settings.SYNC_SETTINGS", new int[] {R.id.autosyncimage, R.id.autosynctext, R.id.autosynctext2}},
        };
        Main main = launch();
        // The volume rows are shown first, since several of the sound links sit in them.
        click(main, R.id.sound7switch);
        for (Object[] link : links) {
            for (int id : (int[]) link[1]) {
                click(main, id);
                // Mobile data is expected to open the general settings screen, not a dedicated
                // one.
                assertEquals(main.getResources().getResourceEntryName(id), link[0],
                        shadowOf(main).getNextStartedActivity().getAction());
            }
        }
    }

    /** Two taps on a switch that writes a system setting, and the value after each. */
    private void assertSettingSwitch(int switchId, String setting, int first, int second) {
        Main main = launch();
        click(main, switchId);
        assertEquals(first, system(setting));
        click(main, switchId);
        assertEquals(second, system(setting));
    }

    // Job 16
    @Test
    public void screenOnSwitchWritesTheScreenTimeout() {
        // On writes a timeout of 60000 ms and off writes -1.
        assertSettingSwitch(R.id.screenonswitch, Settings.System.SCREEN_OFF_TIMEOUT, 60000, -1);
    }

    // Job 17
    @Test
    public void hapticSwitchWritesTheSettingAndTapsThenPulse() {
        Main main = launch();
        // The haptic pulse is expected on the testswitch view, so that view's shadow is the one
        // read.
        ToggleButton pulsing = toggle(main, R.id.testswitch);
        click(main, R.id.hapticfeedbackswitch);
        assertEquals(1, system(Settings.System.HAPTIC_FEEDBACK_ENABLED));
        // Tapping the haptic switch must not itself record VIRTUAL_KEY; the later Wi-Fi image tap
        // must.
        assertNotEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(pulsing).lastHapticFeedbackPerformed());
        click(main, R.id.wifiimage);
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(pulsing).lastHapticFeedbackPerformed());
        click(main, R.id.hapticfeedbackswitch);
        assertEquals(0, system(Settings.System.HAPTIC_FEEDBACK_ENABLED));
    }

    // Job 18
    @Test
    public void soundEffectsSwitchWritesTheSetting() {
        assertSettingSwitch(R.id.soundeffectsswitch, Settings.System.SOUND_EFFECTS_ENABLED, 1, 0);
    }

    // Job 19
    @Test
    public void autoSyncSwitchSetsTheMasterSync() {
        Main main = launch();
        click(main, R.id.autosyncswitch);
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        click(main, R.id.autosyncswitch);
        assertFalse(ContentResolver.getMasterSyncAutomatically());
    }

    /** Counts the writes of the master sync flag. */
    @Implements(ContentResolver.class)
    public static class CountingContentResolver extends ShadowContentResolver {
        /**
         * This static counter lives across tests, which is why the test sets it to zero right
         * before the part it measures.
         */
        static int masterSyncWrites;

        @Implementation
        protected static void setMasterSyncAutomatically(boolean sync) {
            masterSyncWrites++;
            // The write is passed on to the base shadow, so the sync flag still changes as it
            // would without counting.
            ShadowContentResolver.setMasterSyncAutomatically(sync);
        }
    }

    @Test
    @Config(shadows = CountingContentResolver.class)
    public void autoSyncWritesNothingWhenTheMasterSyncAlreadyMatches() {
        Main main = launch();
        // Main was launched with sync off, so its switch is unchecked; this write is counted but
        // then cleared by the reset that follows.
        ContentResolver.setMasterSyncAutomatically(true);
        CountingContentResolver.masterSyncWrites = 0;
        click(main, R.id.autosyncswitch);
        ContentResolver.setMasterSyncAutomatically(false);
        click(main, R.id.autosyncswitch);
        assertEquals(1, CountingContentResolver.masterSyncWrites);
    }

    // Job 20
    @Test
    public void bluetoothSwitchTurnsTheAdapterOnAndOff() {
        Main main = launch();
        click(main, R.id.bluetoothswitch);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        click(main, R.id.bluetoothswitch);
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }

    @Test
    public void withoutBluetoothOrAMobileNetworkBothSwitchesShowOff() {
        // With no adapter, tapping must leave the Bluetooth switch unchecked.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Main main = launch();
        assertFalse(toggle(main, R.id.mobiledataswitch).isChecked());
        assertFalse(toggle(main, R.id.bluetoothswitch).isChecked());
        click(main, R.id.bluetoothswitch);
        assertFalse(toggle(main, R.id.bluetoothswitch).isChecked());
    }

    // Job 21
    @Test
    public void wifiSwitchTurnsWifiOffAndOn() {
        Main main = launch();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        click(main, R.id.wifiswitch);
        assertFalse(wifi.isWifiEnabled());
        click(main, R.id.wifiswitch);
        assertTrue(wifi.isWifiEnabled());
    }

    // Job 22
    @Test
    public void autoRotateSwitchWritesTheRotationSetting() {
        assertSettingSwitch(R.id.autorotateswitch, Settings.System.ACCELEROMETER_ROTATION, 1, 0);
    }

    // Job 23
    @Test
    public void brightnessSliderWritesTheSettingAndTheWindowBrightness() {
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 100);
        Main main = launch();
        userStep((SeekBar) main.findViewById(R.id.autobrightnessseekbar));
        assertEquals(101, system(Settings.System.SCREEN_BRIGHTNESS));
        // After one step the setting is 101, and the window brightness is expected to be 102/255,
        // about 0.4.
        assertEquals(102f / 255, main.getWindow().getAttributes().screenBrightness, 0.0001f);
    }

    @Test
    public void slidersMovedFromCodeWriteNoSettingAndNoVolume() {
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 100);
        for (int stream : STREAMS) {
            audio.setStreamVolume(stream, 2, 0);
        }
        Main main = launch();
        ((SeekBar) main.findViewById(R.id.autobrightnessseekbar)).setProgress(50);
        for (int bar : BARS) {
            ((SeekBar) main.findViewById(bar)).setProgress(4);
        }
        // setProgress from code does not count as a user change, so the brightness must stay at
        // 100 and every stream at 2.
        assertEquals(100, system(Settings.System.SCREEN_BRIGHTNESS));
        for (int stream : STREAMS) {
            assertEquals(2, audio.getStreamVolume(stream));
        }
    }

    // Job 24
    @Test
    public void autoBrightnessSwitchWritesTheModeAndLocksTheSlider() {
        Main main = launch();
        SeekBar slider = (SeekBar) main.findViewById(R.id.autobrightnessseekbar);
        click(main, R.id.autobrightnessswitch);
        assertEquals(1, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        // While the mode is automatic, the manual slider must be disabled.
        assertFalse(slider.isEnabled());
        click(main, R.id.autobrightnessswitch);
        assertEquals(0, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertTrue(slider.isEnabled());
    }

    /**
     * Exactly one of the three switches may be checked. The normal switch is clickable only while
     * the ringer is not normal, so tapping it while it is on cannot turn it off.
     */
    private void assertRinger(Main main, int mode, int checkedSwitch) {
        assertEquals(mode, audio.getRingerMode());
        for (int id : new int[] {R.id.normalswitch, R.id.silentswitch, R.id.vibrateswitch}) {
            assertEquals(id == checkedSwitch, toggle(main, id).isChecked());
        }
        assertEquals(mode != AudioManager.RINGER_MODE_NORMAL, toggle(main, R.id.normalswitch).isClickable());
    }

    // Job 25
    @Test
    public void ringerSwitchesSetTheModeAndTheBarsFollowTheStreams() {
        // The volumes are set before launch so the bars can be checked against them after the
        // ringer change.
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 3, 0);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 4, 0);
        audio.setStreamVolume(AudioManager.STREAM_RING, 6, 0);
        Main main = launch();
        click(main, R.id.vibrateswitch);
        assertRinger(main, AudioManager.RINGER_MODE_VIBRATE, R.id.vibrateswitch);
        assertEquals(3, ((SeekBar) main.findViewById(R.id.soundsystemseekbar)).getProgress());
        assertEquals(4, ((SeekBar) main.findViewById(R.id.soundnotificationsseekbar)).getProgress());
        assertEquals(6, ((SeekBar) main.findViewById(R.id.soundringtoneseekbar)).getProgress());
        click(main, R.id.normalswitch);
        assertRinger(main, AudioManager.RINGER_MODE_NORMAL, R.id.normalswitch);
        click(main, R.id.silentswitch);
        assertRinger(main, AudioManager.RINGER_MODE_SILENT, R.id.silentswitch);
        // Tapping silent while it is already on returns the ringer to normal.
        click(main, R.id.silentswitch);
        assertRinger(main, AudioManager.RINGER_MODE_NORMAL, R.id.normalswitch);
    }

    @Test
    public void ringerMovesBetweenSilentAndVibrateDirectly() {
        Main main = launch();
        click(main, R.id.vibrateswitch, R.id.silentswitch);
        assertRinger(main, AudioManager.RINGER_MODE_SILENT, R.id.silentswitch);
        click(main, R.id.vibrateswitch);
        assertRinger(main, AudioManager.RINGER_MODE_VIBRATE, R.id.vibrateswitch);
    }

    // Job 26
    @Test
    public void volumeSlidersSetTheirStreams() {
        for (int stream : STREAMS) {
            audio.setStreamVolume(stream, 2, 0);
        }
        Main main = launch();
        click(main, R.id.sound7switch);
        for (int i = 0; i < BARS.length; i++) {
            userStep((SeekBar) main.findViewById(BARS[i]));
            assertEquals(main.getResources().getResourceEntryName(BARS[i]), 3, audio.getStreamVolume(STREAMS[i]));
        }
    }

    // Job 27
    @Test
    public void resumeMirrorsTheDeviceState() {
        // The controller is kept so the test can drive pause and resume on the same instance.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        // Every device change below is made after launch, so only the resume can bring it into the
        // view.
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        Settings.System.putInt(resolver, Settings.System.SOUND_EFFECTS_ENABLED, 1);
        Settings.System.putInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        ContentResolver.setMasterSyncAutomatically(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // A disconnected mobile network must leave the mobile data switch off and not clickable.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        int[] volumes = {3, 6, 9, 5, 4, 2};
        for (int i = 0; i < STREAMS.length; i++) {
            audio.setStreamVolume(STREAMS[i], volumes[i], 0);
        }

        controller.pause().resume();

        assertFalse(toggle(main, R.id.screenonswitch).isChecked());
        // The switch is off for a 30000 ms timeout, and the resume must not rewrite that value.
        assertEquals(30000, system(Settings.System.SCREEN_OFF_TIMEOUT));
        assertTrue(toggle(main, R.id.soundeffectsswitch).isChecked());
        assertTrue(toggle(main, R.id.hapticfeedbackswitch).isChecked());
        assertTrue(toggle(main, R.id.autorotateswitch).isChecked());
        assertTrue(toggle(main, R.id.autobrightnessswitch).isChecked());
        assertFalse(main.findViewById(R.id.autobrightnessseekbar).isEnabled());
        assertTrue(toggle(main, R.id.autosyncswitch).isChecked());
        assertTrue(toggle(main, R.id.bluetoothswitch).isChecked());
        assertFalse(toggle(main, R.id.wifiswitch).isChecked());
        // With the GPS provider disabled, the switch must be off and not clickable.
        assertFalse(toggle(main, R.id.gpsswitch).isChecked());
        assertFalse(toggle(main, R.id.gpsswitch).isClickable());
        assertFalse(toggle(main, R.id.mobiledataswitch).isChecked());
        assertFalse(toggle(main, R.id.mobiledataswitch).isClickable());
        assertRinger(main, AudioManager.RINGER_MODE_SILENT, R.id.silentswitch);
        for (int i = 0; i < BARS.length; i++) {
            assertEquals(main.getResources().getResourceEntryName(BARS[i]), volumes[i],
                    ((SeekBar) main.findViewById(BARS[i])).getProgress());
        }
    }
}
