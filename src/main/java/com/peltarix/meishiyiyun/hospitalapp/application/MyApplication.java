/*
 * Runs once per process, before any activity. It publishes itself as a static Context, then starts
 * the push and chat SDKs and prepares the app directories, in that order.
 */
package com.peltarix.meishiyiyun.hospitalapp.application;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.peltarix.meishiyiyun.hospitalapp.utils.FilePathUtils;

/**
 * 应用入口：保存全局 Context，启动推送、聊天，并建好缓存目录。
 */
public class MyApplication extends Application {

    /**
     * Holds the application object rather than an activity, so keeping it static does not keep any
     * screen alive.
     */
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK and directory setup, so code reached from there can already use it.
        applicationContext = this;
        //推送
        JPushInterface.init(this);
        //聊天
        EMClient.getInstance().init(this);
        //images、files、crash 目录
        FilePathUtils.initAPPFile(this);
    }
}
