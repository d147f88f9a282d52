/*
 * Carries a fetched theme list onto the UI thread, where run hands it to the fetcher's fragment to
 * build the grid.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import java.util.ArrayList;

class ThemeListUpdater implements Runnable {
    private final ArrayList themes;
    final ThemesFetcher fetcher;

    ThemeListUpdater(ThemesFetcher fetcher, ArrayList themes) {
        this.fetcher = fetcher;
        this.themes = themes;
    }

    @Override
    public void run() {
        fetcher.fragment.showThemes(themes);
    }
}
