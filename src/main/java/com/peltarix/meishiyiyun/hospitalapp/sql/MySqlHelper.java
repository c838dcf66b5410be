/*
 * Opens the SQLite database newdata at version 2 and creates its single table, news_item_data,
 * when the database file is first made.
 */
package com.peltarix.meishiyiyun.hospitalapp.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySqlHelper extends SQLiteOpenHelper {
    public MySqlHelper(Context context) {
        super(context, "newdata", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite does not enforce varchar lengths, so the (10) sizes do not truncate longer text.
        db.execSQL("create table news_item_data(id integer primary key autoincrement," +
                "title varchar(10), " +
                "content varchar(10),"+
                "timeData varchar(10))" );
    }

    /**
     * An existing older database keeps its schema unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}
