/*
 * Shows the saved notes from DatabaseHelper in a single-column list and lets the user swipe any
 * note away in either direction to clear it. onCreate creates the helper and calls initViews,
 * which loads the list, binds Note_Adapter, picks a background and then attaches the swipe
 * listener. A swipe clears the note in the database through makeBab_notenull, removes the row from
 * mProductList and tells the adapter. Once the count reaches zero, the background switches to the
 * empty-notes image.
 */
package so.ateya.ahmed.Ehkam_Ahkam.activies;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.brnunes.swipeablerecyclerview.SwipeableRecyclerViewTouchListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;
import java.util.Random;

import so.ateya.ahmed.Ehkam_Ahkam.R;
import so.ateya.ahmed.Ehkam_Ahkam.adapters.Note_Adapter;
import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;
import so.ateya.ahmed.Ehkam_Ahkam.database.DatabaseHelper;

public class Note_Activity  extends AppCompatActivity {

    /**
     * mDBHelper, sub_adapter and mProductList belong to this instance, so the swipe callbacks work
     * on the list this screen shows.
     */
    DatabaseHelper mDBHelper;
    MDToast mdToast;
    private Note_Adapter sub_adapter;
    private RecyclerView recycler_frag_chapter_fav;
    RelativeLayout rel_sura;
    /**
     * Holds mProductList.size() after the first load and after each swiped removal; zero selects
     * the nonote background.
     */
    int totalnotes;
    List<BookItems> mProductList;
    CardView card_sura;
    /**
     * Id of the row being cleared, written inside the swipe loops just before makeBab_notenull
     * uses it.
     */
    int noteid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);

        try {
            mDBHelper = new DatabaseHelper(this);
            initViews();

        }
        catch (Exception ex){
            // initViews catches its own exceptions, so this toast appears when creating the
            // DatabaseHelper throws.
            mdToast = MDToast.makeText(getApplicationContext(),"سبحان الله وبحمده", MDToast.LENGTH_LONG, 1);
            mdToast.show();
        }
    }



    private void initViews() {
        try {
            recycler_frag_chapter_fav = findViewById(R.id.recycler_frag_chapter_fav);
            recycler_frag_chapter_fav.setHasFixedSize(true);
            // The list must be loaded before the adapter is built and before totalnotes is read;
            // if this call throws, the rest of the block is skipped, including the background
            // choice.
            mProductList = mDBHelper.getBab_AllNote();
            sub_adapter = new Note_Adapter(this, mProductList);
            // A span count of 1 makes the grid a single vertical column.
            recycler_frag_chapter_fav.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recycler_frag_chapter_fav.setItemAnimator(new DefaultItemAnimator());
            recycler_frag_chapter_fav.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
            totalnotes = mProductList.size();

            // An empty list shows the nonote image instead of one of the random backgrounds.
            if (totalnotes > 0)
            {
                int[] backgrounds = {
                        R.drawable.b8,
                        R.drawable.b3
                };

                Random rand = new Random();

                // nextInt(2) returns 0 or 1, so both entries of backgrounds are equally likely.
                int randomNum = rand.nextInt(backgrounds.length);

                recycler_frag_chapter_fav.setBackgroundResource(backgrounds[randomNum]);
            }

            else
            {
                recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nonote);
            }

        }
        catch (Exception e){}


        // This is a separate try, so the swipe listener is still attached when loading the list
        // failed.
        try{

            SwipeableRecyclerViewTouchListener swipeTouchListener =
                new SwipeableRecyclerViewTouchListener(recycler_frag_chapter_fav,
                        new SwipeableRecyclerViewTouchListener.SwipeListener() {
                            @Override
                            public boolean canSwipeLeft(int position) {
                                return true;
                                    }

                            @Override
                            public boolean canSwipeRight(int position) {
                                return true;
                                }

                            @Override
                            public void onDismissedBySwipeLeft(RecyclerView recyclerView, int[] reverseSortedPositions) {
                                // Positions arrive in descending order, so removing the higher
                                // index first keeps the lower ones valid; for [3, 1], row 3 goes
                                // first and index 1 still points at the same note.
                                for (int position : reverseSortedPositions) {
                                    noteid =mProductList.get(position).getId();
                                    // The id is read from the row before it is removed, so the
                                    // database is cleared for the note the user swiped.
                                    mDBHelper.makeBab_notenull(noteid);
                                    mProductList.remove(position);
                                    sub_adapter.notifyItemRemoved(position);
                                    totalnotes = mProductList.size();
                                    if (totalnotes == 0){
                                        // The background changes only when the last note is
                                        // removed; nothing here adds rows back.
                                        recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nonote);
                                                            }

                                                        }

                                // After the per-row removal notices, this redraws every remaining
                                // row.
                                sub_adapter.notifyDataSetChanged();
                                                                }

                                @Override
                                public void onDismissedBySwipeRight(RecyclerView recyclerView, int[] reverseSortedPositions) {
                                // A right swipe clears the note exactly as a left swipe does.
                                for (int position : reverseSortedPositions) {
                                    noteid =mProductList.get(position).getId();
                                    mDBHelper.makeBab_notenull(noteid);
                                    mProductList.remove(position);
                                    sub_adapter.notifyItemRemoved(position);
                                    totalnotes = mProductList.size();

                                    if (totalnotes == 0){
                                        recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nonote);

                                                            }
                                                        }
                                sub_adapter.notifyDataSetChanged();

                                        }
                                            });

            recycler_frag_chapter_fav.addOnItemTouchListener(swipeTouchListener);
                            }
            catch (Exception e) {
              }

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }


}
