package com.eldaza.chezhubang.android.base.rn.core.bundle.records;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * bundle 记录库 db_bundle
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    static final String TABLE = "bundle";

    public DatabaseHelper(Context context) {
        super(context, "db_bundle", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, version_name TEXT, main_index_file_name TEXT,"
                + " type INTEGER, deploy INTEGER, source_uri TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
