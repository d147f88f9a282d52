/*
 * Tests the online preview pager against a local HTTP server that serves files from
 * stubs/theme-server. The tests check the pager's auto-scroll, the store links and its behaviour
 * when the theme is missing or the network is off. Before each test, startThemeServer binds a
 * fresh server, publishes its base address in the theme.server system property and makes
 * AsyncTasks run inline. Each test then calls open, which builds the activity with the theme
 * extras and drains the main looper before any assertion reads the static autoScrollPager or
 * progressDialog fields.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import harry.libs.viewpager.autoscroll.StylishAutoScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnlinePagerTest {
    HttpServer server;

    /** Serves the theme server stand-in, stubs/theme-server, on a free port of this machine. */
    @Before
    public void startThemeServer() throws Exception {
        // Port 0 lets the system pick any free port, so repeated runs never clash; the real port
        // is read back from getAddress once the server is bound.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/theme-server relative to the working
            // directory, so files are found only when the tests run from the directory that holds
            // stubs/.
            Path file = Paths.get("stubs/theme-server", exchange.getRequestURI().getPath());
            boolean found = Files.isRegularFile(file);
            // A found file sends its exact size as the content length; a missing one answers 404
            // with length -1, which for HttpServer means no body follows.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? Files.size(file) : -1);
            // The body stream is closed on both branches, since the exchange only ends when it is
            // closed.
            try (OutputStream body = exchange.getResponseBody()) {
                if (found)
                    Files.copy(file, body);
            }
        });
        server.start();
        // The port is known only after binding, so the base address is published once the server
        // runs.
        System.setProperty("theme.server", "http://localhost:" + server.getAddress().getPort());
        // Runnable::run makes every AsyncTask execute on the thread that starts it, so downloads
        // finish inside the looper idles that follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopThemeServer() {
        // Stops at once without waiting for open exchanges, freeing the port for the next test.
        server.stop(0);
    }

    /**
     * The pack name is the app's package prefix plus the lower-cased theme, e.g. "Gold" gives
     * harry.keyboard.stylishkeyboard.gold, the id the store address in the first test expects.
     */
    static StylishOnlineViewPagerActivity open(String theme) {
        Intent intent = new Intent(Screens.app(), StylishOnlineViewPagerActivity.class)
                .putExtra("themeName", theme)
                .putExtra("packName", "harry.keyboard.stylishkeyboard." + theme.toLowerCase());
        StylishOnlineViewPagerActivity pager = Robolectric.buildActivity(StylishOnlineViewPagerActivity.class, intent)
                .setup().get();
        // Runs the work setup posted to the main looper, so the screen has settled before the
        // caller asserts.
        shadowOf(getMainLooper()).idle();
        return pager;
    }

    @Test
    public void showsThePreviewsScrollingToAndFroAndDownloadOpensTheStore() throws Exception {
        StylishOnlineViewPagerActivity pager = open("Gold");
        assertEquals("Gold", ((TextView) pager.findViewById(R.id.textView1)).getText().toString());
        // autoScrollPager is static, so it is read only after open has built this screen.
        StylishAutoScrollViewPager previews = StylishOnlineViewPagerActivity.autoScrollPager;
        assertEquals(3, previews.getAdapter().getCount());
        Screens.assertShown(pager, R.id.BackButton, R.id.textView1, R.id.button2, R.id.pager, R.id.indicator);
        // Scroll timing starts only once the progress dialog has closed, that is once the previews
        // have loaded.
        Screens.idleUntil(() -> !StylishOnlineViewPagerActivity.progressDialog.isShowing());
        // A page each 3 s, each change told once: the pager turns back at either end.
        String pages = "0";
        // Twenty simulated seconds with a page each 3 s give changes at 3, 6, 9, 12, 15 and 18 s:
        // 0→1→2→1→0→1→2, the seven digits checked below.
        for (int second = 0; second < 20; second++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Draws the whole window into an offscreen bitmap each second, so drawing runs as it
            // would on a real screen.
            pager.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
            // A digit is added only when the page differs from the last one recorded; comparing
            // chars works because pages are 0 to 2.
            if (pages.charAt(pages.length() - 1) != '0' + previews.getCurrentItem())
                pages += previews.getCurrentItem();
        }
        // startsWith tolerates later changes, and the recorded sequence is the failure message.
        assertTrue(pages, pages.startsWith("0121012"));

        pager.findViewById(R.id.button2).performClick();
        Intent store = Screens.nextStarted();
        assertEquals("https://play.google.com/store/apps/details?id=harry.keyboard.stylishkeyboard.gold",
                store.getDataString());
        // A tap on the previews themselves must open the same store page as the download button.
        previews.performClick();
        assertEquals(store.getDataString(), Screens.nextStarted().getDataString());
        pager.findViewById(R.id.BackButton).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void aThemeTheServerLacksFillsNoPages() {
        // The static is cleared first, so the null check below proves this open built no pager
        // rather than seeing one left by an earlier test.
        StylishOnlineViewPagerActivity.autoScrollPager = null;
        open("Missing");
        assertNull(StylishOnlineViewPagerActivity.autoScrollPager);
        // With no theme files served, nothing loads, so the wait dialog stays up.
        assertTrue(StylishOnlineViewPagerActivity.progressDialog.isShowing());
    }

    @Test
    public void offlineOnlyToasts() {
        // A null active network makes the device look offline to the app.
        shadowOf((ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        StylishOnlineViewPagerActivity.autoScrollPager = null;
        open("Gold");
        assertNull(StylishOnlineViewPagerActivity.autoScrollPager);
        assertEquals("Please Connect to Internet!!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(StylishOnlineViewPagerActivity.progressDialog.isShowing());
    }
}
