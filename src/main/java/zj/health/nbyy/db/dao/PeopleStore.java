/*
 * Keeps booked-for people in the people table of people.db, opened through an inline
 * SQLiteOpenHelper. Callers must call open before queryAll, insert or delete, since those use the
 * db field that open sets, and close releases the helper's database.
 */
package zj.health.nbyy.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import zj.health.nbyy.file.record.CachedRecord;

/**
 * The people one has booked for (name and ID card), kept in a local SQLite database.
 */
public class PeopleStore {
	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public PeopleStore(Context context) {
		helper = new SQLiteOpenHelper(context, "people.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// The UNIQUE idcard column is what lets insert replace a person already stored.
				db.execSQL("CREATE TABLE people (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, idcard TEXT UNIQUE)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int from, int to) {
			}
		};
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	public List queryAll() {
		List list = new ArrayList();
		Cursor c = db.rawQuery("SELECT _id, name, idcard FROM people ORDER BY _id", null);
		while (c.moveToNext())
			list.add(new CachedRecord(c.getInt(0), c.getString(1), c.getString(2)));
		c.close();
		return list;
	}

	/** Adds a person, or renames the one with the same ID card. */
	public void insert(String name, String idCard) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("idcard", idCard);
		// CONFLICT_REPLACE deletes the old row with the same ID card and inserts a new one. The
		// person therefore gets a new _id and moves to the end of queryAll's order, which sorts by
		// _id.
		db.insertWithOnConflict("people", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void delete(int id) {
		db.delete("people", "_id = ?", new String[] { String.valueOf(id) });
	}
}
