/*
 * Shows the offline theme grid. onCreateView reads the master app's package name from resources
 * and opens that app's shared preferences through a package context. It copies the stored
 * selection into static ThemeSettings fields and inflates the header. Each onResume clears the
 * item list, rereads the selection and starts a ThemeListLoader, which fills items and albums on a
 * worker thread and then builds the adapter. listAssets lists asset names from the master package,
 * not from this app.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.io.IOException;
import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class OfflineThemeFragment extends Fragment {

    int selectedIndex = 0;
    View rootView;
    GridViewWithHeaderAndFooter gridView;
    View headerView;
    ImageView checkbox;
    ThemeAdapter adapter;
    /**
     * Filled by ThemeListLoader off the UI thread and read by position in its click handler;
     * onResume clears it before each reload.
     */
    ArrayList items = new ArrayList();
    String packageName;
    Context context;
    SharedPreferences.Editor prefsEditor;
    String[] albums;
    private String prefsName = "THEME_PREFS";

    /**
     * Returns null when the master package is not installed or the listing throws an IOException.
     */
    String[] listAssets(String path) {
        String[] list = null;
        try {
            list = StylishMainActivity.instance.getPackageManager().getResourcesForApplication(ThemeSettings.masterPackage)
                    .getAssets().list(path);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.ssofflline_frag, container, false);
        // Must be set before the package context and listAssets, since both resolve the master
        // package through this static field.
        ThemeSettings.masterPackage = getResources().getString(R.string.master_app_package);
        try {
            // The preferences below are opened through this context, so the master package must be
            // installed for them to load.
            context = StylishMainActivity.instance.createPackageContext(ThemeSettings.masterPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // One preferences object backs prefs, themePrefs and staticPrefs, so a write through any
        // one is seen by all three.
        ThemeSettings.prefs = ThemeSettings.themePrefs = ThemeSettings.staticPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        ThemeSettings.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(StylishMainActivity.instance);
        packageName = ThemeSettings.packName = ThemeSettings.prefs
                .getString("packName", StylishMainActivity.instance.getPackageName());
        ThemeSettings.folderName = ThemeSettings.prefs.getString("folderName", "themes");
        // When cachedPrefs is set, the selection comes from this app's default preferences. In the
        // other branch, a folder equal to this app's package name maps to the bundled album icon
        // URL, which matches the kind-0 item ThemeListLoader adds first.
        if (ThemeSettings.cachedPrefs != null) {
            ThemeSettings.selectedFolder = ThemeSettings.defaultPrefs.getString("folderName", "themes");
            ThemeSettings.staticTheme = ThemeSettings.defaultPrefs.getBoolean("staticTheme", true);
        } else {
            ThemeSettings.selectedFolder = ThemeSettings.prefs.getString("folderName", "themes");
            ThemeSettings.staticTheme = ThemeSettings.prefs.getBoolean("staticTheme", true);
            if (ThemeSettings.selectedFolder.equals(StylishMainActivity.instance.getPackageName()))
                ThemeSettings.selectedFolder = "file:///android_asset/album_icon.png";
        }

        ThemeSettings.themeNo = ThemeSettings.prefs.getInt("theme_no", 0);
        ThemeSettings.folderPosition = ThemeSettings.prefs.getInt("folderPosition", 0);
        ThemeSettings.isSelectedAll = ThemeSettings.prefs.getBoolean("isSelectedAll", false);
        prefsEditor = ThemeSettings.prefs.edit();
        gridView = (GridViewWithHeaderAndFooter) rootView.findViewById(R.id.gridView1);
        // Inflated without a parent so ThemeListLoader can attach it to the grid as its header.
        headerView = StylishMainActivity.instance.getLayoutInflater().inflate(R.layout.sslayotu_header_view, null);
        headerView.setOnClickListener(new HeaderClickListener(this));
        return rootView;
    }


    @Override
    public void onResume() {
        // Clearing here keeps repeated resumes from appending a second copy of every theme.
        if (items != null) {
            items.clear();
        }
        // The refresh is skipped while defaultPrefs is still null; onCreateView sets it.
        if (ThemeSettings.defaultPrefs != null) {
            packageName = ThemeSettings.packName = ThemeSettings.prefs
                    .getString("packName", StylishMainActivity.instance.getPackageName());
            if (ThemeSettings.cachedPrefs != null) {
                ThemeSettings.selectedFolder = ThemeSettings.defaultPrefs.getString("folderName", "themes");
                ThemeSettings.staticTheme = ThemeSettings.defaultPrefs.getBoolean("staticTheme", true);
            } else {
                ThemeSettings.selectedFolder = ThemeSettings.prefs.getString("folderName", "themes");
                ThemeSettings.staticTheme = ThemeSettings.prefs.getBoolean("staticTheme", true);
                if (ThemeSettings.selectedFolder.equals(StylishMainActivity.instance.getPackageName()))
                    ThemeSettings.selectedFolder = "file:///android_asset/album_icon.png";
            }
        }
        // A new task is made each time because an AsyncTask instance can execute only once.
        new ThemeListLoader(this).execute(new String[0]);
        super.onResume();
    }
}
