/*
 * SQLite helper for the notification log database, which holds one "notifications" table with an
 * autoincrement id and text columns entry_id, entry and updated_at.
 */
package li.yapp.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 通知ログを保持するDB
 */

public class YLNotificationLog extends SQLiteOpenHelper {
    public static final String TABLE = "notifications";
    public static final String DB_NAME = "notification_log.sqlite";
    public static final int DB_VERSION = 2;

    public YLNotificationLog(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE + "(id integer primary key autoincrement,entry_id text,entry text,updated_at text);");
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so existing log rows are
        // lost.
        db.execSQL("drop table " + TABLE);
        onCreate(db);
    }
}
