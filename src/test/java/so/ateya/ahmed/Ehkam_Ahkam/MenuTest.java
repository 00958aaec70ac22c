/*
 * Clicks each item of Sura_Activity's option menu and checks the Intent it starts. Share sends a
 * chooser wrapping a send Intent with the app name as subject. Four items start their screens, and
 * the apps item opens a developer page address. The rate item is checked last, after the package
 * manager is set up so that only an http browser can take it.
 */
package so.ateya.ahmed.Ehkam_Ahkam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import so.ateya.ahmed.Ehkam_Ahkam.activies.Frag_Fav;
import so.ateya.ahmed.Ehkam_Ahkam.activies.MainActivity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Note_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Search_Activity;
import so.ateya.ahmed.Ehkam_Ahkam.activies.Sura_Activity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Shared by the share text, which is asserted with https, and the rate fallback, which is
     * asserted with http.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=so.ateya.ahmed.Ehkam_Ahkam";

    @Test
    public void menuItemsStartTheirIntents() {
        Sura_Activity sura = Host.open(Sura_Activity.class, null);
        ShadowActivity shadow = shadowOf(sura);

        shadow.clickMenuItem(R.id.menu_share);
        // Host.started takes the next started Intent off the queue, so each click's Intent is read
        // right after the click.
        Intent chooser = Host.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(sura.getString(R.string.share_app), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(sura.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("أود مشاركة هذا التطبيق المميز معك \nhttps://" + STORE, send.getStringExtra(Intent.EXTRA_TEXT));

        int[] items = {R.id.menu_fav, R.id.menu_search, R.id.menu_remark, R.id.menu_home};
        Class<?>[] screens = {Frag_Fav.class, Search_Activity.class, Note_Activity.class, MainActivity.class};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns true only when the screen handled the item.
            assertTrue(shadow.clickMenuItem(items[i]));
            assertEquals(screens[i].getName(), Host.started().getComponent().getClassName());
        }

        shadow.clickMenuItem(R.id.menu_apps);
        // Only the prefix is checked, not the developer id after it.
        assertTrue(Host.started().getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        // No store app takes market://, only a browser takes http: the rate item falls back to it.
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        ShadowPackageManager packages = shadowOf(sura.getPackageManager());
        // Registers a browser that takes VIEW on http with the DEFAULT category, so only http
        // addresses resolve.
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an Intent that no activity resolves throws, which
        // pushes the rate item onto its http fallback.
        shadowOf(sura.getApplication()).checkActivities(true);
        shadow.clickMenuItem(R.id.menu_like);
        assertEquals("http://" + STORE, Host.started().getDataString());
    }
}
