/*
 * Thin wrappers over the single private preferences file "config"; every call fetches it by name,
 * and each write commits immediately.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户数据（uid、name、img、sex…）都存在同一个偏好文件里。
 */
public class SharePrefUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread and returns a success flag that is
        // discarded here.
        getSp(context).edit().putString(key, value).commit();
    }

    public static void saveInt(Context context, String key, int value) {
        // A key saved with saveInt cannot be read back with getString: SharedPreferences throws
        // ClassCastException on a type mismatch.
        getSp(context).edit().putInt(key, value).commit();
    }

    /**
     * 清空全部（退出登录时用）。
     */
    public static void clear(Context context) {
        getSp(context).edit().clear().commit();
    }
}
