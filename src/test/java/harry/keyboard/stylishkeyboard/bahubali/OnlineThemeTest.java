/*
 * Tests the online tab of the main screen. The first test waits until the fragment's adapter is
 * filled, then checks that the grid lists two themes and that a thumbnail loads. It then taps the
 * second theme and checks that the pager screen starts with the theme name and the pack name
 * derived from it. The second test checks that with no network the adapter stays empty.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnlineThemeTest {

    @Test
    public void listsTheOnlineThemesAndOpensThePagerOfOne() throws Exception {
        StylishMainActivity main = Screens.openMain();
        // instance is a static the fragment sets; it is read only after openMain has built it.
        OnlineThemeFragment online = OnlineThemeFragment.instance;
        // The list fills asynchronously; idleUntil polls for up to 10 s before failing.
        Screens.idleUntil(() -> online.adapter != null);
        assertEquals(View.GONE, main.progressBar.getVisibility());
        GridView grid = (GridView) online.rootView.findViewById(R.id.gridView1);
        assertEquals(2, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(1, null, grid);
        assertEquals("Night", ((TextView) item.findViewById(R.id.textView1)).getText().toString());
        ImageView thumbnail = (ImageView) item.findViewById(R.id.imageView1);
        // The thumbnail arrives later than the list, so it gets its own wait.
        Screens.idleUntil(() -> thumbnail.getDrawable() != null);
        grid.performItemClick(item, 1, 1);
        Intent pager = Screens.nextStarted();
        assertEquals(StylishOnlineViewPagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("Night", pager.getStringExtra("themeName"));
        // The pack name is derived as the package prefix plus the lower-cased theme, "Night"
        // giving ...night.
        assertEquals("harry.keyboard.stylishkeyboard.night", pager.getStringExtra("packName"));
    }

    @Test
    public void offlineListsNothing() throws Exception {
        shadowOf((ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Screens.openMain();
        // One simulated second lets any posted work run, so a null adapter means nothing was
        // loaded, not merely nothing yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(OnlineThemeFragment.instance.adapter);
    }
}
