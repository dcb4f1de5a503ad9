/*
 * Keeps bookmarks in one SQLite table and returns them as BookMark beans. Each method is
 * synchronized on the helper and returns early for a null account, and also for a null url
 * wherever the url is matched, so nulls never reach SQL. add inserts without checking for an
 * existing row: if one url is added twice, find returns the older row and delete removes both.
 */
package org.cocos2dx.cpp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.cocos2dx.cpp.bean.BookMark;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookmarks (account, title, url, alias), kept per account. A bookmark is identified by its
 * account and url.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "tz_bookmark.db";
    private static final int VERSION = 1;
    private static final String TABLE = "bookmark";

    private static final String C_ACCOUNT = "account";
    private static final String C_TITLE = "title";
    private static final String C_URL = "url";
    private static final String C_ALIAS = "alias";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement _id fixes the insertion order that getList and find sort by.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_ACCOUNT + " TEXT NOT NULL, "
                + C_TITLE + " TEXT, "
                + C_URL + " TEXT, "
                + C_ALIAS + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * title, url and alias may be null; only the account column is NOT NULL.
     */
    public synchronized void add(String account, String title, String url, String alias) {
        if (account == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(C_ACCOUNT, account);
        values.put(C_TITLE, title);
        values.put(C_URL, url);
        values.put(C_ALIAS, alias);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The account's bookmarks in the order they were added. Never null.
     */
    public synchronized List<BookMark> getList(String account) {
        List<BookMark> list = new ArrayList<>();
        if (account == null) {
            return list;
        }
        // The account is passed as a selection argument, not spliced into the SQL, so quotes in it
        // need no escaping.
        Cursor c = getReadableDatabase().query(TABLE, null, C_ACCOUNT + " = ?", new String[]{account},
                null, null, "_id ASC");
        // finally closes the cursor even when read throws on a missing column.
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * The account's bookmark of url, or null. title is not compared: one page is one bookmark,
     * whatever its title.
     */
    public synchronized BookMark find(String account, String title, String url) {
        if (account == null || url == null) {
            return null;
        }
        Cursor c = getReadableDatabase().query(TABLE, null, C_ACCOUNT + " = ? AND " + C_URL + " = ?",
                new String[]{account, url}, null, null, "_id ASC");
        try {
            // Only the first row in _id order is returned; rows 3 and 7 holding one url give row
            // 3.
            return c.moveToFirst() ? read(c) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Removes the account's bookmark of url.
     */
    public synchronized void delete(String account, String url) {
        if (account == null || url == null) {
            return;
        }
        // Removes every row matching both values, duplicates included.
        getWritableDatabase().delete(TABLE, C_ACCOUNT + " = ? AND " + C_URL + " = ?", new String[]{account, url});
    }

    /**
     * Removes all of the account's bookmarks.
     */
    public synchronized void deleteAll_marks(String account) {
        if (account == null) {
            return;
        }
        // Bookmarks of other accounts are untouched.
        getWritableDatabase().delete(TABLE, C_ACCOUNT + " = ?", new String[]{account});
    }

    /**
     * Reads by column name; a NULL column comes back as a null string.
     */
    private static BookMark read(Cursor c) {
        BookMark mark = new BookMark();
        mark.setAccount(c.getString(c.getColumnIndexOrThrow(C_ACCOUNT)));
        mark.setTitle(c.getString(c.getColumnIndexOrThrow(C_TITLE)));
        mark.setUrl(c.getString(c.getColumnIndexOrThrow(C_URL)));
        mark.setAlias(c.getString(c.getColumnIndexOrThrow(C_ALIAS)));
        return mark;
    }
}
