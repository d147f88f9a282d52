/*
 * Tests the theme list that StylishOnlineSubThemeActivity shows for an entry of the offline tab.
 * open taps an offline-tab entry or its header, follows the activity the app starts and returns
 * its list. pick taps a row and returns the broadcast it sent. The tests check check marks, the
 * saved ThemeSettings.prefs values and the broadcast extras for a master-app album, for a theme
 * pack and for the static themes, starting from the selection that StandIns.installMasterApp
 * seeds.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import harry.libs.online.StylishOnlineSubThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineSubThemeTest {

    /** The themes of an entry of the offline tab, or of its header for -1. */
    static ListView open(int entry) throws Exception {
        OfflineThemeFragment offline = Screens.offlineTab(Screens.openMain());
        // Entries start at grid position 2, so entry 1 clicks position 3; a negative entry taps
        // the header instead.
        if (entry < 0)
            offline.headerView.performClick();
        else
            offline.gridView.performItemClick(null, 2 + entry, 0);
        // follow fails unless the app asked for this activity, then builds it from the app's own
        // intent.
        return (ListView) Screens.follow(StylishOnlineSubThemeActivity.class).findViewById(R.id.gridView1);
    }

    static Intent pick(ListView list, int position) {
        // The position doubles as the item id.
        list.performItemClick(null, position, position);
        return Screens.lastBroadcast();
    }

    @Test
    public void anAlbumOfTheMasterAppListsItsThemesAndSavesAPick() throws Exception {
        ListView roses = open(1);
        Screens.assertShown((StylishOnlineSubThemeActivity) roses.getContext(), R.id.BackButton, R.id.gridView1);
        assertEquals("Roses/rose1.png", roses.getAdapter().getItem(0));
        // Before any pick, the seeded selection Roses/rose1.png marks the first row.
        assertEquals("x-", Screens.marks(roses.getAdapter(), roses));
        assertNotNull(((ImageView) roses.getAdapter().getView(1, null, roses).findViewById(R.id.imageView1))
                .getDrawable());
        // Picking row 1 moves the mark, broadcasts the new theme and saves it with folder Roses
        // and the master package.
        Intent sent = pick(roses, 1);
        assertEquals("Roses/rose2.png", sent.getStringExtra("selectedTheme"));
        assertEquals("-x", Screens.marks(roses.getAdapter(), roses));
        assertEquals("Roses/rose2.png", ThemeSettings.prefs.getString("selectedTheme", ""));
        assertEquals("Roses", ThemeSettings.prefs.getString("folderName", ""));
        assertEquals(StandIns.MASTER, ThemeSettings.prefs.getString("packName", ""));
        assertFalse(ThemeSettings.prefs.getBoolean("staticTheme", true));
        roses.getRootView().findViewById(R.id.BackButton).performClick();
        assertTrue(((StylishOnlineSubThemeActivity) roses.getContext()).isFinishing());
    }

    @Test
    public void aThemePackListsItsThemesFolder() throws Exception {
        // Entry 3 is the theme pack; no row is marked because the saved theme belongs to the
        // master app.
        ListView ocean = open(3);
        assertEquals("--", Screens.marks(ocean.getAdapter(), ocean));
        pick(ocean, 0);
        assertEquals("themes/ocean1.png", ThemeSettings.prefs.getString("selectedTheme", ""));
        assertEquals(StandIns.THEME_PACK, ThemeSettings.prefs.getString("packName", ""));
        // For a pack, the folder name saved is the pack's package name itself.
        assertEquals(StandIns.THEME_PACK, ThemeSettings.prefs.getString("folderName", ""));
    }

    @Test
    public void theStaticThemesTurnTheStaticThemeOn() throws Exception {
        // The header opens the two static themes; a pick there turns staticTheme on in both the
        // broadcast and the prefs.
        ListView statics = open(-1);
        assertEquals(2, statics.getAdapter().getCount());
        assertTrue(pick(statics, 1).getBooleanExtra("staticTheme", false));
        assertEquals("staticTheme/static2.png", ThemeSettings.prefs.getString("selectedTheme", ""));
        assertTrue(ThemeSettings.prefs.getBoolean("staticTheme", false));
    }
}
