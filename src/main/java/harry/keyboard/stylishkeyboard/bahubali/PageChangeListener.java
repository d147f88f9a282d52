package harry.keyboard.stylishkeyboard.bahubali;

import android.support.v4.view.ViewPager;

/**
 * Keeps the page indicator in step with the pager and makes auto-scroll bounce between the ends.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ThemeLoadTask task;
    private final int pageCount;

    PageChangeListener(ThemeLoadTask task, int pageCount) {
        this.task = task;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageSelected(int arg0) {
        task.activity.pageIndicator.setCurrentItem(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // The direction becomes 0 at the last page and 1 at the first; with 5 pages that is index
        // 4 and index 0.
        if (arg0 == pageCount - 1) {
            StylishOnlineViewPagerActivity.autoScrollPager.setDirection(0);
        } else if (arg0 == 0) {
            StylishOnlineViewPagerActivity.autoScrollPager.setDirection(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}//class
