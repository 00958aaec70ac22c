/*
 * Both SELECTs give five columns in the order of the BookItems constructor, so one query method
 * builds every list. Chapter rows carry their own id as chapter id, and entry rows carry a null
 * note. Reads go through getReadableDatabase and note writes go through getWritableDatabase.
 * Either call builds the file through onCreate if book.db does not exist yet.
 */
package so.ateya.ahmed.Ehkam_Ahkam.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The book's database. It is built on first open from assets/book.sql, one statement a line: the
 * chapters (with the note written for each) and their entries.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The column order must match query's cursor indexes 0 to 4. For a chapter, the text is the
     * empty string and the chapter id is its own id.
     */
    private static final String CHAPTERS = "SELECT id, title, '', id, note FROM chapters";
    /**
     * Entries have no note, so NULL fills the fifth column.
     */
    private static final String ENTRIES = "SELECT id, title, text, chapter_id, NULL FROM entries";

    private final Context mContext;

    public DatabaseHelper(Context context) {
        super(context, "book.db", null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when book.db is first created.
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(mContext.getAssets().open("book.sql"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each non-blank line is executed as exactly one statement, so a statement split
                // over two lines fails.
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
            reader.close();
        } catch (IOException e) {
            // SQLException is unchecked, so a missing or unreadable asset reaches whoever opened
            // the database, such as MyAsyncTask's catch, which passes the message to onError.
            throw new SQLException("book.sql cannot be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private List<BookItems> query(String sql, String... args) {
        List<BookItems> list = new ArrayList<>();
        // The args are bound as strings in order of the ? marks. Queries without a ? pass an empty
        // array.
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            list.add(new BookItems(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getInt(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }

    /** Every entry of the book. */
    public List<BookItems> getListBookItems() {
        return query(ENTRIES + " ORDER BY id");
    }

    /** Every chapter. */
    public List<BookItems> getListBookItemssura() {
        return query(CHAPTERS + " ORDER BY id");
    }

    /** The entries of one chapter. */
    public List<BookItems> getBookItemsByCate(String chapterId) {
        return query(ENTRIES + " WHERE chapter_id = ? ORDER BY id", chapterId);
    }

    /** The chapters that have a note. */
    public List<BookItems> getBab_AllNote() {
        // A chapter's note stays NULL until makeBab_note. makeBab_notenull sets it back to NULL,
        // which drops the chapter from this list.
        return query(CHAPTERS + " WHERE note IS NOT NULL ORDER BY id");
    }

    public void makeBab_note(int id, String note) {
        getWritableDatabase().execSQL("UPDATE chapters SET note = ? WHERE id = ?", new Object[]{note, id});
    }

    public void makeBab_notenull(int id) {
        getWritableDatabase().execSQL("UPDATE chapters SET note = NULL WHERE id = ?", new Object[]{id});
    }
}
