/*
 * Marks chapter 3 with its favourite button, checks that the label flips, that a new Frag_Fav
 * lists it, and that a tap reopens it with sfav 1. It then unmarks the chapter through the same
 * still-open screen and checks that the favourites are empty again.
 */
package so.ateya.ahmed.Ehkam_Ahkam;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import so.ateya.ahmed.Ehkam_Ahkam.activies.Frag_Fav;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Tafseer_Activity;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void markedChapterIsListedReopensAndUnmarks() {
        Tafseer_Activity tafseer = Host.open(Tafseer_Activity.class, Host.chapter(3, "باب الصيام", 0));
        RecyclerView entries = Host.list(tafseer, R.id.recycler_tafseer);
        assertEquals(tafseer.getString(R.string.fav_add), favButton(entries).getText().toString());
        favButton(entries).performClick();
        // Lets notifyDataSetChanged rebind the rows before the label is read.
        Host.settle();
        assertEquals(tafseer.getString(R.string.fav_remove), favButton(entries).getText().toString());

        // A new Frag_Fav reads favorite.db in onResume, so it sees the row just inserted.
        RecyclerView favourites = Host.list(Host.open(Frag_Fav.class, null), R.id.recycler_sura);
        assertEquals(1, favourites.getAdapter().getItemCount());
        Host.row(favourites, 0).performClick();
        Host.openedChapter(3, "باب الصيام", 1);

        favButton(entries).performClick();
        Host.settle();
        assertEquals(tafseer.getString(R.string.fav_add), favButton(entries).getText().toString());
        assertEquals(0, Host.list(Host.open(Frag_Fav.class, null), R.id.recycler_sura).getAdapter().getItemCount());
    }

    private static Button favButton(RecyclerView entries) {
        // Every row's button acts on the same chapter, so row 1 works like any other. This needs
        // chapter 3 to have at least two entries.
        return Host.row(entries, 1).findViewById(R.id.item_fav);
    }
}
