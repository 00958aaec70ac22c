/*
 * Serves as the index screen: it lists the items from getListBookItemssura, filters them from the
 * search box, and routes menu choices to other screens, sharing, rating and the developer's store
 * page. onCreate sets up the StartApp ad SDK first, then starts MyAsyncTask, whose success
 * callback runs initViews to bind Sura_Adapter, restore the saved scroll position and pick a
 * random background. onPause saves that position under listPosition99 in this activity's own
 * preferences. Each menu choice that opens another screen of the app also shows an ad right after
 * starting it.
 */
package so.ateya.ahmed.Ehkam_Ahkam.activies;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;
import java.util.Random;

import so.ateya.ahmed.Ehkam_Ahkam.R;
import so.ateya.ahmed.Ehkam_Ahkam.adapters.MyAsyncTask;
import so.ateya.ahmed.Ehkam_Ahkam.adapters.Sura_Adapter;
import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;
import so.ateya.ahmed.Ehkam_Ahkam.database.DatabaseHelper;

public class Sura_Activity extends AppCompatActivity {

    DatabaseHelper mDBHelper;
    RecyclerView recycler_alltabs;
    List<BookItems> mProductList;
    Sura_Adapter sub_adapter;
    Intent intent;
    MDToast mdToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The SDK is set up with the id from resources before the activity itself is created; the
        // next two calls turn off its splash and automatic interstitial ads, so ads appear only
        // where showAd is called.
        StartAppSDK.init(this, getResources().getString(R.string.startid),false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura);


        try {

        mDBHelper = new DatabaseHelper(this);
        recycler_alltabs = findViewById(R.id.recycler_sura);
            // As in Search_Activity, the list is built only when MyAsyncTask reports success, and
            // an error leaves it empty.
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

        // The icon is set right away, without waiting for the task.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(R.mipmap.ic_launcher);
        actionBar.setDisplayShowHomeEnabled(true);


        } catch (Exception e) {
        }

    }

    @Override
    public void onBackPressed()
    {
        try {
            // Back first opens MainActivity and then lets super finish this screen; if starting
            // MainActivity throws, super is skipped and this screen stays.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            super.onBackPressed();


        } catch (Exception e) {}
    }


    private void initViews() {

        try {
            mProductList = mDBHelper.getListBookItemssura();
            sub_adapter = new Sura_Adapter(getApplicationContext(), mProductList);
            recycler_alltabs.setHasFixedSize(true);
            recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
            recycler_alltabs.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();

            // These preferences belong to this activity class, so Search_Activity's saved position
            // does not affect this list.
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            int position = preferences.getInt("listPosition99", 0);
            recycler_alltabs.getLayoutManager().scrollToPosition(position);




            // With two entries, nextInt(2) gives each background an equal chance.
            int[] backgrounds = {
                    R.drawable.b3,
                    R.drawable.b8

            };

            Random rand = new Random();

            int randomNum = rand.nextInt(backgrounds.length);

            recycler_alltabs.setBackgroundResource(backgrounds[randomNum]);

        } catch (Exception e) {
        }

    }




        @Override
        protected void onPause() {
            super.onPause();


            // Before initViews has run there is no layout manager, so this block throws and the
            // earlier saved position is kept; the GridLayoutManager passes the cast because it
            // extends LinearLayoutManager.
            try {
                // Saves the first fully visible row, or -1 if there is none, for initViews to
                // scroll back to next time.
                int index = ((LinearLayoutManager) recycler_alltabs.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("listPosition99", index);
                editor.apply();
            } catch (Exception e) {}

        }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {



        MenuInflater inflater = getMenuInflater();
        // The setting menu provides the search item used below and the actions handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.setting, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.list_search);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {

                try {
                    // Every keystroke reloads the full list and builds a new adapter, so each
                    // filter call starts from freshly loaded items.
                    mProductList = mDBHelper.getListBookItemssura() ;
                    sub_adapter = new Sura_Adapter(getApplicationContext(), mProductList );
                    recycler_alltabs.setHasFixedSize(true);
                    recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                    recycler_alltabs.setAdapter(sub_adapter);
                    sub_adapter.notifyDataSetChanged();
                    sub_adapter.getFilter().filter(newText);
                    // While searching, the fixed bg_first background replaces the random one.
                    recycler_alltabs.setBackgroundResource(R.drawable.bg_first);
                }
                catch (Exception e){}

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

        });

        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        // Each handled item returns true to consume the click; any other id falls through to
        // super.
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            try {
                share_app();
            } catch (Exception e) {}
            return true;}
        if (id == R.id.menu_fav) {
            try {
                intent = new Intent(getApplicationContext(), Frag_Fav.class);
                startActivity(intent);
                // The ad is requested after the next screen is started.
                StartAppAd.showAd(this);

            } catch (Exception e) {}
            return true;}
        if (id == R.id.menu_search) {
            try {
                intent = new Intent(getApplicationContext(), Search_Activity.class);
                startActivity(intent);
                StartAppAd.showAd(this);


            } catch (Exception e) {}
            return true;}
        if (id == R.id.menu_remark) {
            try {
                intent = new Intent(getApplicationContext(), Note_Activity.class);
                startActivity(intent);
                StartAppAd.showAd(this);

            } catch (Exception e) {}
            return true;}
        if (id == R.id.menu_home) {
            try {
                intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                StartAppAd.showAd(this);

            } catch (Exception e) {}
            return true;}
        if (id == R.id.menu_apps) {
            // moreapp catches its own exceptions, so it needs no try here.
            moreapp();
            return true;}
        if (id == R.id.menu_like) {
            try {
                rateMe();
            } catch (Exception e) {}
            return true;}



        return super.onOptionsItemSelected(item);
    }




    /**
     * Tries the store app's market link first; if no app can handle it, ActivityNotFoundException
     * leads to the web page for the same package, and any other exception is ignored.
     */
    public void rateMe() {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName()));
            startActivity(rateIntent);
        } catch (Exception ex) {}
    }




    /**
     * Opens the developer's store page in whichever app handles the link; if none does, the
     * exception is swallowed and nothing happens.
     */
    public void moreapp(){

        try {
            Intent myLaunchIntent = new Intent(Intent.ACTION_VIEW);
            Uri myUriLink = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
            myLaunchIntent.setData(myUriLink);
            startActivity(myLaunchIntent);

        } catch (Exception e ) {
        }
    }



    /**
     * Builds a plain-text share with the app name as the subject and a fixed message line followed
     * by the store link for this package.
     */
    public void share_app() {

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            String shareBody = "";
            try {
                final String appPackageName = getApplicationContext().getPackageName();
                shareBody = "https://play.google.com/store/apps/details?id=" + appPackageName;


            } catch (android.content.ActivityNotFoundException anfe) {
                final String appPackageName = getApplicationContext().getPackageName();
                shareBody = "https://play.google.com/store/apps/details?id=" + appPackageName;

            }

            sendIntent.setType("text/plain");
            String shareBody1 =  "أود مشاركة هذا التطبيق المميز معك \n" + shareBody;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody1);
            // createChooser makes the system show the app picker every time, titled with the
            // share_app string.
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_app)));


        } catch (Exception e) {
        }
    }




}
