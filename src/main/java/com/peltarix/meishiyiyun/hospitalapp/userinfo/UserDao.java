/*
 * Keeps chat contacts in a one-table SQLite database keyed by username, with a write that inserts
 * or replaces and a read that returns the stored nickname. Each public method opens the database
 * through its helper and closes the helper when it finishes, so no connection stays open between
 * calls and every call pays the open cost.
 */
package com.peltarix.meishiyiyun.hospitalapp.userinfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天联系人（用户名、昵称、头像），存在本机 SQLite 的 contacts.db 里。
 */
public class UserDao {

    private static final String TABLE_NAME = "contacts";
    private static final String COLUMN_USERNAME = "username";
    private static final String COLUMN_NICK = "nick";
    private static final String COLUMN_AVATAR = "avatar";

    private final DbOpenHelper helper;

    public UserDao(Context context) {
        helper = new DbOpenHelper(context);
    }

    /**
     * 保存联系人，同一用户名再次保存时覆盖昵称和头像。
     */
    public void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_USERNAME, user.getUsername());
        values.put(COLUMN_NICK, user.getNickname());
        values.put(COLUMN_AVATAR, user.getAvatar());
        // replace runs INSERT OR REPLACE, so an existing row with this username is deleted and
        // rewritten whole; a null nickname or avatar in user overwrites the old value rather than
        // keeping it.
        helper.getWritableDatabase().replace(TABLE_NAME, null, values);
        helper.close();
    }

    /**
     * 该用户名的昵称，没有记录时为 null。
     */
    public String getNickName(String username) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE_NAME, new String[]{COLUMN_NICK},
                COLUMN_USERNAME + " = ?", new String[]{username}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed before the helper so its database is still open while the
            // cursor is released.
            cursor.close();
            helper.close();
        }
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context) {
            super(context, "contacts.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE_NAME + " ("
                    + COLUMN_USERNAME + " text primary key, "
                    + COLUMN_NICK + " text, "
                    + COLUMN_AVATAR + " text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
