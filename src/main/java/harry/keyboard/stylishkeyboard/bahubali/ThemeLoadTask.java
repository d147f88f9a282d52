/*
 * Loads the online theme list off the main thread and, when that succeeds, builds the
 * auto-scrolling theme pager on StylishOnlineViewPagerActivity. onPreExecute sets the base package
 * in the shared OnlineThemeData. The background step fetches the themes for the activity's
 * selectedPackage into OnlineThemeData.themes, and onThemesLoaded turns each theme into a
 * ThemePageFragment. The pager, its indicator and its listeners are wired only after the fragments
 * exist; if the fetch fails, none of them is set up.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.os.AsyncTask;

import harry.libs.online.data.OnlineThemeData;
import harry.libs.viewpager.autoscroll.CirclePageIndicator;
import harry.libs.viewpager.autoscroll.StylishAutoScrollViewPager;
import harry.libs.viewpager.autoscroll.ThemePageFragment;

public class ThemeLoadTask extends AsyncTask<Void, Void, Boolean> {

    final StylishOnlineViewPagerActivity activity;

    public ThemeLoadTask(StylishOnlineViewPagerActivity activity) {
        this.activity = activity;
    }// Constructor

    @Override
    protected void onPreExecute() {
        // Set on the main thread, since AsyncTask runs onPreExecute before the background fetch
        // starts.
        OnlineThemeData.basePackage = "harry.keyboard.stylishkeyboard";
    }// onPreExecute()

    @Override
    public Boolean doInBackground(Void... voids) {
        return loadInBackground(voids);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onThemesLoaded(result);
    }

    public Boolean loadInBackground(Void... voids) {
        // Any exception during the fetch becomes false, so onThemesLoaded does nothing and no
        // pager is built.
        try {
            OnlineThemeData.themes = new ThemeFetcher().fetch(activity.selectedPackage);
            return true;
        } catch (Exception e) {
            return false;
        }
    }// loadInBackground()

    protected void onThemesLoaded(Boolean result) {
        if (result) {
            // Each fragment gets its theme's index in fetch order; with 3 themes, the fragments
            // get 0, 1 and 2.
            int length = OnlineThemeData.themes.length;
            for (int i = 0; i < length; i++) {
                ThemePageFragment pageFragment = new ThemePageFragment();
                pageFragment.setData(OnlineThemeData.themes[i], i, activity.packageName);
                activity.themeList.add(pageFragment);
            }// for
            activity.adapter = new ThemePagerAdapter(activity, activity.getSupportFragmentManager(),
                    activity.themeList);
            // The pager is kept in a static field of the activity, which is where
            // PageChangeListener reads it.
            StylishOnlineViewPagerActivity.autoScrollPager =
                    (StylishAutoScrollViewPager) activity.findViewById(R.id.pager);
            StylishOnlineViewPagerActivity.autoScrollPager.setAdapter(activity.adapter);
            activity.pageIndicator = (CirclePageIndicator) activity.findViewById(R.id.indicator);
            activity.pageIndicator.setViewPager(StylishOnlineViewPagerActivity.autoScrollPager);// set pager indicator
            StylishOnlineViewPagerActivity.autoScrollPager.startAutoScroll();
            StylishOnlineViewPagerActivity.autoScrollPager.setOnClickListener(new PagerClickListener(this));
            // The listener receives the theme count so it can tell when the last page is reached.
            StylishOnlineViewPagerActivity.autoScrollPager.setOnPageChangeListener(
                    new PageChangeListener(this, length));
        }//if condition
    }//onThemesLoaded

}//class
