/*
 * Supplies the two fragment pages of the main screen's pager, with their titles taken from the
 * activity's tabTitles array.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The main screen's pages: the offline themes, then the online themes, titled from tabTitles.
 */
class TabsPagerAdapter extends FragmentPagerAdapter {
    final StylishMainActivity activity;

    TabsPagerAdapter(StylishMainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int index) {
        // Index 0 gives the offline page; any other index gives the online page, and getCount
        // limits the pager to 0 and 1.
        if (index == 0)
            return new OfflineThemeFragment();
        return new OnlineThemeFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int index) {
        // tabTitles must hold at least two entries.
        return activity.tabTitles[index];
    }
}
