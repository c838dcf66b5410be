/*
 * Each matching broadcast opens a new MySqlHelper, inserts one row and closes it, so no database
 * handle outlives onReceive; broadcasts with any other action are ignored.
 */
package com.peltarix.meishiyiyun.hospitalapp.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.peltarix.meishiyiyun.hospitalapp.sql.MySqlHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 推送通知接收: saves each received notification (title, content, time) into news_item_data,
 * which NewsActivity (消息中心) lists.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            ContentValues values = new ContentValues();
            values.put("title", intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            values.put("content", intent.getStringExtra(JPushInterface.EXTRA_ALERT));
            // Uses the device clock and default time zone at receipt, to the minute, so two
            // notifications in the same minute get equal stamps.
            values.put("timeData", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            MySqlHelper mySqlHelper = new MySqlHelper(context);
            // SQLiteDatabase.insert reports failure by returning -1 instead of throwing; an absent
            // title or alert extra is stored as NULL.
            mySqlHelper.getWritableDatabase().insert("news_item_data", null, values);
            mySqlHelper.close();
        }
    }
}
