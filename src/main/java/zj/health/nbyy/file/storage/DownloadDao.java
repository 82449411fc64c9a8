/*
 * Opens download.db through SQLiteOpenHelper and stores one row per pending download, keyed by
 * URL. find returns each matching row as a map from column name to string value, so userId comes
 * back as text.
 */
package zj.health.nbyy.file.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The downloads not yet finished, kept in SQLite: each a map of "url", "name" and "userId".
 */
public class DownloadDao extends SQLiteOpenHelper {
	private DownloadDao(Context context) {
		super(context, "download.db", null, 1);
	}

	public static DownloadDao getInstance(Context context) {
		// Each call builds a new helper on the application context, so the helper never holds an
		// Activity.
		return new DownloadDao(context.getApplicationContext());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table download (url text primary key, name text, userId text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insert(String url, String name, int userId) {
		ContentValues values = new ContentValues();
		values.put("url", url);
		values.put("name", name);
		// userId is stored as text so that findByUser can match the string it is given.
		values.put("userId", String.valueOf(userId));
		// url is the primary key, so inserting a URL that is already stored adds no row;
		// SQLiteDatabase.insert then returns -1 instead of throwing.
		getWritableDatabase().insert("download", null, values);
	}

	public void deleteByUrl(String url) {
		getWritableDatabase().delete("download", "url = ?", new String[] { url });
	}

	public List findByUrl(String url) {
		return find("url = ?", url);
	}

	public List findByUser(String userId) {
		return find("userId = ?", userId);
	}

	private List find(String where, String value) {
		List list = new ArrayList();
		Cursor c = getReadableDatabase().query("download", null, where, new String[] { value }, null, null, null);
		while (c.moveToNext()) {
			Map row = new HashMap();
			for (int i = 0; i < c.getColumnCount(); i++)
				row.put(c.getColumnName(i), c.getString(i));
			list.add(row);
		}
		c.close();
		return list;
	}
}
