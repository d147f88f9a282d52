/*
 * Lists the theme images found in one asset folder of another installed package and saves the
 * tapped image as the current theme. onCreate takes the package and the folder from the intent
 * extras. It lists that folder through the package's own AssetManager and passes the same
 * AssetManager to ThemeAdapter, which opens each row's image from it. A tap marks the row, stores
 * the choice in ThemeSettings and its prefs, and then sends the same values as extras.
 */
package harry.libs.online;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import harry.keyboard.stylishkeyboard.bahubali.R;
import harry.keyboard.stylishkeyboard.bahubali.ThemeAdapter;
import harry.keyboard.stylishkeyboard.bahubali.ThemeSettings;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the themes of the master app (an album, or its static themes) or of another installed
 * theme pack, from that package's assets. A pick is saved in the master app's THEME_PREFS and
 * announced with an OUT_KEYBOARD_THEME_CHANGED broadcast.
 */
public class StylishOnlineSubThemeActivity extends Activity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    String folderName;
    String packageName;
    boolean isStatic;
    ArrayList themeList = new ArrayList();
    ThemeAdapter themeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssactivity_sub_theme);
        findViewById(R.id.btnkeyboardSetting).setVisibility(View.GONE);
        findViewById(R.id.BackButton).setOnClickListener(this);
        // folderName is an album or "staticTheme" of the master app, or a theme pack's package.
        folderName = getIntent().getStringExtra("folderName");
        isStatic = getIntent().getBooleanExtra("isStatic", false);
        boolean isMaster = getIntent().getBooleanExtra("isMaster", false);
        // For a master-app entry, the package is the master package and folderName is the asset
        // folder; otherwise folderName is the package itself, and its themes folder is read.
        packageName = isMaster ? ThemeSettings.masterPackage : folderName;
        String folder = isMaster ? folderName : "themes";
        // Stays null if the package is not installed. The list is then empty, so the adapter never
        // opens anything from it.
        AssetManager assets = null;
        try {
            assets = getPackageManager().getResourcesForApplication(packageName).getAssets();
            // Entries are kept as folder/file, the relative form that AssetManager.open takes. For
            // example, folder themes and file a.png give themes/a.png.
            for (String file : assets.list(folder))
                themeList.add(folder + "/" + file);
        } catch (PackageManager.NameNotFoundException | IOException e) {
            e.printStackTrace();
        }
        // ThemeSettings.prefs must already be set. A row is checked only when the saved packName
        // is this package: with packName equal to packageName and selectedTheme themes/a.png, the
        // row themes/a.png shows the check; otherwise saved is null and no row is checked.
        String saved = packageName.equals(ThemeSettings.prefs.getString("packName", ""))
                ? ThemeSettings.prefs.getString("selectedTheme", "") : null;
        themeAdapter = new ThemeAdapter(this, themeList, saved, false, assets);
        ListView listView = (ListView) findViewById(R.id.gridView1);
        listView.setAdapter(themeAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        String theme = (String) themeList.get(position);
        // Also clears select-all mode and redraws the list.
        themeAdapter.setSelectedTheme(theme);
        ThemeSettings.selectedTheme = theme;
        // commit writes synchronously, so the prefs already hold the choice when the broadcast
        // goes out.
        ThemeSettings.prefs.edit().putString("packName", packageName)
                .putString("folderName", folderName)
                .putString("selectedTheme", theme)
                .putBoolean("staticTheme", isStatic).commit();
        Intent intent = new Intent("OUT_KEYBOARD_THEME_CHANGED");
        // The broadcast carries the tapped index as well as every value just saved.
        intent.putExtra("position", position);
        intent.putExtra("packName", packageName);
        intent.putExtra("folderName", folderName);
        intent.putExtra("selectedTheme", theme);
        intent.putExtra("staticTheme", isStatic);
        sendBroadcast(intent);
    }

    /**
     * The back button.
     */
    @Override
    public void onClick(View v) {
        // Defaults to finishing this screen, the same as the system back key.
        onBackPressed();
    }
}
