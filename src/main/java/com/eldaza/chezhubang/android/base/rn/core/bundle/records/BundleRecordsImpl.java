package com.eldaza.chezhubang.android.base.rn.core.bundle.records;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * BundleRecords 存在 SQLite（db_bundle）
 */
public class BundleRecordsImpl implements BundleRecords {
    private final DatabaseHelper mHelper;

    public BundleRecordsImpl(DatabaseHelper helper) {
        mHelper = helper;
    }

    @Override
    public synchronized Item query(String name) {
        try (Cursor c = mHelper.getReadableDatabase().query(DatabaseHelper.TABLE,
                new String[]{"name", "version_name", "main_index_file_name", "type", "deploy", "source_uri"},
                "name=?", new String[]{name}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            Item item = new Item();
            item.setName(c.getString(0));
            item.setVersionName(c.getString(1));
            item.setMainIndexFileName(c.getString(2));
            item.setType(c.getInt(3));
            item.setDeploy(c.getInt(4) == 1);
            item.setSourceUri(c.getString(5));
            return item;
        }
    }

    @Override
    public synchronized void insert(Item item) {
        ContentValues values = new ContentValues();
        values.put("name", item.getName());
        values.put("version_name", item.getVersionName());
        values.put("main_index_file_name", item.getMainIndexFileName());
        values.put("type", item.type());
        values.put("deploy", item.isDeploy() ? 1 : 0);
        values.put("source_uri", item.sourceUri());
        mHelper.getWritableDatabase().insertWithOnConflict(DatabaseHelper.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
