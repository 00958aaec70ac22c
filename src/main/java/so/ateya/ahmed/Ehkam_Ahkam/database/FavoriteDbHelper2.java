/*
 * Keeps favourites in favorite.db, whose single table is created on first open. The id primary key
 * allows at most one row per chapter. isFavorite only checks whether a row exists, addFavorite and
 * removeFavorite change that row, and getAllFavorite turns the rows into chapter-shaped BookItems
 * that Sura_Adapter can show.
 */
package so.ateya.ahmed.Ehkam_Ahkam.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite chapters, by id and title, in a database file of their own.
 */
public class FavoriteDbHelper2 extends SQLiteOpenHelper {

    public FavoriteDbHelper2(Context context) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY, title TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(int id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM favorite WHERE id = ?",
                new String[]{String.valueOf(id)});
        // moveToFirst is true only when the query returned at least one row.
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    public void addFavorite(int id, String title) {
        // OR REPLACE means adding an id that is already there overwrites its title instead of
        // raising a constraint error.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO favorite (id, title) VALUES (?, ?)",
                new Object[]{id, title});
    }

    public void removeFavorite(int id) {
        // Removing an id that is not stored changes nothing.
        getWritableDatabase().execSQL("DELETE FROM favorite WHERE id = ?", new Object[]{id});
    }

    /** The favourite chapters as chapter rows, ordered by id. */
    public List<BookItems> getAllFavorite() {
        List<BookItems> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, title FROM favorite ORDER BY id", null);
        while (cursor.moveToNext()) {
            // The id is repeated as the chapter id and the text is empty, shaped like
            // DatabaseHelper's chapter rows, so openChapter receives the chapter's own id.
            list.add(new BookItems(cursor.getInt(0), cursor.getString(1), "", cursor.getInt(0), null));
        }
        cursor.close();
        return list;
    }
}
