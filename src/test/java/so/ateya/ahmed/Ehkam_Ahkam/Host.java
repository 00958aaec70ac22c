package so.ateya.ahmed.Ehkam_Ahkam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import so.ateya.ahmed.Ehkam_Ahkam.activies.Tafseer_Activity;

/** Does the Android host's part for the tests: starts screens, runs their MyAsyncTask, types and taps. */
final class Host {

    /** Builds the screen, runs its MyAsyncTask and lets the main thread take the callback. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A paused executor keeps the screen's MyAsyncTask from running until runAll.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // setup takes the screen through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs doInBackground; onPostExecute is posted to the main looper, which settle runs.
        executor.runAll();
        settle();
        return activity;
    }

    /** Lets the filter's worker thread, the main looper and the layout finish their work. */
    static void settle() {
        // The Filter's worker is a real thread, so real time has to pass: ten rounds of 10 ms
        // sleep and 20 ms looper time, about 100 ms in all.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static Intent chapter(int sid, String title, int sfav) {
        return new Intent(RuntimeEnvironment.getApplication(), Tafseer_Activity.class)
                .putExtra("sid", sid).putExtra("stitle", title).putExtra("sfav", sfav);
    }

    /** The Intent that the app started last, from an Activity or the application Context. */
    static Intent started() {
        // Each call takes the Intent out of the queue, so the next call gives the one before it,
        // or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the app started last Tafseer_Activity for this chapter, and returns the Intent. */
    static Intent openedChapter(int sid, String title, int sfav) {
        Intent intent = started();
        assertEquals(Tafseer_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(sid, intent.getIntExtra("sid", -1));
        assertEquals(title, intent.getStringExtra("stitle"));
        assertEquals(sfav, intent.getIntExtra("sfav", -1));
        return intent;
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static View row(RecyclerView list, int position) {
        // Only a row that has been laid out has a holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into the SearchView of the screen's option menu. */
    static void type(AppCompatActivity activity, int itemId, String text) {
        // A fresh menu from the screen's own onCreateOptionsMenu carries the SearchView and the
        // listener set there.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(itemId).getActionView()).setQuery(text, false);
        settle();
    }
}
