/*
 * Holds app-wide constants: a preferences key, a request time limit and an HTTP cache folder
 * inside the app's cache directory.
 */
package com.peltarix.meishiyiyun.hospitalapp.application;

import java.io.File;

/**
 * PATH_CACHE is built when this class loads, so MyApplication.applicationContext must already be
 * set by then.
 */
public class Constants {

    //SharedPreferences ========================================================================================
    public static final String SP_NO_IMAGE = "no_image";

    //HttpConstant ==================================================================================================

    /**
     * 最大请求等待时间
     */
    public static final int MAX_REQUEST_TIME = 2000;

    /**
     * 缓存路径
     */
    public static final String PATH_CACHE = MyApplication.applicationContext.getCacheDir()
            .getAbsolutePath() + File.separator + "HttpCache";


}
