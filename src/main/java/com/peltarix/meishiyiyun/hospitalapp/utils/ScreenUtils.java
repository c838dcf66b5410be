/*
 * Reads screen pixel sizes from the context's display metrics and looks up the system status and
 * navigation bar heights by resource name.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度，系统没有这个尺寸时为 0。
     */
    public static int getStatusHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    /**
     * 导航栏高度，系统没有这个尺寸时为 0。
     */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimen, which is why a
        // non-positive id falls back to 0 instead of calling getDimensionPixelSize.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
