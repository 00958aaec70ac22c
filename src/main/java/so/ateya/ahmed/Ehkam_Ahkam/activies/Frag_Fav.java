/*
 * Shows the favourite chapters in one column. onCreate only sets the layout, and onResume reads
 * FavoriteDbHelper2 and builds a fresh adapter each time the screen returns, so chapters marked or
 * unmarked in Tafseer_Activity in the meantime show up.
 */
package so.ateya.ahmed.Ehkam_Ahkam.activies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import so.ateya.ahmed.Ehkam_Ahkam.R;
import so.ateya.ahmed.Ehkam_Ahkam.adapters.Sura_Adapter;
import so.ateya.ahmed.Ehkam_Ahkam.database.FavoriteDbHelper2;

/**
 * The favourite chapters, read again each time the screen comes to the front; a tap opens one in
 * Tafseer_Activity with "sfav" 1.
 */
public class Frag_Fav extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is read here rather than in onCreate so it is current after each return. The
        // application Context is why openChapter starts a new task.
        Sura_Adapter sub_adapter = new Sura_Adapter(getApplicationContext(), new FavoriteDbHelper2(this).getAllFavorite());
        // Set before the first bind, so every row's tap sends sfav 1.
        sub_adapter.sfav = 1;
        RecyclerView recycler_fav = findViewById(R.id.recycler_sura);
        recycler_fav.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recycler_fav.setAdapter(sub_adapter);
    }
}
