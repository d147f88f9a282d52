/*
 * Tests the splash screen and its DotsProgressBar. The first test checks that the splash opens the
 * start screen after exactly 5 s and finishes itself. The other two check that the active dot
 * bounces between the ends and stays put with a single dot. They also check that the bar stops its
 * handler task when detached and reposts it when attached again.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void opensTheStartScreenAfterFiveSeconds() {
        StylishSplashScreen splash = Robolectric.buildActivity(StylishSplashScreen.class).setup().get();
        assertNotNull(((TextView) splash.findViewById(R.id.textView1)).getTypeface());
        // At 4900 ms nothing has started; the extra 100 ms reaches the 5000 ms redirect exactly.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(Screens.nextStarted());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // follow fails unless the start screen is the activity that was asked for.
        Screens.follow(StylishStartActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dotsMoveBackAndForth() {
        // A bar on its own, attached to no window, to read the dot order directly.
        DotsProgressBar bar = new DotsProgressBar(Screens.app());
        bar.setDotsCount(4);
        StringBuilder order = new StringBuilder();
        // Eight 300 ms steps with four dots give 1,2,3,2,1,0,1,2: the active dot turns back at 3
        // and at 0.
        for (int i = 0; i < 8; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            order.append(bar.activeDot);
        }
        assertEquals("12321012", order.toString());
        // With one dot the range is 0 to 0, so the dot must stay at 0 instead of stepping out of
        // range.
        bar.setDotsCount(1);
        bar.startAnimation();
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(0, bar.activeDot);
        }
    }

    @Test
    public void dotsStopWhenTakenOffTheScreenAndGoOnWhenPutBack() {
        StylishSplashScreen splash = Robolectric.buildActivity(StylishSplashScreen.class).setup().get();
        ViewGroup column = (ViewGroup) splash.findViewById(R.id.textView1).getParent();
        // The bar is the second child of the column that holds the title text.
        DotsProgressBar bar = (DotsProgressBar) column.getChildAt(1);
        // Detaching must remove the pending animationTask from the bar's handler; attaching again
        // must post it anew.
        column.removeView(bar);
        assertFalse(bar.handler.hasCallbacks(bar.animationTask));
        column.addView(bar);
        assertTrue(bar.handler.hasCallbacks(bar.animationTask));
    }
}
