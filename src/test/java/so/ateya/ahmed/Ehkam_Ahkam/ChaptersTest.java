/*
 * These Robolectric tests open Sura_Activity and Tafseer_Activity through Host, which runs each
 * screen's MyAsyncTask before the assertions. The counts depend on the bundled book data: three
 * chapters, and two entries in each of chapters 1 and 2.
 */
package so.ateya.ahmed.Ehkam_Ahkam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import so.ateya.ahmed.Ehkam_Ahkam.activies.MainActivity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Sura_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Tafseer_Activity;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

    @Test
    public void tappedChapterOpensWithItsEntries() {
        Sura_Activity sura = Host.open(Sura_Activity.class, null);
        RecyclerView chapters = Host.list(sura, R.id.recycler_sura);
        assertEquals(3, chapters.getAdapter().getItemCount());
        // Position 1 is the second chapter by id order. Sura_Activity keeps the adapter's default
        // sfav of 0.
        Host.row(chapters, 1).performClick();

        Intent intent = Host.openedChapter(2, "باب الصلاة", 0);
        // The flag is needed because an adapter may start the screen from the application Context.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The captured Intent is reused, so the screen gets exactly the extras the adapter sent.
        Tafseer_Activity tafseer = Host.open(Tafseer_Activity.class, intent);
        RecyclerView entries = Host.list(tafseer, R.id.recycler_tafseer);
        assertEquals(2, entries.getAdapter().getItemCount());
        assertEquals("المسألة الثالثة", ((TextView) Host.row(entries, 0).findViewById(R.id.item_title)).getText().toString());
        // The action bar title is expected with two spaces on each side of the chapter's title.
        assertEquals("  باب الصلاة  ", tafseer.getSupportActionBar().getTitle().toString());

        sura.onBackPressed();
        // Back on the chapter list is expected to start MainActivity. openedChapter has already
        // taken the earlier Intent off the queue.
        assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void bothScreensFilterAsTyped() {
        Sura_Activity sura = Host.open(Sura_Activity.class, null);
        Host.type(sura, R.id.list_search, "الصيام");
        assertEquals(1, Host.list(sura, R.id.recycler_sura).getAdapter().getItemCount());

        Tafseer_Activity tafseer = Host.open(Tafseer_Activity.class, Host.chapter(1, "باب الماء", 0));
        RecyclerView entries = Host.list(tafseer, R.id.recycler_tafseer);
        Host.type(tafseer, R.id.list_search, "الآنية");
        assertEquals(1, entries.getAdapter().getItemCount());
        Host.type(tafseer, R.id.list_search, "الأولى");
        // Each query is matched against the full list, not the previous result, because
        // performFiltering scans mList.
        assertEquals(1, entries.getAdapter().getItemCount());
        // Every String contains the empty string, so clearing the text brings back both entries.
        Host.type(tafseer, R.id.list_search, "");
        assertEquals(2, entries.getAdapter().getItemCount());
    }

    @Test
    public void withoutExtrasNoListAndNoCrash() {
        Tafseer_Activity tafseer = Host.open(Tafseer_Activity.class, null);
        // Without extras, the screen is expected to set no adapter and to start without throwing.
        assertNull(Host.list(tafseer, R.id.recycler_tafseer).getAdapter());
    }
}
