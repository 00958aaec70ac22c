/*
 * Shows the full list from getListBookItems in a single column and filters it as the user types in
 * the action-bar search box. onCreate starts MyAsyncTask, and only its success callback builds the
 * list, restores the saved scroll position and picks a random background. onPause stores the first
 * fully visible row under listPosition99, and the next initViews reads it back. Each change to the
 * query reloads the list from the database, builds a new FilterAdaper and applies the query
 * through its Filter.
 */
package so.ateya.ahmed.Ehkam_Ahkam.activies;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Random;

import so.ateya.ahmed.Ehkam_Ahkam.R;
import so.ateya.ahmed.Ehkam_Ahkam.adapters.FilterAdaper;
import so.ateya.ahmed.Ehkam_Ahkam.adapters.MyAsyncTask;
import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;
import so.ateya.ahmed.Ehkam_Ahkam.database.DatabaseHelper;

public class Search_Activity extends AppCompatActivity {

    DatabaseHelper mDBHelper;
    RecyclerView recycler_alltabs;
    /**
     * mProductList and sub_adapter are replaced on every query change, so they always refer to the
     * adapter currently attached to the list.
     */
    List<BookItems> mProductList;
    FilterAdaper sub_adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura);


        try {

            mDBHelper = new DatabaseHelper(this);
            recycler_alltabs = findViewById(R.id.recycler_sura);
            // initViews runs only from onSuccess, so the list appears after MyAsyncTask
            // reports success; onError leaves the screen empty.
            try {
                MyAsyncTask task = new MyAsyncTask(this);
                task.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        initViews();
                    }

                    @Override
                    public void onError(String e) {

                    }
                });
                task.execute();

            } catch (Exception e){}

            // This runs before the task's callback, so the icon is set early; initViews sets
            // it again along with the title.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);


        } catch (Exception e) {
        }

    }

    private void initViews() {

        try {
            mProductList = mDBHelper.getListBookItems();
            sub_adapter = new FilterAdaper(getApplicationContext(), mProductList);
            recycler_alltabs.setHasFixedSize(true);
            recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
            recycler_alltabs.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();

            // getPreferences uses a file named after this activity class, so this listPosition99
            // is separate from the key of the same name in Sura_Activity.
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            // With nothing saved yet, the default 0 puts the list at its top.
            int position = preferences.getInt("listPosition99", 0);
            recycler_alltabs.getLayoutManager().scrollToPosition(position);


            try
            {
                // b12 is listed twice, so nextInt(4) picks it on 0 or 3, a 1 in 2 chance, against
                // 1 in 4 each for b2 and b3.
                int[] backgrounds = {
                        R.drawable.b12,
                        R.drawable.b2,
                        R.drawable.b3,
                        R.drawable.b12

                        };

                Random rand = new Random();

                int randomNum = rand.nextInt(backgrounds.length);

                recycler_alltabs.setBackgroundResource(backgrounds[randomNum]);
            }
            catch (Exception e){}



            // The title is set only here, after the data has loaded.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(" الفهرس ");
            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);


        } catch (Exception e) {
        }

    }


    @Override
    protected void onPause() {
        super.onPause();


        // If the screen pauses before initViews has run, there is no layout manager, the call
        // below throws, and the previously saved position is kept.
        try {
            // The cast holds because GridLayoutManager extends LinearLayoutManager.
            int index = ((LinearLayoutManager) recycler_alltabs.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("listPosition99", index);
            // apply writes in the background, so pausing is not held up by disk I/O.
            editor.apply();
        } catch (Exception e) {}

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {



        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.action_search, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        // IME_ACTION_DONE gives the keyboard a Done key instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {

                try {
                    // Every keystroke reloads the full list and builds a new adapter, so each
                    // filter call starts from freshly loaded items.
                    mProductList = mDBHelper.getListBookItems() ;
                    sub_adapter = new FilterAdaper(getApplicationContext(), mProductList );
                    recycler_alltabs.setHasFixedSize(true);
                    recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                    recycler_alltabs.setAdapter(sub_adapter);
                    sub_adapter.notifyDataSetChanged();
                    sub_adapter.getFilter().filter(newText);
                    // Once searching starts, the fixed bg_first background replaces the random
                    // one.
                    recycler_alltabs.setBackgroundResource(R.drawable.bg_first);
                }
                catch (Exception e){}

                // Returning false leaves SearchView to its default handling of the change.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

        });

        // Returning true makes the inflated menu visible.
        return true;
    }






}
