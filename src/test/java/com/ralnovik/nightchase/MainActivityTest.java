/*
 * Robolectric tests start the app's launcher activity, found through the package manager's launch
 * intent rather than named directly, and check that it is MainActivity. After setup, the activity
 * must keep the screen on and hide the status and navigation bars, which the user can reveal
 * briefly by swiping. The second test shows the bars and drops focus, where they must stay
 * visible. It then restores focus, where they must be hidden again.
 */
package com.ralnovik.nightchase;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowInsets.Type;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Mask of both bar types, so ANDing the requested visible types with it gives 0 when both are
     * hidden and BARS when both are shown.
     */
    private static final int BARS = Type.statusBars() | Type.navigationBars();

    private static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no launcher activity in the manifest this is null, and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so later checks see the window state set
        // during startup.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void launchKeepsScreenOnAndHidesBars() throws Exception {
        Activity activity = launch().get();
        assertEquals(MainActivity.class, activity.getClass());
        // Masking isolates this one bit from any other window flags.
        assertEquals(FLAG_KEEP_SCREEN_ON, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
        WindowInsetsController bars = activity.getWindow().getInsetsController();
        assertEquals(0, bars.getRequestedVisibleTypes() & BARS);
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
    }

    @Test
    public void regainingFocusHidesBarsAgain() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        WindowInsetsController bars = controller.get().getWindow().getInsetsController();
        bars.show(BARS);
        // Losing focus must leave the shown bars alone; only regaining focus hides them.
        controller.windowFocusChanged(false);
        assertEquals(BARS, bars.getRequestedVisibleTypes() & BARS);
        controller.windowFocusChanged(true);
        assertEquals(0, bars.getRequestedVisibleTypes() & BARS);
    }
}
