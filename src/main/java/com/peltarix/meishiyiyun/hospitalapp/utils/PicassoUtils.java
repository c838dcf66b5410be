/*
 * Keeps one process-wide Picasso loader behind a lazily created singleton: the first newInstance
 * call builds it from its Context, and the one- and two-argument overloads fill the missing image
 * ids with 0.
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class PicassoUtils {
    private static PicassoUtils picassoUtils;

    private static Picasso picasso;
    private static int loadingImgId;
    private static int errorImageId;

    private PicassoUtils(Context context) {
        picasso = Picasso.with(context);
    }

    public static PicassoUtils newInstance(Context context) {
        return newInstance(context, 0);
    }

    public static PicassoUtils newInstance(Context context, int loadingImgId) {
        return newInstance(context, loadingImgId, 0);
    }

    public static PicassoUtils newInstance(Context context, int loadingImgId, int errorImageId) {
        // The ids are stored before the null check, so every call overwrites them, even when the
        // shared instance already exists.
        PicassoUtils.loadingImgId = loadingImgId;
        PicassoUtils.errorImageId = errorImageId;
        if (picassoUtils == null) {
            synchronized (PicassoUtils.class) {
                if (picassoUtils == null) {
                    picassoUtils = new PicassoUtils(context);
                }
            }
        }

        return picassoUtils;
    }

    public Picasso getPicasso() {
        return picasso;
    }

}
