/*
 * Registers two packages in Robolectric's package manager: the master keyboard app and a theme
 * pack, each with resources read from a built APK under target/. Both installers go through
 * install, which adds the package with its own data directory and maps the package name to
 * Resources built on that APK. installMasterApp also registers a launcher activity and seeds the
 * master's THEME_PREFS with a Roses selection, which the list tests expect to see marked.
 * installThemePack gives the pack an icon.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

/**
 * Installs the stand-in apps of stubs/, which the build packs into target/, in Robolectric's
 * package manager: the master keyboard app, with its THEME_PREFS, and a theme pack.
 */
public class StandIns {
    /**
     * Package of the master keyboard app; tests compare saved packName values with it.
     */
    static final String MASTER = "harry.keyboard.stylishkeyboard";
    /**
     * Package of the theme pack; its id also serves as the saved folder name.
     */
    static final String THEME_PACK = "harry.keyboard.stylishkeyboard.ocean";

    public static void installMasterApp() throws Exception {
        Application app = install(MASTER, "target/master-app.apk");
        // The launcher activity only has to exist in the package manager; no class behind it is
        // loaded.
        ComponentName launcher = new ComponentName(MASTER, MASTER + ".Launcher");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        // A MAIN/LAUNCHER filter makes launcher queries for the master package resolve to this
        // activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // The selection is written through the master's own package context, and commit writes it
        // at once so screens built later read it.
        app.createPackageContext(MASTER, 0).getSharedPreferences("THEME_PREFS", 0).edit()
                .putString("packName", MASTER).putString("folderName", "Roses")
                .putString("selectedTheme", "Roses/rose1.png").putBoolean("staticTheme", false)
                .commit();
    }

    public static void installThemePack() throws Exception {
        Application app = install(THEME_PACK, "target/theme-pack.apk");
        shadowOf(app.getPackageManager()).setApplicationIcon(THEME_PACK, new ColorDrawable(0xFF0277BD));
    }

    static Application install(String packageName, String apk) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The package gets a data directory beside the app's own, named after the package.
        info.applicationInfo.dataDir = new File(app.getDataDir().getParentFile(), packageName).getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // AssetManager has no public constructor and addAssetPath is not public API, so both are
        // reached by reflection.
        AssetManager assets = AssetManager.class.newInstance();
        // The APK path is relative to the working directory, so the APKs must already be built
        // into target/.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, new File(apk).getAbsolutePath());
        // Resource lookups for the package then read the APK, using the app's display metrics and
        // configuration.
        ShadowPackageManager.resources.put(packageName, new Resources(assets,
                app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()));
        return app;
    }
}
