/*
 * Starts Main under Robolectric on a simulated 360dp-wide xhdpi screen, prints what it shows and
 * renders the whole scrollable panel to a PNG. The battery broadcast is sent before the activity
 * is built, so it is already sticky when Main starts. printRows walks down the view tree until it
 * reaches horizontal LinearLayouts, and describe then flattens each of those into one output line.
 * The picture is drawn only after an explicit measure and layout at the scroller's width, so it
 * holds the full content height rather than one screen.
 */
package com.belvonix.quicksettings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine, where Robolectric is Main's host: it does the device's part
 * (the sticky battery broadcast, with the level that -Dlevel gives), opens Main as a launcher
 * would, prints each visible row and saves the whole panel as target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        // Integer.getInteger reads the system property "level" and falls back to 50 when it is
        // unset or not an integer.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", Integer.getInteger("level", 50)));
        // setup() drives create, start, postCreate, resume and visible, so the views exist and
        // have been laid out before they are read.
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        System.out.println("Battery: " + ((TextView) main.findViewById(R.id.batterytext)).getText());
        View panel = main.findViewById(R.id.appbg);
        printRows(panel);

        // The width is exact and the height UNSPECIFIED, so the panel takes its full content
        // height instead of being cut at the 640dp screen; at xhdpi the 360dp screen is 720 px
        // wide.
        int width = main.findViewById(R.id.scroller).getWidth();
        panel.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout has to follow measure before draw; without it the children keep zero bounds and
        // nothing is drawn.
        panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
        // createBitmap throws IllegalArgumentException if the measured width or height is 0.
        Bitmap picture = Bitmap.createBitmap(panel.getMeasuredWidth(), panel.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the panel as target/main.png");
    }

    /** A row is a horizontal group: its first text is the label, then its switch or slider. */
    private static void printRows(View view) {
        // A hidden or GONE branch is skipped together with its children, and a leaf view found
        // outside any row prints nothing.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // Any group that is not a horizontal LinearLayout is only descended into; a horizontal one
        // ends the descent and becomes exactly one printed line.
        if (!(group instanceof LinearLayout) || ((LinearLayout) group).getOrientation() != LinearLayout.HORIZONTAL) {
            for (int i = 0; i < group.getChildCount(); i++) {
                printRows(group.getChildAt(i));
            }
            return;
        }
        // describe ignores visibility, so hidden children inside a visible row still add to its
        // line.
        StringBuilder row = new StringBuilder();
        describe(group, row);
        System.out.println(row);
    }

    private static void describe(View view, StringBuilder row) {
        // The order of checks matters because CompoundButton is a TextView and SeekBar is a
        // ProgressBar. A row holding a label, a second text and a checked switch prints "label
        // [on]".
        if (view instanceof CompoundButton) {
            row.append(" [").append(((CompoundButton) view).isChecked() ? "on" : "off").append(']');
        } else if (view instanceof TextView) {
            // Only a text that comes first becomes the label. If a switch is met first, the line
            // starts with " [on]" and every later text is dropped.
            if (row.length() == 0) {
                row.append(((TextView) view).getText());
            }
        } else if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            // A slider at 3 with max 7 adds " slider 3/7"; a plain ProgressBar adds " bar " in the
            // same format.
            row.append(bar instanceof SeekBar ? " slider " : " bar ").append(bar.getProgress()).append('/').append(bar.getMax());
            if (!bar.isEnabled()) {
                row.append(" (disabled)");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), row);
            }
        }
    }
}
