/*
 * Fills the offline fragment's item list in three groups. First comes a kind-0 entry for the
 * bundled album icon, then one kind-1 entry per PNG in the master app's albums asset folder, then
 * kind-2 entries for other installed packages whose names contain the keyboard package prefix.
 * onPreExecute disables the grid and shows progress. showThemes attaches the header once, sets a
 * new ThemeAdapter and re-enables the grid, and onItemClick opens an activity chosen by the tapped
 * item's kind.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import harry.libs.online.StylishOnlineSubThemeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the theme list on a background thread and handles taps on its grid items. A new instance
 * is created on each onResume() call.
 */
class ThemeListLoader extends AsyncTask implements AdapterView.OnItemClickListener {
    final OfflineThemeFragment fragment;

    ThemeListLoader(OfflineThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast holds because onResume passes a String array, so params keeps that runtime
        // type.
        return loadThemes((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showThemes((ArrayList) result);
    }

    protected ArrayList loadThemes(String... params) {
        // Added first, so it sits at position 0 and is handled by the kind-0 branch in
        // onItemClick.
        fragment.items.add(new ThemeItem("file:///android_asset/album_icon.png", 0));
        fragment.albums = fragment.listAssets("albums");
        for (String s : fragment.albums) {
            // Removing ".png" turns an asset file name into an album name; for example, "love.png"
            // becomes "love".
            s = s.replace(".png", "");
            fragment.items.add(new ThemeItem(s, 1));
        }
        try {
            List packList = StylishMainActivity.instance.getPackageManager()
                    .getInstalledApplications(PackageManager.GET_META_DATA);
            String self = StylishMainActivity.instance.getPackageName();
            for (Iterator iterator = packList.iterator(); iterator.hasNext(); ) {
                ApplicationInfo app = (ApplicationInfo) iterator.next();
                Log.d("main", "packName: " + app.packageName);
                // Keeps only packages that contain the prefix, leaving out this app and the master
                // app. For example, with self "prefix.foo", a package "prefix.bar" is added and
                // "prefix.foo" is skipped.
                if (!(app.packageName.contains("harry.keyboard.stylishkeyboard") && !app.packageName.equals(self) && !app.packageName
                        .equals(ThemeSettings.masterPackage)))
                    continue;
                fragment.items.add(new ThemeItem(app.packageName, 2));

            }
        } catch (Exception e) {
            // fall back to the home launchers when the installed app list is unavailable
            try {
                final Intent main = new Intent(Intent.ACTION_MAIN);
                main.addCategory(Intent.CATEGORY_HOME);
                List<ResolveInfo> appList = StylishMainActivity.instance.getPackageManager().queryIntentActivities(main, 0);

                String self = StylishMainActivity.instance.getPackageName();
                for (ResolveInfo resolveInfo : appList) {

                    // This fallback leaves out only this app; the master package is not excluded
                    // here.
                    if (!(resolveInfo.activityInfo.packageName.contains("harry.keyboard.stylishkeyboard") && !resolveInfo.activityInfo.packageName
                            .equals(self)))
                        continue;
                    fragment.items.add(new ThemeItem(resolveInfo.activityInfo.packageName, 2));

                }
            } catch (Exception e1) {

            }
        }
        // Returns the fragment's own list, not a copy, and the adapter then holds that same list.
        return fragment.items;
    }

    /**
     * Runs on the UI thread before doInBackground; the grid stays disabled until showThemes
     * re-enables it.
     */
    protected void onPreExecute() {
        StylishMainActivity.instance.showProgress();
        fragment.gridView.setEnabled(false);
        super.onPreExecute();
    }

    protected void showThemes(ArrayList result) {
        fragment.checkbox = (ImageView) fragment.headerView.findViewById(R.id.iv_checkbox);
        // A static theme selection shows the header's check mark and overrides packName with
        // "Static Selected", which the adapter receives as the current selection.
        if (ThemeSettings.staticTheme) {
            fragment.checkbox.setVisibility(View.VISIBLE);
            ThemeSettings.packName = "Static Selected";
        } else fragment.checkbox.setVisibility(View.GONE);
        fragment.adapter = new ThemeAdapter(StylishMainActivity.instance, fragment.items, ThemeSettings.packName);
        // The header is added only once because the fragment keeps the same grid across resumes
        // while a new loader runs each time.
        if (fragment.gridView.getHeaderViewCount() == 0)
            fragment.gridView.addHeaderView(fragment.headerView);
        fragment.gridView.setAdapter(fragment.adapter);
        fragment.gridView.setEnabled(true);
        fragment.gridView.setOnItemClickListener(this);
        StylishMainActivity.instance.hideProgress();
        super.onPostExecute(result);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, final int position, long id) {

        // The click position is used directly as an index into items.
        ThemeItem item = (ThemeItem) fragment.items.get(position);
        Intent nextActivityIntent;
        // Kind 2 passes the package name as the folder. Kind 1 also sets isMaster. Kind 0 opens
        // SubThemeActivity on the "themes" folder. Any other kind does nothing.
        switch (item.kind) {
            case 2:
                nextActivityIntent = new Intent(StylishMainActivity.instance, StylishOnlineSubThemeActivity.class);
                nextActivityIntent.putExtra("folderName", item.name);
                fragment.startActivity(nextActivityIntent);
                break;
            case 1:
                // album inside the master app
                nextActivityIntent = new Intent(StylishMainActivity.instance, StylishOnlineSubThemeActivity.class);
                nextActivityIntent.putExtra("folderName", item.name);
                nextActivityIntent.putExtra("isMaster", true);
                fragment.startActivity(nextActivityIntent);
                break;
            case 0:

                nextActivityIntent = new Intent(StylishMainActivity.instance, SubThemeActivity.class);
                nextActivityIntent.putExtra("folderName", "themes");
                fragment.startActivity(nextActivityIntent);
                break;
        }
    }
}
