/*
 * Small helpers: a pass-through for a loading dialog and an MD5 hex digest of UTF-8 text.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyUtils {

    /**
     * 加载中的对话框（未显示，调用方自己 show/dismiss）。
     */
    public static AlertDialog getloginDialog(Context context) {
        return DialogUtils.getProgressLoadingDialog(context);
    }

    /**
     * UTF-8 文本的 MD5，32 位小写十六进制。
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0–255 so %02x prints two digits:
                // byte -1 becomes "ff", byte 10 becomes "0a"; 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so callers need no try/catch.
            throw new IllegalStateException(e);
        }
    }
}
