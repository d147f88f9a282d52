/*
 * Background job that loads the theme list only when a network is connected and posts it to the UI
 * thread for display; with no network nothing is posted.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import java.util.ArrayList;

class ThemesFetcher implements Runnable {
    final OnlineThemeFragment fragment;

    ThemesFetcher(OnlineThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isNetworkAvailable()) {
            ArrayList themes = new AssetThemeLoader().loadThemes(fragment.getActivity());
            StylishMainActivity.instance.runOnUiThread(new ThemeListUpdater(this, themes));
        }
    }
}
