package com.aries.ui.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

/** Stand-in for the UI library's status bar helper (not served by a registry). */
public class StatusBarUtil {
    /** Dark status bar icons on the window; false when the system can't show them. */
    public static boolean setStatusBarDarkMode(Window window) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
