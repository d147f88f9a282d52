package harry.keyboard.stylishkeyboard.bahubali;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: opening screens as the host does when the app asks for them, and waiting
 * for work that the app hands to other threads.
 */
class Screens {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper, 50 ms at a time, until the condition holds; fails after 10 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The main screen with the stand-in apps installed; AsyncTasks run on the calling thread. */
    static ActivityController<StylishMainActivity> mainScreen() throws Exception {
        StandIns.installMasterApp();
        StandIns.installThemePack();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<StylishMainActivity> main = Robolectric.buildActivity(StylishMainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    static StylishMainActivity openMain() throws Exception {
        return mainScreen().get();
    }

    static OfflineThemeFragment offlineTab(FragmentActivity main) {
        return (OfflineThemeFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
    }

    /** Checks that the app asked for the given screen, and opens it with the app's intent. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Checks that each control lies inside the window at a size of its own, to be seen and tapped. */
    static void assertShown(Activity screen, int... ids) {
        shadowOf(getMainLooper()).idle();
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        for (int id : ids) {
            View view = screen.findViewById(id);
            view.getLocationInWindow(at);
            assertTrue(screen.getResources().getResourceEntryName(id), view.getWidth() > 0 && view.getHeight() > 0
                    && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                    && at[1] + view.getHeight() <= window.getHeight());
        }
    }

    /** The check marks of a theme list, x for a checked entry and - for the others. */
    static String marks(Adapter adapter, ViewGroup parent) {
        String marks = "";
        for (int i = 0; i < adapter.getCount(); i++)
            marks += adapter.getView(i, null, parent).findViewById(R.id.iv_checkbox)
                    .getVisibility() == View.VISIBLE ? "x" : "-";
        return marks;
    }

    /** The last broadcast sent, which must tell the keyboard of a theme change. */
    static Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("OUT_KEYBOARD_THEME_CHANGED", last.getAction());
        return last;
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
