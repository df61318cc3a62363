package app.client.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import strings.StringDecoder;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 10;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseHelper(Context context, String name) {
        this(context, name, DB_VERSION);
    }

    public DatabaseHelper(Context context) {
        this(context, "");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        String secondSql = StringDecoder.decodeBase64Field("");
        String firstSql = StringDecoder.decodeBase64Field("");
        try {
            db.execSQL(firstSql);
            db.execSQL(secondSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(StringDecoder.decodeBase64Field(""));
        onCreate(db);
    }
}
