/*
 * Works out the paths of the images, files and crash folders under a cache root, and creates those
 * folders. Each getter rebuilds its path on every call through getROOT_FOLDER. Calling initAPPFile
 * early makes sure all three folders exist before anything writes to them.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.File;

public class FilePathUtils {

    public static final String IMAGES_FOLDER = "images";
    public static final String FILES_FOLDER = "files";
    public static final String CRASH_FOLDER = "crash";

    /**
     * Uses the external cache when the platform reports one and falls back to the internal cache
     * otherwise, so paths can move if external storage appears or vanishes between calls.
     */
    private static String getROOT_FOLDER( @NonNull Context context) {
        return context.getExternalCacheDir() != null ? context.getExternalCacheDir().getPath() :
                context.getCacheDir().getPath();
    }

    public static String getIMAGES_FOLDER(@NonNull Context context) {
        return getROOT_FOLDER(context) + File.separator + IMAGES_FOLDER;
    }

    public static String getFILES_FOLDER( @NonNull Context context) {
        return getROOT_FOLDER(context) + File.separator + FILES_FOLDER;
    }

    public static String getCRASH_FOLDER( @NonNull Context context) {
        return getROOT_FOLDER(context) + File.separator + CRASH_FOLDER;
    }

    public static void initAPPFile( @NonNull Context context) {
        File fileImages = new File(getIMAGES_FOLDER(context));
        File fileFiles = new File(getFILES_FOLDER(context));
        File fileCrash = new File(getCRASH_FOLDER(context));

        // A regular file already at the path makes mkdirs fail, and its boolean result is ignored.
        if (!fileImages.exists() || !fileImages.isDirectory()) {
            fileImages.mkdirs();
        }

        if (!fileFiles.exists() || !fileFiles.isDirectory()) {
            fileFiles.mkdirs();
        }

        if (!fileCrash.exists() || !fileCrash.isDirectory()) {
            fileCrash.mkdirs();
        }
    }


}
