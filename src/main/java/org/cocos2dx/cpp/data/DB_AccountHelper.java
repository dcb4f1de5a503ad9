/*
 * Keeps saved accounts in one SQLite table, where the UNIQUE account column allows one row per
 * account. add looks the account up with findBean and then either updates it or inserts a new row;
 * both paths stamp last_used with nextUsed, and getList sorts on that stamp. The methods are
 * synchronized on the helper, and because Java monitors are reentrant, add can call findBean and
 * update while holding the lock. With A stamped 1 and B stamped 2, an update of A stamps it 3 and
 * getList returns A, B.
 */
package org.cocos2dx.cpp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.cocos2dx.cpp.bean.AccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved accounts (account, MD5 of the password, nick, uid, sid, url), one row per account.
 * getList() returns the most recently used account first: every add or update of an account
 * marks it as the latest used.
 */
public class DB_AccountHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "tz_account.db";
    private static final int VERSION = 1;
    private static final String TABLE = "account";

    private static final String C_ACCOUNT = "account";
    private static final String C_PASSWORD = "password";
    private static final String C_NICK = "nick";
    private static final String C_UID = "uid";
    private static final String C_SID = "sid";
    private static final String C_URL = "url";
    /** Grows on every add/update; the highest value is the last used account. */
    private static final String C_USED = "last_used";

    public DB_AccountHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_ACCOUNT + " TEXT NOT NULL UNIQUE, "
                + C_PASSWORD + " TEXT, "
                + C_NICK + " TEXT, "
                + C_UID + " TEXT, "
                + C_SID + " TEXT, "
                + C_URL + " TEXT, "
                + C_USED + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private long nextUsed(SQLiteDatabase db) {
        // An aggregate query always gives one row; on an empty table MAX is NULL, which the cursor
        // reads as 0, so the first stamp is 1.
        Cursor c = db.rawQuery("SELECT MAX(" + C_USED + ") FROM " + TABLE, null);
        try {
            return c.moveToFirst() ? c.getLong(0) + 1 : 1;
        } finally {
            c.close();
        }
    }

    /**
     * Skipping nulls lets update keep stored values, so no column can be set back to null through
     * update.
     */
    private static void putIfNotNull(ContentValues values, String column, String value) {
        if (value != null) {
            values.put(column, value);
        }
    }

    /**
     * Saves an account. If it is saved already, its non-null values are updated instead. The
     * callers check the number of saved accounts themselves.
     */
    public synchronized void add(String account, String password, String nick, String uid, String sid, String url) {
        if (account == null) {
            return;
        }
        // An existing row is updated instead, since a second insert would fail against the UNIQUE
        // constraint.
        if (findBean(account) != null) {
            update(account, password, nick, uid, sid, url);
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(C_ACCOUNT, account);
        // Unlike update, the insert stores nulls as given.
        values.put(C_PASSWORD, password);
        values.put(C_NICK, nick);
        values.put(C_UID, uid);
        values.put(C_SID, sid);
        values.put(C_URL, url);
        // The stamp is read in the same synchronized call as the write, so successive calls on
        // this helper get increasing stamps.
        values.put(C_USED, nextUsed(db));
        db.insert(TABLE, null, values);
    }

    /**
     * Changes only the columns whose argument is non-null, and marks the account as the latest
     * used.
     */
    public synchronized void update(String account, String password, String nick, String uid, String sid, String url) {
        if (account == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        putIfNotNull(values, C_PASSWORD, password);
        putIfNotNull(values, C_NICK, nick);
        putIfNotNull(values, C_UID, uid);
        putIfNotNull(values, C_SID, sid);
        putIfNotNull(values, C_URL, url);
        // The stamp is set even when every other argument is null; for an account with no row,
        // nothing is updated and nothing is inserted.
        values.put(C_USED, nextUsed(db));
        db.update(TABLE, values, C_ACCOUNT + " = ?", new String[]{account});
    }

    /**
     * The saved account, or null.
     */
    public synchronized AccountInfo findBean(String account) {
        if (account == null) {
            return null;
        }
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.query(TABLE, null, C_ACCOUNT + " = ?", new String[]{account}, null, null, null);
        try {
            return c.moveToFirst() ? read(c) : null;
        } finally {
            c.close();
        }
    }

    /**
     * All saved accounts, the most recently used first. Never null.
     */
    public synchronized List<AccountInfo> getList() {
        List<AccountInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Ties on last_used are broken by _id, newest row first.
        Cursor c = db.query(TABLE, null, null, null, null, null, C_USED + " DESC, _id DESC");
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public synchronized void delete(String account) {
        if (account == null) {
            return;
        }
        // Remaining stamps are not renumbered, so the other accounts keep their relative order.
        getWritableDatabase().delete(TABLE, C_ACCOUNT + " = ?", new String[]{account});
    }

    /**
     * last_used is not copied into the bean; only getList's ordering reflects it.
     */
    private static AccountInfo read(Cursor c) {
        AccountInfo info = new AccountInfo();
        info.setAccount(c.getString(c.getColumnIndexOrThrow(C_ACCOUNT)));
        info.setPassword(c.getString(c.getColumnIndexOrThrow(C_PASSWORD)));
        info.setNick(c.getString(c.getColumnIndexOrThrow(C_NICK)));
        info.setUid(c.getString(c.getColumnIndexOrThrow(C_UID)));
        info.setSid(c.getString(c.getColumnIndexOrThrow(C_SID)));
        info.setUrl(c.getString(c.getColumnIndexOrThrow(C_URL)));
        return info;
    }
}
