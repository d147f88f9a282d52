/*
 * Listens to the auto-scroll pager that ThemeLoadTask builds. It keeps the circle indicator on the
 * selected page and sets the scroll direction whenever the pager reaches either end.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ThemeLoadTask task;
    private final int pageCount;

    PageChangeListener(ThemeLoadTask task, int pageCount) {
        this.task = task;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageSelected(int position) {
        task.activity.pageIndicator.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With pageCount 5, position 4 sets direction 0 and position 0 sets direction 1. With
        // pageCount 1, position 0 passes the first test, so direction 0 is always chosen.
        if (position == pageCount - 1) {
            StylishOnlineViewPagerActivity.autoScrollPager.setDirection(0);
        } else if (position == 0) {
            StylishOnlineViewPagerActivity.autoScrollPager.setDirection(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}//class
