/*
 * Stores two lists in one SQLite file: favorite files, each row holding a path, name, size and
 * modification time, and recycled items, each row pairing the path of a recycled copy with the
 * file's original path. Favorites are written by addFavorite, checked by isFavorite and dropped by
 * removeFavorite. Recycle rows go through saveRecycleEntry, getRecycleEntries, exists and
 * removeRecycleEntry. The read and write methods each get a handle from the helper and close it
 * when done, so callers need nothing beyond construction. Both tables are created together in
 * onCreate and dropped and rebuilt together in onUpgrade.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import model.MediaItem;

public final class FavoritesRecycleDatabase extends SQLiteOpenHelper {
    private static final String COLUMN_FILE_NAME = "file_name";
    /**
     * The favorites lookup and delete match on this column by exact string equality, so one file
     * written as two different path strings counts as two favorites.
     */
    private static final String COLUMN_FILE_PATH = "file_path";
    private static final String COLUMN_FILE_SIZE = "file_size";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_LAST_MODIFIED = "last_modified";
    private static final String DATABASE_NAME = "favRecycle.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Recycle-table column holding the recycled copy's path; the selection strings in exists and
     * removeRecycleEntry spell the same name out, so a rename must change them too.
     */
    private static final String KEY_RECYCLE_PATH = "imgrecycle";
    /**
     * Column holding the original path the recycled copy came from, read back into
     * MediaItem.filePath.
     */
    private static final String RECY_MAIN_DATA_PATH = "rec_main_data_path";
    private static final String TABLE_NAME = "favorites";
    private static final String TABLE_RECYCLE = "recycle";

    /**
     * The activity serves only as the Context; the file favRecycle.db is created, and onCreate
     * run, on the first getWritableDatabase or getReadableDatabase call.
     */
    public FavoritesRecycleDatabase(AppCompatActivity appCompatActivity) {
        super(appCompatActivity, DATABASE_NAME, null, 1);
    }

    /**
     * Appends one recycle row; the table has no unique constraint, so saving the same recycled
     * path twice yields two rows, both returned by getRecycleEntries and both removed by
     * removeRecycleEntry.
     */
    public final void saveRecycleEntry(String imgrecyclePath, String imgrecycleMainpath) {
        Log.e("===", "recycle_db_path_" + imgrecyclePath);
        Log.e("===", "mainpath_" + imgrecycleMainpath);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_RECYCLE_PATH, imgrecyclePath);
        contentValues.put(RECY_MAIN_DATA_PATH, imgrecycleMainpath);
        writableDatabase.insert(TABLE_RECYCLE, null, contentValues);
        writableDatabase.close();
    }

    /**
     * Each row becomes a MediaItem with only path (the recycled copy) and filePath (the original
     * path) set, the names every reader of the list uses. An empty table
     * gives an empty list, and on any error the rows read so far are returned.
     */
    public final ArrayList getRecycleEntries() {
        ArrayList result = new ArrayList();
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            Cursor rawQuery = readableDatabase.rawQuery("select * from recycle", null);
            // moveToFirst is false for an empty table, so the do-while body, which reads the
            // current row before advancing, runs only when at least one row exists.
            if (rawQuery.moveToFirst()) {
                do {
                    MediaItem imageRec = new MediaItem();
                    imageRec.path = rawQuery.getString(rawQuery.getColumnIndexOrThrow(KEY_RECYCLE_PATH));
                    imageRec.filePath = rawQuery.getString(rawQuery.getColumnIndexOrThrow(RECY_MAIN_DATA_PATH));
                    result.add(imageRec);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            readableDatabase.close();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return result;
    }

    /**
     * True when a recycle row holds this recycled copy's path and the copy is still on disk. A
     * query error returns false.
     */
    public final boolean exists(String imgRecycPath) {
        boolean found = false;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = getReadableDatabase();
            cursor = database.query(TABLE_RECYCLE, new String[]{KEY_RECYCLE_PATH}, "imgrecycle = ?",
                    new String[]{imgRecycPath}, null, null, null);
            // The checks short-circuit left to right: the file system is consulted only after the
            // query found a row, and a found row whose file is gone gives false.
            found = cursor != null && cursor.moveToFirst() && new java.io.File(imgRecycPath).exists();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return found;
    }

    /**
     * True when at least one favorites row has exactly this file_path, so duplicates from repeated
     * addFavorite calls still give true. Any exception is logged and reported as false, which
     * reads the same as not a favorite.
     */
    public final boolean isFavorite(String filePath) {
        boolean found = false;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = getReadableDatabase();
            cursor = database.query(TABLE_NAME, new String[]{COLUMN_FILE_PATH}, "file_path = ?",
                    new String[]{filePath}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                found = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return found;
    }

    /**
     * Inserts a new row without looking for an existing one, since file_path has no unique
     * constraint. Returns true only when insert gives a row id other than -1; a thrown exception
     * leaves inserted false.
     */
    public final boolean addFavorite(long fileSize, long lastModified, String filePath, String fileName) {
        boolean inserted = false;
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_FILE_PATH, filePath);
            contentValues.put(COLUMN_FILE_NAME, fileName);
            contentValues.put(COLUMN_FILE_SIZE, Long.valueOf(fileSize));
            contentValues.put(COLUMN_LAST_MODIFIED, Long.valueOf(lastModified));
            if (writableDatabase.insert(TABLE_NAME, null, contentValues) != -1) {
                inserted = true;
            } else {
                inserted = false;
            }
            if (!inserted) {
                Log.e("DBHelper", "Failed to insert record into the database.");
            }
        } catch (Exception e) {
            Log.e("DBHelper", "Error adding favorite", e);
        } finally {
            if (writableDatabase != null) {
                writableDatabase.close();
            }
        }
        return inserted;
    }

    /**
     * Deletes every row with this exact path and returns true if at least one went; for example
     * two duplicate rows give a count of 2 and true. When nothing was deleted, the follow-up query
     * only picks which message to log and does not change the result.
     */
    public final boolean removeFavorite(String filePath) {
        SQLiteDatabase db = getWritableDatabase();
        int deletedRows = db.delete(TABLE_NAME, "file_path=?", new String[]{filePath});
        if (deletedRows > 0) {
            Log.d("FavoritesDatabaseHelper", "Successfully removed: " + filePath);
        } else {
            Log.d("FavoritesDatabaseHelper", "Failed to remove: " + filePath);
            Cursor cursor = db.query(TABLE_NAME, null, "file_path=?", new String[]{filePath}, null, null, null);
            if (cursor.getCount() > 0) {
                Log.d("FavoritesDatabaseHelper", "File path exists in the database, but couldn't be removed.");
            } else {
                Log.d("FavoritesDatabaseHelper", "File path does NOT exist in the database.");
            }
            cursor.close();
        }
        db.close();
        return deletedRows > 0;
    }

    /**
     * Same flow as removeFavorite, applied to the recycle table's imgrecycle column; only the row
     * is deleted, the recycled file on disk is left in place.
     */
    public final boolean removeRecycleEntry(String imgRecycPath) {
        SQLiteDatabase db = getWritableDatabase();
        int deletedRows = db.delete(TABLE_RECYCLE, "imgrecycle=?", new String[]{imgRecycPath});
        if (deletedRows > 0) {
            Log.d("imgrecycle", "Successfully removed: " + imgRecycPath);
        } else {
            Log.d("imgrecycle", "Failed to remove: " + imgRecycPath);
            Cursor cursor = db.query(TABLE_RECYCLE, null, "imgrecycle=?", new String[]{imgRecycPath}, null, null, null);
            if (cursor.getCount() > 0) {
                Log.d("imgrecycle", "File path exists in the database, but couldn't be removed.");
            } else {
                Log.d("imgrecycle", "File path does NOT exist in the database.");
            }
            cursor.close();
        }
        db.close();
        return deletedRows > 0;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Neither path column is unique or indexed, so duplicate paths are allowed and each lookup
        // by path scans the table.
        database.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY AUTOINCREMENT, file_path TEXT, file_name TEXT, file_size INTEGER, last_modified INTEGER)");
        database.execSQL("CREATE TABLE recycle(id INTEGER PRIMARY KEY AUTOINCREMENT,imgrecycle TEXT,rec_main_data_path TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Dropping both tables discards every stored favorite and recycle row before onCreate
        // rebuilds the empty schema.
        database.execSQL("DROP TABLE IF EXISTS favorites");
        database.execSQL("DROP TABLE IF EXISTS 'recycle'");
        onCreate(database);
    }
}
