package com.peltarix.meishiyiyun.hospitalapp.userinfo.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;

/**
 * 聊天对象的昵称和头像缓存（id → 昵称、头像），存在本机 SQLite 的 userinfo_cache.db 里。
 */
public class UserInfoCacheSvc {

    private static final String TABLE_NAME = "user_info";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NICK = "nick_name";
    private static final String COLUMN_AVATAR = "avatar";

    /**
     * 新增或覆盖一个 id 的昵称和头像。
     */
    public static void createOrUpdate(String id, String nickName, String avatar) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, id);
        values.put(COLUMN_NICK, nickName);
        values.put(COLUMN_AVATAR, avatar);
        DbOpenHelper helper = new DbOpenHelper(MyApplication.applicationContext);
        helper.getWritableDatabase().replace(TABLE_NAME, null, values);
        helper.close();
    }

    /**
     * 该 id 的昵称，没有记录时为 null。
     */
    public static String getNickName(String id) {
        DbOpenHelper helper = new DbOpenHelper(MyApplication.applicationContext);
        Cursor cursor = helper.getReadableDatabase().query(TABLE_NAME, new String[]{COLUMN_NICK},
                COLUMN_ID + " = ?", new String[]{id}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            helper.close();
        }
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context) {
            super(context, "userinfo_cache.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE_NAME + " ("
                    + COLUMN_ID + " text primary key, "
                    + COLUMN_NICK + " text, "
                    + COLUMN_AVATAR + " text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
