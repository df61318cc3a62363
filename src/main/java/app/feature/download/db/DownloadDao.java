/*
 * Stores download records in a SQLite table reached through DatabaseHelper, one row per download
 * keyed by its URL. Each public method takes the static LOCK, reopens the database handle if an
 * earlier call closed it, does its work in one transaction and then closes the handle again. So
 * the handle is closed between calls and every method must reopen it first. insert either patches
 * an existing row for the URL or writes a full row built by putData, and query turns every row
 * back into a DownloadInfo.
 */
package app.feature.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.client.core.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public class DownloadDao {
	public static final String STATUS_COLUMN = "status";
	public static final String PKG_COLUMN = "pkg";
	public static final String SIZE_COLUMN = "size";
	public static final String NAME_COLUMN = "name";
	public static final String DOWNLOAD_TABLE = "download";
	public static final String URL_COLUMN = "url";
	public static final String TYPE_COLUMN = "type";
	public static final String PATH_COLUMN = "path";
	/**
	 * Zero-length array used only as a monitor; being static, it serializes database access across
	 * all DownloadDao instances, not just within one.
	 */
	public static final byte LOCK[] = new byte[0];
	/**
	 * Projection used by both query calls: the URL column, the package column and five names
	 * obtained from StringDecoder, matching the seven keys written by putData.
	 */
	public static final String COLUMNS[] = new String[] {
		URL_COLUMN,
		StringDecoder.decodeBase64Field(""),
		StringDecoder.decodeBase64Field(""),
		StringDecoder.decodeBase64Field(""),
		StringDecoder.decodeBase64Field(""),
		StringDecoder.decodeBase64Field(""),
		PKG_COLUMN
	};
	private Context mContext;
	private DatabaseHelper dbHelper;
	/**
	 * Opened in the constructor, but every method closes it in its finally block, so it is often
	 * closed between calls.
	 */
	private SQLiteDatabase db;
	
	public DownloadDao(Context context) {
		mContext = context;
		dbHelper = new DatabaseHelper(mContext);
		db = dbHelper.getWritableDatabase();
	}
	
	/**
	 * Maps all seven persisted fields of the record into ContentValues, including empty or null
	 * ones, so a replace with the result overwrites every column; returns null for a null record.
	 */
	public ContentValues putData(DownloadInfo downloadInfo) {
		String url = null, type = null, name = null, size = null, status = null, path = null;
		if (downloadInfo == null) {
			return null;
		}
        ContentValues values = new ContentValues();
        url = downloadInfo.getUrl();
        values.put(URL_COLUMN, url);
        type = downloadInfo.getType();
        values.put(StringDecoder.decodeBase64Field(""), type);
        name = downloadInfo.getName();
        values.put(StringDecoder.decodeBase64Field(""), name);
        size = downloadInfo.getSize();
        values.put(StringDecoder.decodeBase64Field(""), size);
        status = downloadInfo.getStatus();
        values.put(StringDecoder.decodeBase64Field(""), status);
        path = downloadInfo.getPath();
        values.put(StringDecoder.decodeBase64Field(""), path);
        values.put(PKG_COLUMN, downloadInfo.getPackageName());
        return values;
	}
	
	/**
	 * Upserts by URL; a null record is ignored, and any exception is swallowed, so callers get no
	 * signal that the write failed.
	 */
	public void insert(DownloadInfo downloadInfo) {
		if (downloadInfo == null) {
			return;
		}
		Cursor cursor = null;
		try {
			synchronized (LOCK) {
				// Needed because the previous call on this DAO closed the handle in its finally
				// block.
				if (!(db.isOpen())) {
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				// Looks for rows whose selection argument is the record's URL, to choose between
				// patching and writing a full row.
				cursor = db.query(StringDecoder.decodeBase64Field(""), COLUMNS, StringDecoder.decodeBase64Field(""), new String[] {downloadInfo.getUrl()}, null, null, null);
				if (cursor.getCount() > 0) {
					ContentValues values = new ContentValues();
					// Existing row: only non-empty fields are copied, so the defaults from a fresh
					// DownloadInfo ("") leave stored values untouched; name is never changed on
					// this path.
					if (!(TextUtils.isEmpty(downloadInfo.getStatus()))) {
						values.put(StringDecoder.decodeBase64Field(""), downloadInfo.getStatus());
					}
					if (!(TextUtils.isEmpty(downloadInfo.getSize()) || "".equals(downloadInfo.getSize()))) {
						values.put(StringDecoder.decodeBase64Field(""), downloadInfo.getSize());
					}
					if (!(TextUtils.isEmpty(downloadInfo.getType()))) {
						values.put(StringDecoder.decodeBase64Field(""), downloadInfo.getType());
					}
					if (!(TextUtils.isEmpty(downloadInfo.getPackageName()))) {
						values.put(PKG_COLUMN, downloadInfo.getPackageName());
					}
					if (!(TextUtils.isEmpty(downloadInfo.getPath()))) {
						values.put(StringDecoder.decodeBase64Field(""), downloadInfo.getPath());
					}
					db.update(StringDecoder.decodeBase64Field(""), values,
							 StringDecoder.decodeBase64Field("")
							 , new String[] {downloadInfo.getUrl()});
				} else {
					// No matching row: every field is written through putData, including empty
					// strings.
					ContentValues values = putData(downloadInfo);
					db.replace(StringDecoder.decodeBase64Field(""), null, values);
				}
				// Reached only if no exception was thrown; otherwise endTransaction in the finally
				// block rolls back the update or replace.
				db.setTransactionSuccessful();
			}
		} catch (Exception e) {
			// failures are ignored; the transaction is ended below
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			if (db.isOpen()) {
				db.close();
			}
		}
	}
	
	/**
	 * Returns every stored row as a new DownloadInfo; on an exception it returns the rows read
	 * before the failure, possibly none.
	 */
	public List<DownloadInfo> query() {
		synchronized (LOCK) {
			List<DownloadInfo> list = new ArrayList<DownloadInfo>();
			Cursor cursor = null;
			try {
				if (!(db.isOpen())) {
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				cursor = db.query(StringDecoder.decodeBase64Field(""), COLUMNS, null, null, null, null, null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					DownloadInfo downloadInfo = new DownloadInfo();
					downloadInfo.setUrl(cursor.getString(cursor.getColumnIndex(URL_COLUMN)));
	                downloadInfo.setType(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Field(""))));
	                downloadInfo.setSize(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Field(""))));
	                downloadInfo.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Field(""))));
	                downloadInfo.setStatus(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Field(""))));
	                downloadInfo.setPath(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeBase64Field(""))));
	                downloadInfo.setPackageName(cursor.getString(cursor.getColumnIndex(PKG_COLUMN)));
	                // Inserting at index 0 reverses cursor order: rows read as A, B, C come back
	                // as [C, B, A].
	                list.add(0, downloadInfo);
	                cursor.moveToNext();
				}
				// Only the seven persisted fields are filled in; the rest keep DownloadInfo's
				// constructor defaults.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				 e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				db.endTransaction();
	            if (db.isOpen()) {
	            	db.close();
	            }
			}
			return list;
		}
	}
	
	/**
	 * Deletes the rows selected by the decoded where clause with url as its argument; errors roll
	 * back silently.
	 */
	public void clear(String url) {
		synchronized (LOCK) {
			try {
				if (!(db.isOpen())) {
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				String where = StringDecoder.decodeBase64Field("");
				String[] whereArgs = new String[] {url};
				db.delete(StringDecoder.decodeBase64Field(""), where, whereArgs);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// failures are ignored; the transaction is ended below
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}
	
	/**
	 * A null where clause makes SQLiteDatabase.delete remove every row in the table.
	 */
	public void clear() {
		synchronized (LOCK) {
			try {
				if (!(db.isOpen())) {
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				db.delete(StringDecoder.decodeBase64Field(""), null, null);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// failures are ignored; the transaction is ended below
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}
	
	/**
	 * Patches the rows selected by the given url, not by downloadInfo's own URL, using the same
	 * non-empty field rule as insert. A null downloadInfo throws inside the try, so nothing
	 * changes.
	 */
	public void update(String url, DownloadInfo downloadInfo) {
		synchronized (LOCK) {
			try {
				if (!(db.isOpen())) {
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();
				// If every field is empty, values stays empty and SQLiteDatabase.update throws;
				// the catch swallows it and the transaction rolls back.
				if (!(TextUtils.isEmpty(downloadInfo.getStatus()))) {
					values.put(StringDecoder.decodeBase64Field(""), downloadInfo.getStatus());
				}
				if (!(TextUtils.isEmpty(downloadInfo.getSize()) || "".equals(downloadInfo.getSize()))) {
					values.put(StringDecoder.decodeBase64Field(""), downloadInfo.getSize());
				}
				if (!(TextUtils.isEmpty(downloadInfo.getType()))) {
					values.put(StringDecoder.decodeBase64Field(""), downloadInfo.getType());
				}
				if (!(TextUtils.isEmpty(downloadInfo.getPackageName()))) {
					values.put(PKG_COLUMN, downloadInfo.getPackageName());
				}
				if (!(TextUtils.isEmpty(downloadInfo.getPath()))) {
					values.put(StringDecoder.decodeBase64Field(""), downloadInfo.getPath());
				}
				db.update(StringDecoder.decodeBase64Field(""), values,
						 StringDecoder.decodeBase64Field(""),  new String[] {url});
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// failures are ignored; the transaction is ended below
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}
	
	/**
	 * Sets only the status of the rows selected by url.
	 */
	public void updateStatus(String url, String status) {
		synchronized (LOCK) {
			try {
				if (!(db.isOpen())) {
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();
				// A null status leaves values empty, so update throws and nothing is written; an
				// empty string, unlike in update, is still stored.
				if (status != null) {
					values.put(StringDecoder.decodeBase64Field(""), status);
				}
				db.update(StringDecoder.decodeBase64Field(""), values,
						 StringDecoder.decodeBase64Field(""),  new String[] {url});
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// failures are ignored; the transaction is ended below
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}
	
	/**
	 * Sets status and size together for the rows selected by url, in one transaction.
	 */
	public void updateSize(String url, String status, String size) {
		synchronized (LOCK) {
			try {
				if (!(db.isOpen())) {
					db = dbHelper.getWritableDatabase();
				}
				db.beginTransaction();
				ContentValues values = new ContentValues();
				if (status != null) {
					values.put(StringDecoder.decodeBase64Field(""), status);
				}
				// Size uses the stricter isEmpty test, so "" is skipped while status "" is still
				// written; if both are skipped, the update throws and is swallowed.
				if (!TextUtils.isEmpty(size)){
					values.put(StringDecoder.decodeBase64Field(""), size);
				}
				db.update(StringDecoder.decodeBase64Field(""), values,
						 StringDecoder.decodeBase64Field(""),  new String[] {url});
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// failures are ignored; the transaction is ended below
			} finally {
				db.endTransaction();
				if (db.isOpen()) {
					db.close();
				}
			}
		}
	}

}
