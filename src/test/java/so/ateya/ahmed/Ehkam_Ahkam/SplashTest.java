/*
 * Robolectric tests for the app's entry path: the manifest must name Splash as launcher, Splash
 * must finish after starting MainActivity, and each home button must start its own screen. Both
 * tests check the started screen by comparing class names with what Host.started() reports.
 */
package so.ateya.ahmed.Ehkam_Ahkam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import so.ateya.ahmed.Ehkam_Ahkam.activies.Frag_Fav;
import so.ateya.ahmed.Ehkam_Ahkam.activies.MainActivity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Note_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Search_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Splash;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Sura_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Tashkeel;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherSplashOpensMainActivityAndFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fails before any activity runs if the manifest's launcher is not Splash.
        assertEquals(Splash.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Waits up to 60 passes of 50 ms, about three seconds, running posted main-looper work
        // each pass, and stops early once Splash finishes.
        for (int i = 0; i < 60 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays pair by index, so their orders must match; index 2 pairs main_tashkeel
        // with Tashkeel.
        int[] buttons = {R.id.main_sura, R.id.main_search, R.id.main_tashkeel, R.id.main_fav, R.id.main_note};
        Class<?>[] screens = {Sura_Activity.class, Search_Activity.class, Tashkeel.class, Frag_Fav.class, Note_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), Host.started().getComponent().getClassName());
        }
    }
}
