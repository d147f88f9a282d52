/*
 * Moves the pager by one page on every Handler tick, 3000 ms apart, until the view is detached.
 * startAutoScroll removes any pending post before it posts, so calling it again restarts the timer
 * rather than adding a second one. Each run posts itself again, and detaching removes the pending
 * post.
 */
package harry.libs.viewpager.autoscroll;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once started, turns one page every 3 s: forward while the direction is 1, back
 * while it is 0.
 */
public class StylishAutoScrollViewPager extends ViewPager implements Runnable {
    private int direction = 1;
    /**
     * The Handler is bound to the looper of the thread that creates the view.
     */
    private Handler handler = new Handler();

    public StylishAutoScrollViewPager(Context context) {
        super(context);
    }

    public StylishAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, 3000);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void run() {
        // Any direction other than 1 moves back one page. At either end ViewPager keeps the page
        // in range, so the pager stays put while the timer keeps running.
        setCurrentItem(getCurrentItem() + (direction == 1 ? 1 : -1));
        handler.postDelayed(this, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending post so the loop stops once the view leaves the window.
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
