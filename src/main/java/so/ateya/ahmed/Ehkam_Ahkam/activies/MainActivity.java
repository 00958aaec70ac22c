package so.ateya.ahmed.Ehkam_Ahkam.activies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import so.ateya.ahmed.Ehkam_Ahkam.R;

/**
 * The home screen that Splash opens: one button for each of the chapters, the index, Tashkeel,
 * the favourites and the notes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.main_sura, Sura_Activity.class);
        open(R.id.main_search, Search_Activity.class);
        open(R.id.main_tashkeel, Tashkeel.class);
        open(R.id.main_fav, Frag_Fav.class);
        open(R.id.main_note, Note_Activity.class);
    }

    /**
     * Each button starts its screen from this Activity's Context, so the Intent needs no new-task
     * flag.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
