/*
 * Shows the book items of one category in a single-column list and remembers the scroll position
 * separately for each category. The category comes from the launching intent's extras. onCreate
 * sets up the ad SDK and calls readExtras to fill the static fields and create the database
 * helpers. It then runs MyAsyncTask, whose success callback calls initViews to query the items and
 * bind the adapter. onPause saves the first fully visible row under a key built from the category
 * id, and initViews reads it back. The options menu adds a search box that requeries and filters
 * as the user types, plus items that open other screens, store pages or a share chooser.
 */
package so.ateya.ahmed.Ehkam_Ahkam.activies;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.List;
import java.util.Random;

import so.ateya.ahmed.Ehkam_Ahkam.R;
import so.ateya.ahmed.Ehkam_Ahkam.adapters.MyAsyncTask;
import so.ateya.ahmed.Ehkam_Ahkam.adapters.Tafseer_Adapter;
import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;
import so.ateya.ahmed.Ehkam_Ahkam.database.DatabaseHelper;
import so.ateya.ahmed.Ehkam_Ahkam.database.FavoriteDbHelper2;

public class Tafseer_Activity extends AppCompatActivity {
    /**
     * Static, so the last-opened category is shared by every instance of this activity and
     * outlives it; each new launch overwrites it in readExtras.
     */
    static int myid;
    /**
     * Set to the same value as myid in readExtras.
     */
    static int nextprev;
    /**
     * Filled from the "stitle" extra, then shown in the action bar and passed to the adapter; the
     * one-space start value stays only if readExtras fails before reaching it.
     */
    static String main_title = " ";
    /**
     * Read from the "sfav" extra; Bundle.getInt gives 0 when the key is absent.
     */
    static int sfav = 0;
    Tafseer_Adapter sub_adapter;
    List<BookItems> mProductList;
    FavoriteDbHelper2 mydb;
    Intent intent;
    RecyclerView recycler_alltabs;
    DatabaseHelper mDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ad SDK is set up with the app id from resources before super.onCreate. Splash and
        // automatic interstitials are turned off, so ads appear only through the explicit showAd
        // calls in onOptionsItemSelected.
        StartAppSDK.init(this, getResources().getString(R.string.startid), false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tafseer);
        try {
            // This must run before the task below starts, because the callback reads mDBHelper and
            // myid. If it throws, mDBHelper stays null and initViews fails silently, leaving
            // the list empty.
            readExtras();
        } catch (Exception error) {

        }
        try {
            recycler_alltabs = findViewById(R.id.recycler_tafseer);
            try {
                // Only onSuccess does work here, by building the list. onError is empty, so a
                // failed task leaves the list unbound.
                MyAsyncTask task = new MyAsyncTask(Tafseer_Activity.this);
                task.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        initViews();

                    }
                    @Override
                    public void onError(String result) {

                    }
                });
                task.execute();
            } catch (Exception error) {

            }
            // getSupportActionBar returns null when the theme has no action bar; the outer catch
            // then skips setting the title and icon.
            ActionBar actionBar = getSupportActionBar();

            // Pads the title with two spaces on each side, so "X" is shown as "  X  ".
            actionBar.setTitle("  " + main_title + "  ");
            actionBar.setIcon(R.mipmap.ic_launcher);

            actionBar.setDisplayShowHomeEnabled(true);
        } catch (Exception error) {

        }

    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception error) {
        }


    }


    private void readExtras() {
        try {
            Intent intent = getIntent();
            // getExtras() returns null when the activity is started without extras. The exception
            // is caught, the static fields keep the previous launch's values and both helpers stay
            // null. Missing keys read as 0 for the ints.
            Tafseer_Activity.myid = intent.getExtras().getInt("sid");
            Tafseer_Activity.sfav = intent.getExtras().getInt("sfav");
            Tafseer_Activity.main_title = intent.getExtras().getString("stitle");
            Tafseer_Activity.nextprev = Tafseer_Activity.myid;
            mydb = new FavoriteDbHelper2(this);
            mDBHelper = new DatabaseHelper(this);
        } catch (Exception error) {
        }


    }

    private void initViews() {
        try {
            // The category is the id as a string; for example, myid 12 queries category "12".
            mProductList = mDBHelper.getBookItemsByCate(String.valueOf(Tafseer_Activity.myid));
            sub_adapter = new Tafseer_Adapter(Tafseer_Activity.this, mProductList, Tafseer_Activity.main_title, Tafseer_Activity.myid);
            // A one-column GridLayoutManager lays rows out like a vertical list. Because
            // GridLayoutManager extends LinearLayoutManager, the cast in onPause holds.
            recycler_alltabs.setHasFixedSize(true);

            recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

            recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
            recycler_alltabs.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
            try {
                // b3 is listed twice, so nextInt(3) picks it for indices 0 and 2, about two times
                // in three, and picks b8 for index 1.
                int[] backgrounds = {
                        R.drawable.b3, R.drawable.b8, R.drawable.b3
                };
                Random r = new Random();
                int i1 = r.nextInt(backgrounds.length);
                recycler_alltabs.setBackgroundResource(backgrounds[i1]);
            } catch (Exception ex) {
            }

            SharedPreferences sharedPref;
            int pos;
            // getPreferences is private to this activity class. The "listPosition99" key with the
            // category id must match the one written in onPause so scrolling resumes where the
            // user left off in this category, or at position 0 the first time.
            sharedPref = this.getPreferences(Context.MODE_PRIVATE);
            pos = sharedPref.getInt("listPosition99" + myid, 0);
            recycler_alltabs.getLayoutManager().scrollToPosition(pos);

        } catch (Exception error) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {

            // Saves the first fully visible row so the next initViews can scroll back to it.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_alltabs.getLayoutManager();
            // When no row is fully visible, for example in an empty list, this returns
            // RecyclerView.NO_POSITION (-1), and that value is stored as is.
            int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
            // apply() writes asynchronously, so the pause does not wait on disk.
            getPreferences(Context.MODE_PRIVATE).edit().putInt("listPosition99" + myid, pos).apply();
        } catch (Exception error) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.list_search);
        final SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        // Gives the keyboard a Done action instead of the default search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                              @Override
                                              public boolean onQueryTextSubmit(String query) {

                                                  // Returning false leaves the submit to SearchView's
                                                  // default handling; results are already updated as
                                                  // the user types.
                                                  return false;
                                              }

                                              @Override
                                              public boolean onQueryTextChange(String newText) {

                                                  try {

                                                      // Each text change requeries the whole category and
                                                      // builds a fresh adapter before filtering. The
                                                      // filter therefore always runs on the full list, not
                                                      // on the previous result, and the background
                                                      // switches to bg_first while searching.
                                                      mProductList = mDBHelper.getBookItemsByCate(String.valueOf(Tafseer_Activity.myid));

                                                      sub_adapter = new Tafseer_Adapter(Tafseer_Activity.this, mProductList, Tafseer_Activity.main_title, Tafseer_Activity.myid);

                                                      recycler_alltabs.setHasFixedSize(true);

                                                      recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

                                                      recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                                                      recycler_alltabs.setAdapter(sub_adapter);
                                                      sub_adapter.notifyDataSetChanged();
                                                      sub_adapter.getFilter().filter(newText);

                                                      recycler_alltabs.setBackgroundResource(R.drawable.bg_first);
                                                  } catch (Exception error) {
                                                  }

                                                  return false;
                                              }
                                          }

        );
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched branch returns true to mark the item handled, and any other id goes to the
        // superclass.
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            try {
                share_app();
            } catch (Exception error) {
            }
            return true;
        }
        if (id == R.id.menu_fav) {
            try {
                // The favorites, search, notes and home items each start their screen and then
                // request an interstitial ad. They all reuse the intent field.
                intent = new Intent(getApplicationContext(), Frag_Fav.class);
                startActivity(intent);
                StartAppAd.showAd(this);
            } catch (Exception error) {

            }
            return true;
        }
        if (id == R.id.menu_search) {
            try {
                intent = new Intent(getApplicationContext(), Search_Activity.class);
                startActivity(intent);
                StartAppAd.showAd(this);
            } catch (Exception error) {

            }
            return true;
        }
        if (id == R.id.menu_remark) {
            try {
                intent = new Intent(getApplicationContext(), Note_Activity.class);
                startActivity(intent);
                StartAppAd.showAd(this);
            } catch (Exception error) {

            }
            return true;
        }
        if (id == R.id.menu_home) {
            try {
                intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                StartAppAd.showAd(this);
            } catch (Exception error) {

            }
            return true;
        }
        if (id == R.id.menu_apps) {
            moreapp();
            return true;
        }


        if (id == R.id.menu_like) {
            try {
                rateMe();
            } catch (Exception error) {
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void rateMe() {
        try {
            // The market: scheme opens a store app. If no app handles it, the
            // ActivityNotFoundException branch opens the web page instead. An exception thrown
            // inside that branch is not caught by the next catch, so it leaves rateMe and is
            // caught by the caller in onOptionsItemSelected.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName()));
            startActivity(rateIntent);
        } catch (Exception error) {
        }
    }

    public void moreapp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens the publisher's store page in whatever app handles ACTION_VIEW for this URL.
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher"));
            startActivity(intent);
        } catch (Exception error) {
        }
    }

    public void share_app() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            String shareBody = "";
            String shareSub = "";
            String packageName = getApplicationContext().getPackageName();

            try {
                // Builds the store link for this app; for example, package p gives
                // ".../details?id=p".
                shareBody = "https://play.google.com/store/apps/details?id=" + packageName;
            } catch (ActivityNotFoundException e) {
                shareBody = "https://play.google.com/store/apps/details?id=" + packageName;
            }

            intent.setType("text/plain");
            // The shared text is an Arabic invitation line, a newline, and then the link; the
            // subject is the app name.
            shareSub = "أود مشاركة هذا التطبيق المميز معك \n" + shareBody;
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, shareSub);
            // createChooser shows the app picker titled with share_app every time instead of using
            // a remembered default.
            startActivity(Intent.createChooser(intent,
                    getResources().getString(R.string.share_app)));

        } catch (Exception error) {
        }
    }

}
