package so.ateya.ahmed.Ehkam_Ahkam;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README: mvn -B -q test -Dtest=Start): does the Android host's part under Robolectric
 * and no more. It starts the activity that the manifest names as launcher, lets Splash fill its
 * bar, follows the Intent that Splash started and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // This has no limit: it ends only once Splash has started an activity and is finishing,
        // and otherwise the test never returns.
        while (next == null || !splash.isFinishing()) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            // getNextStartedActivity removes the Intent it returns, so the first one found is kept
            // instead of being asked for again.
            next = next != null ? next : shadowOf(splash).getNextStartedActivity();
        }
        ProgressBar bar = splash.findViewById(R.id.splash_screen_progress_bar);
        System.out.println("Splash: " + bar.getProgress() + "/" + bar.getMax());
        Activity home = launch(next);
        System.out.println("Home: " + home.getTitle());
        print(home.findViewById(android.R.id.content));
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The Intent must name a component, or getComponent is null here. The cast is unchecked
        // because forName gives Class<?>.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Only Button texts are printed, depth first in layout order. Other leaf views are skipped.
     */
    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
