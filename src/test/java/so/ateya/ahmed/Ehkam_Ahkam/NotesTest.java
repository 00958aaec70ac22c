/*
 * Writes a note on chapter 2 through Tafseer_Activity's dialog, then checks that Note_Activity
 * lists the chapter with that note. A drag with no sideways movement must leave the row in place.
 * A leftward drag of 40 percent of the row's width must remove the row, clear the note in the
 * database and switch the list's background to the nonote drawable. A note of only spaces must be
 * refused with the note_empty toast and leave no note stored.
 */
package so.ateya.ahmed.Ehkam_Ahkam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import so.ateya.ahmed.Ehkam_Ahkam.activies.Note_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Tafseer_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Test
    public void writtenNoteIsListedAndSwipedAway() {
        writeNote("ملاحظة تجريبية");
        Note_Activity notes = Host.open(Note_Activity.class, null);
        RecyclerView list = Host.list(notes, R.id.recycler_frag_chapter_fav);
        // Only chapter 2 has a note, so one row is expected.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = Host.row(list, 0);
        assertEquals("باب الصلاة", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        // Note_Adapter puts the note into the text view, under the chapter's title.
        assertEquals("ملاحظة تجريبية", ((TextView) row.findViewById(R.id.item_text)).getText().toString());

        // No sideways movement, so this touch must not dismiss the row.
        swipe(list, row, 0);
        assertEquals(1, list.getAdapter().getItemCount());

        swipe(list, row, -row.getWidth() * 0.4f);
        assertEquals(0, list.getAdapter().getItemCount());
        // The swipe must clear the note in the database, not only remove the row from the list.
        assertTrue(new DatabaseHelper(notes).getBab_AllNote().isEmpty());
        assertEquals(R.drawable.nonote, shadowOf(list.getBackground()).getCreatedFromResId());
    }

    @Test
    public void blankNoteIsRefused() {
        // Two spaces trim to empty, so nothing is saved.
        Tafseer_Activity tafseer = writeNote("  ");
        assertEquals(tafseer.getString(R.string.note_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(new DatabaseHelper(tafseer).getBab_AllNote().isEmpty());
    }

    private static Tafseer_Activity writeNote(String note) {
        Tafseer_Activity tafseer = Host.open(Tafseer_Activity.class, Host.chapter(2, "باب الصلاة", 0));
        // Every row's note button writes the open chapter's note, so row 0 is used.
        Host.row(Host.list(tafseer, R.id.recycler_tafseer), 0).findViewById(R.id.item_note).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(note);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        return tafseer;
    }

    /** A finger that goes down in the middle of the row, moves sideways by dx and comes up. */
    private static void swipe(RecyclerView list, View row, float dx) {
        // The centre of the row, in the list's coordinates, so the touch lands on that row.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Down, move and up at 0, 10 and 20 ms. Only x changes, so the gesture is purely sideways.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        Host.settle();
    }
}
