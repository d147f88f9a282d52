/*
 * Robolectric tests of the main screen. They check that the two tabs and the pager stay in step in
 * both directions, and that the settings button starts the master app. They also check that
 * stopping the screen finishes it only after the app's process stops being foreground, and exactly
 * when the delayed check runs. Each test opens the screen through the Screens helpers. Tab state
 * is read from each tab's selector bar, the view whose visibility MaterialTab.setActive switches.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.material_lib.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A tab counts as marked when its selector view is VISIBLE, the state setActive(true) leaves.
     */
    static boolean marked(StylishMainActivity main, int tab) {
        return main.tabHost.getChildAt(tab).findViewById(ViewIds.selector).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        StylishMainActivity main = Screens.openMain();
        Screens.assertShown(main, R.id.button1, R.id.tabHost, R.id.viewPager);
        ViewGroup tabs = main.tabHost;
        assertEquals(2, tabs.getChildCount());
        assertEquals("Offline", ((TextView) tabs.getChildAt(0).findViewById(ViewIds.text)).getText());
        assertEquals("Online", ((TextView) tabs.getChildAt(1).findViewById(ViewIds.text)).getText());
        assertTrue(marked(main, 0));
        assertFalse(marked(main, 1));
        // Tapping the second tab must turn the pager to page 1 and move the bar with it.
        tabs.getChildAt(1).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(marked(main, 1));
        assertFalse(marked(main, 0));
        // The other direction: turning the pager alone must move the bar back to the first tab.
        main.viewPager.setCurrentItem(0);
        assertTrue(marked(main, 0));
        // Opening the main screen must also have initialised the universal image loader singleton.
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void settingsOpenTheKeyboardApp() throws Exception {
        StylishMainActivity main = Screens.openMain();
        main.findViewById(R.id.button1).performClick();
        // The started intent must target the master package that the settings button asks the
        // package manager for.
        assertEquals(StandIns.MASTER, Screens.nextStarted().getComponent().getPackageName());
    }

    @Test
    public void stoppingFinishesOnlyOnceTheAppHasLeftTheForeground() throws Exception {
        // With no active network, ConnectionDetector reports the device as offline for this test.
        shadowOf((ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ActivityController<StylishMainActivity> controller = Screens.mainScreen();
        controller.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Under the process list Robolectric starts with, a stop followed by a full second of
        // waiting must not finish the screen.
        assertFalse(controller.get().isFinishing());
        // One process named like the app but with cached importance is not foreground, so the stop
        // check will finish the activity.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                Screens.app().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        controller.restart().resume().pause().stop();
        // The finish runs 500 ms after the stop: at 499 ms it has not happened yet, and one more
        // millisecond triggers it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(controller.get().isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(controller.get().isFinishing());
    }
}
