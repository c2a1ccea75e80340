/*
 * Keeps a SQLite table of files moved into a private area, each row pairing the file's current
 * path there with its original path. savePrivateEntry adds a row, getPrivateEntries reads all rows
 * into a map from current path to original path, and deletePrivateEntry removes rows by current
 * path. A Stories table is created alongside, but none of these methods read or write it.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public final class StoriesDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "stories.db";
    private static final int DATABASE_VERSION = 1;
    private static final String PRIVATE_DATA_PATH = "private_data_path";
    private static final String PRIVATE_ID = "private_id";
    private static final String PRIVATE_MAIN_DATA_PATH = "private_main_data_path";
    private static final String STORIES_DATA = "stories_data";
    private static final String STORIES_ID = "stories_id";
    private static final String TABLE_PRIVATE = "Private";
    private static final String TABLE_STORIES = "Stories";

    public StoriesDatabase(FragmentActivity activity) {
        super(activity, "stories.db", null, 1);
    }

    /**
     * The first try returns early when the database cannot be opened or is already closed, so the
     * insert runs only on an open handle. A current path already stored is not rejected and gets a
     * second row.
     */
    public final void savePrivateEntry(String privateFileDataPath, String privatefileMainPath) {
        SQLiteDatabase writableDatabase;
        try {
            writableDatabase = getWritableDatabase();

            if (!writableDatabase.isOpen()) {
                Log.e("Database Error", "Database connection has been closed.");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(PRIVATE_DATA_PATH, privateFileDataPath);
            contentValues.put(PRIVATE_MAIN_DATA_PATH, privatefileMainPath);
            writableDatabase.insert(TABLE_PRIVATE, null, contentValues);
            writableDatabase.close();
        } catch (Exception e) {
            // insert failures are ignored
        }
    }

    /**
     * Duplicate current paths collapse to one key, and whichever row is read last wins: rows (a,
     * x) then (a, y) read in that order leave a mapped to y, since the later put replaces the
     * earlier value.
     */
    public final HashMap getPrivateEntries() {
        HashMap privateFilesMap = new HashMap<>();
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery("select * from Private", null);
            if (cursor.moveToFirst()) {
                do {
                    privateFilesMap.put(cursor.getString(cursor.getColumnIndexOrThrow(PRIVATE_DATA_PATH)), cursor.getString(cursor.getColumnIndexOrThrow(PRIVATE_MAIN_DATA_PATH)));
                } while (cursor.moveToNext());
            }
            cursor.close();
            readableDatabase.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return privateFilesMap;
    }

    /**
     * Drops the row of one hidden file, once it has left the vault. Errors are ignored.
     */
    public final void deletePrivateEntry(String privateFileDataPath) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // Deletes every row whose current path equals the argument, so duplicate rows for one
            // path go together; an unmatched path deletes nothing.
            writableDatabase.delete(TABLE_PRIVATE, PRIVATE_DATA_PATH + " = ?", new String[]{privateFileDataPath});
            writableDatabase.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE Private(private_id INTEGER PRIMARY KEY AUTOINCREMENT,private_data_path TEXT,private_main_data_path TEXT)");
        database.execSQL("CREATE TABLE Stories(stories_id INTEGER PRIMARY KEY AUTOINCREMENT,stories_data TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("CREATE TABLE Private(private_id INTEGER PRIMARY KEY AUTOINCREMENT,private_data_path TEXT,private_main_data_path TEXT)");
        database.execSQL("CREATE TABLE Stories(stories_id INTEGER PRIMARY KEY AUTOINCREMENT,stories_data TEXT)");
        onCreate(database);
    }
}
