/*
 * Fragment pager adapter that serves pages straight from the list it is given, so page order and
 * page count follow that list.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class ThemePagerAdapter extends FragmentPagerAdapter {
    final StylishOnlineViewPagerActivity activity;
    private List pages;

    public ThemePagerAdapter(StylishOnlineViewPagerActivity activity, FragmentManager fm,
                             List pages) {
        super(fm);
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // The list must hold Fragment objects, because the raw list is cast on each lookup.
        return (Fragment) pages.get(position);
    }

    @Override
    public int getCount() {
        // The count is read from the list on every call rather than stored.
        return pages.size();
    }
}
