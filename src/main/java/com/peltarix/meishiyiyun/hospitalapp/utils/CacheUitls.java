/*
 * Measures and empties the app's internal cache directory and, when present, the external one.
 * Sizing and deletion both walk the tree recursively through listFiles; sizes are summed in bytes,
 * then scaled by 1024 into a two-decimal string.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存：应用的 cache 目录和外部 cache 目录。
 */
public class CacheUitls {

    /**
     * 两个缓存目录的总大小，如 "0K"、"12.35KB"、"1.20MB"。
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            size += getFolderSize(externalCacheDir);
        }
        return getFormatSize(size);
    }

    /**
     * 删除两个缓存目录里的全部内容（目录本身留着）。
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            deleteContents(externalCacheDir);
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            // Runs after the recursive call so a directory is already empty when delete is tried,
            // since File.delete fails on non-empty directories; its boolean result is not checked.
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file or an unreadable path, so this yields the
            // file's length, or 0 if it does not exist.
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Example: 12646 bytes is about 12.35 KB, giving "12.35KB"; 1258291 bytes is about 1.19999 MB,
     * rounding to "1.20MB"; anything under 1024 bytes becomes "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        // new BigDecimal(double) takes the exact binary value before rounding half up, and
        // toPlainString keeps scientific notation out of the text.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
