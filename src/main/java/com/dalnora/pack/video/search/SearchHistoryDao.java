package com.dalnora.pack.video.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history of one user, kept in SQLite: each text once, newest first. Every change
 * (add, delete, clear) is told to the {@link DataChangeListener}.
 */
public class SearchHistoryDao {

    private static final String DB_NAME = "search_history.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "records";

    private final RecordsHelper helper;
    private final String username;
    private DataChangeListener dataChangeListener;

    /**
     * @param username whose history this is; each user has their own records
     */
    public SearchHistoryDao(Context context, String username) {
        this.helper = new RecordsHelper(context.getApplicationContext());
        this.username = username;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Adds text as the newest record; an existing record of the same text moves to the top.
     */
    public synchronized void addRecord(String text) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{username, text});
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("keyword", text);
        db.insert(TABLE, null, values);
        notifyDataChanged();
    }

    /**
     * The newest records first, at most limit of them.
     */
    public synchronized List<String> getRecords(int limit) {
        List<String> records = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"keyword"},
                "username = ?", new String[]{username}, null, null, "_id DESC", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                records.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public synchronized void deleteRecord(String text) {
        helper.getWritableDatabase().delete(TABLE, "username = ? AND keyword = ?", new String[]{username, text});
        notifyDataChanged();
    }

    public synchronized void deleteAllRecords() {
        helper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
        notifyDataChanged();
    }

    /**
     * Closes the database; a later call opens it again.
     */
    public synchronized void close() {
        helper.close();
    }

    /**
     * Drops the listener, so a finished screen is no longer told of changes.
     */
    public void release() {
        dataChangeListener = null;
    }

    private void notifyDataChanged() {
        DataChangeListener listener = dataChangeListener;
        if (listener != null) {
            listener.notifyDataChanged();
        }
    }

    public interface DataChangeListener {
        void notifyDataChanged();
    }

    private static final class RecordsHelper extends SQLiteOpenHelper {

        RecordsHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "username TEXT NOT NULL, keyword TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
