/*
 * Search_Activity lists all six entries and filters them through the menu's SearchView. A tapped
 * result opens its entry's chapter. Tashkeel lists every entry with its text.
 */
package so.ateya.ahmed.Ehkam_Ahkam;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import so.ateya.ahmed.Ehkam_Ahkam.activies.Search_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Tashkeel;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Test
    public void indexFiltersAndOpensTheEntrysChapter() {
        Search_Activity search = Host.open(Search_Activity.class, null);
        RecyclerView list = Host.list(search, R.id.recycler_sura);
        assertEquals(6, list.getAdapter().getItemCount());
        Host.type(search, R.id.action_search, "الهلال");
        assertEquals(1, list.getAdapter().getItemCount());
        Host.row(list, 0).performClick();
        // sid is the entry's chapter id, 3, and the title is the entry's own, because FilterAdaper
        // passes getCateId and getTitle.
        Host.openedChapter(3, "المسألة الخامسة", 0);

        Host.type(search, R.id.action_search, "");
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void tashkeelShowsEveryEntry() {
        RecyclerView list = Host.list(Host.open(Tashkeel.class, null), R.id.recycler_details);
        assertEquals(6, list.getAdapter().getItemCount());
        // The base adapter binds the text view, unlike Sura_Adapter, which hides it.
        assertEquals("نص تجريبي في وصف الماء الطهور وما يغيره.",
                ((TextView) Host.row(list, 0).findViewById(R.id.item_text)).getText().toString());
    }
}
