/*
 * Shows a short toast of the given text through MyApplication's shared context, so callers need no
 * Context of their own.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import android.widget.Toast;

import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.applicationContext, msg, Toast.LENGTH_SHORT).show();
    }
}
