/*
 * Runs the Capacitor bridge activity full-screen. On creation it keeps the screen on and hides the
 * status and navigation bars, and it hides them again whenever the window regains focus.
 */
package com.ralnovik.nightchase;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen awake
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hide system bars
        hideBars();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus does nothing, and each regained focus reapplies the hiding.
        if (hasFocus) hideBars();
    }

    private void hideBars() {
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat ctrl =
            WindowCompat.getInsetsController(getWindow(), decorView);
        ctrl.hide(WindowInsetsCompat.Type.systemBars());
        // Swiping from an edge shows the bars only briefly, after which they hide again on their
        // own.
        ctrl.setSystemBarsBehavior(
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        );
    }
}
