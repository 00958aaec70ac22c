/*
 * Lists every book item returned by DatabaseHelper.getListBookItems in a single-column
 * RecyclerView through Tashkeel_Adapter. The list is built once, in onCreate, right after the
 * layout is inflated.
 */
package so.ateya.ahmed.Ehkam_Ahkam.activies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ateya.ahmed.Ehkam_Ahkam.R;
import so.ateya.ahmed.Ehkam_Ahkam.adapters.Tashkeel_Adapter;
import so.ateya.ahmed.Ehkam_Ahkam.database.BookItems;
import so.ateya.ahmed.Ehkam_Ahkam.database.DatabaseHelper;

public class Tashkeel extends AppCompatActivity {

    List<BookItems> mProductList;
    Tashkeel_Adapter sub_adapter;
    DatabaseHelper mDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tashkeel);
        // This must come after setContentView, because findViewById in setUpRecyclerView needs the
        // inflated layout.
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        try {

            // Any exception in these steps is caught below, and the screen then shows an empty
            // list.
            mDBHelper = new DatabaseHelper(this);
            RecyclerView recyclerView = findViewById(R.id.recycler_details);

            mProductList = mDBHelper.getListBookItems();
            // The adapter gets the application context rather than this activity.
            sub_adapter = new Tashkeel_Adapter(getApplicationContext(), mProductList);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
        } catch (Exception error) {

        }

    }
}
