/*
 * Tests the built-in theme list, SubThemeActivity, opened from the first entry of the offline tab.
 * open writes the saved theme before the list is built, so its check marks start from that value.
 * The tests check that a pick is saved and broadcast with the matching colours, and that a set
 * photo leads to a replace question first. They also check the select-all toggle and that the hint
 * popup closes by its button or by itself after ten seconds.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SubThemeActivityTest {

    /** The built-in themes, opened from the first entry of the offline tab. */
    static SubThemeActivity open(String savedTheme) throws Exception {
        // The flag is static, so it is reset to keep a value left by an earlier test from carrying
        // over.
        ThemeSettings.onlineThemeActive = false;
        OfflineThemeFragment offline = Screens.offlineTab(Screens.openMain());
        // Written after openMain and before the list opens, so the list reads it when it is built.
        ThemeSettings.prefs.edit().putString("selectedTheme", savedTheme).commit();
        // Grid position 2 is the first entry, the built-in themes.
        offline.gridView.performItemClick(null, 2, 0);
        return Screens.follow(SubThemeActivity.class);
    }

    @Test
    public void aPickIsSavedAndBroadcast() throws Exception {
        SubThemeActivity themes = open("themes/theme2.png");
        Screens.assertShown(themes, R.id.BackButton, R.id.btnkeyboardSetting, R.id.gridView1);
        // The saved theme2 marks the middle one of the three themes.
        assertEquals("-x-", Screens.marks(themes.themeAdapter, themes.gridView));
        // Picking position 2 selects theme3; the broadcast colours come from the arrays at that
        // same index.
        themes.gridView.performItemClick(null, 2, 2);
        assertEquals("--x", Screens.marks(themes.themeAdapter, themes.gridView));
        Intent sent = Screens.lastBroadcast();
        assertEquals("themes/theme3.png", sent.getStringExtra("selectedTheme"));
        assertEquals(themes.textColors[2], sent.getIntExtra("textColorCode", 0));
        assertEquals(themes.swipeColors[2], sent.getIntExtra("swipeColorCode", 0));
        assertTrue(sent.getBooleanExtra("photochange", false));
        assertEquals("themes/theme3.png", ThemeSettings.prefs.getString("selectedTheme", ""));
        // For built-in themes the saved folder name is the asset address of the album icon.
        assertEquals("file:///android_asset/album_icon.png", ThemeSettings.prefs.getString("folderName", ""));
        assertFalse(ThemeSettings.prefs.getBoolean("staticTheme", true));
    }

    @Test
    public void withAPhotoSetThePickAsksWhetherToReplaceIt() throws Exception {
        SubThemeActivity themes = open("");
        // With a photo set, a pick must ask before doing anything.
        ThemeSettings.prefs.edit().putBoolean("isPhotoSet", true).commit();
        int sent = shadowOf(Screens.app()).getBroadcastIntents().size();
        themes.gridView.performItemClick(null, 0, 0);
        // The broadcast count is unchanged, so nothing was sent before the answer.
        assertEquals(sent, shadowOf(Screens.app()).getBroadcastIntents().size());
        // No keeps the photo: photochange goes out false and isPhotoSet stays true.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(Screens.lastBroadcast().getBooleanExtra("photochange", true));
        assertTrue(ThemeSettings.prefs.getBoolean("isPhotoSet", false));
        themes.gridView.performItemClick(null, 1, 1);
        // Yes replaces the photo: photochange goes out true and isPhotoSet is cleared.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(Screens.lastBroadcast().getBooleanExtra("photochange", false));
        assertFalse(ThemeSettings.prefs.getBoolean("isPhotoSet", true));
    }

    @Test
    public void theAllThemesToggleUsesEveryThemeUntilItIsSwitchedOff() throws Exception {
        SubThemeActivity themes = open("");
        // Turning the toggle on marks all three themes and broadcasts select-all with repeat, a
        // total of 3 and the app's package as folder.
        themes.settingToggle.performClick();
        assertEquals("xxx", Screens.marks(themes.themeAdapter, themes.gridView));
        Intent sent = Screens.lastBroadcast();
        assertTrue(sent.getBooleanExtra("isSelectAll", false));
        assertTrue(sent.getBooleanExtra("isAllRepeat", false));
        assertEquals(3, sent.getIntExtra("totalOnlineThemes", 0));
        assertEquals(themes.getPackageName(), sent.getStringExtra("folderName"));
        // Turning it off leaves only the first theme marked and broadcast.
        themes.settingToggle.performClick();
        assertEquals("x--", Screens.marks(themes.themeAdapter, themes.gridView));
        assertEquals("themes/theme1.png", Screens.lastBroadcast().getStringExtra("selectedTheme"));
    }

    @Test
    public void theHintShowsAfterAMomentAndClosesByItsButtonOrAfterTenSeconds() throws Exception {
        SubThemeActivity themes = open("");
        // The hint appears after 100 ms; its button closes it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(themes.popupWindow.isShowing());
        themes.popupWindow.getContentView().findViewById(R.id.imageButton1).performClick();
        assertFalse(themes.popupWindow.isShowing());

        // A second screen from the same intent, left alone, shows the hint at 9000 ms and has
        // closed it by 10000 ms.
        themes = Robolectric.buildActivity(SubThemeActivity.class, themes.getIntent()).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertTrue(themes.popupWindow.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(themes.popupWindow.isShowing());
        // The back button must finish the screen.
        themes.findViewById(R.id.BackButton).performClick();
        assertTrue(themes.isFinishing());
    }
}
