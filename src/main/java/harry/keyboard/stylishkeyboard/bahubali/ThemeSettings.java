package harry.keyboard.stylishkeyboard.bahubali;

import android.content.SharedPreferences;

/**
 * Settings that the screens share. prefs, themePrefs and staticPrefs are the master app's
 * THEME_PREFS, which OfflineThemeFragment opens.
 */
public class ThemeSettings {
    public static String masterAppPackage, masterPackage;
    public static boolean isHoneycombOrLater;
    public static int screenWidth, screenHeight;
    public static SharedPreferences prefs, defaultPrefs, cachedPrefs, themePrefs, staticPrefs;
    public static String packName, folderName, selectedFolder, selectedTheme, staticImagePath;
    public static boolean staticTheme, isSelectedAll, onlineThemeActive, useApply;
    public static int themeNo, folderPosition;
}
