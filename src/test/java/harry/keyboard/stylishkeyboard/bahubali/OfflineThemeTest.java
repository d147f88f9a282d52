/*
 * Robolectric tests of the offline themes tab inside the main screen. They cover which entries it
 * lists and which entry carries the check mark. They also cover what each tap and the header
 * start, and how a pause and resume reread the saved selection from ThemeSettings.prefs. Rows are
 * built straight from the fragment's adapter with no recycled view. Each Screens.marks string has
 * one character per entry, with x at the checked entry: -x-- means only the second of the four
 * entries is checked. Taps are checked through the next started intent, its target class and its
 * extras.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import harry.libs.online.StylishOnlineSubThemeActivity;

@RunWith(RobolectricTestRunner.class)
public class OfflineThemeTest {

    static View row(OfflineThemeFragment offline, int position) {
        // Passing null as convertView inflates and binds a new row on every call.
        return offline.adapter.getView(position, null, offline.gridView);
    }

    /** Taps an entry; the header takes the grid's first row of two cells. */
    static Intent tap(OfflineThemeFragment offline, int entry, Class<?> screen) {
        // Entry n sits at grid position 2 + n; for example, entry 1 is clicked at position 3.
        offline.gridView.performItemClick(null, 2 + entry, 0);
        Intent next = Screens.nextStarted();
        // The tap must start exactly the expected screen class.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void listsTheBuiltInThemesAlbumsAndThemePacksAndOpensEach() throws Exception {
        OfflineThemeFragment offline = Screens.offlineTab(Screens.openMain());
        // Four entries. The taps below show that 0 opens the built-in themes folder, 1 the Roses
        // album of the master app and 3 the theme pack.
        assertEquals(4, offline.items.size());
        assertEquals("-x--", Screens.marks(offline.adapter, offline.gridView));
        assertEquals(View.GONE, offline.checkbox.getVisibility());
        // The asset icon at 0 and the package icon at 3 are set during getView, but the album at 1
        // loads through ImageLoader, so the test waits until its drawable arrives.
        assertNotNull(((ImageView) row(offline, 0).findViewById(R.id.imageView1)).getDrawable());
        assertNotNull(((ImageView) row(offline, 3).findViewById(R.id.imageView1)).getDrawable());
        ImageView album = (ImageView) row(offline, 1).findViewById(R.id.imageView1);
        Screens.idleUntil(() -> album.getDrawable() != null);

        assertEquals("themes", tap(offline, 0, SubThemeActivity.class).getStringExtra("folderName"));
        Intent intent = tap(offline, 1, StylishOnlineSubThemeActivity.class);
        assertEquals("Roses", intent.getStringExtra("folderName"));
        // Album entries are read from the master app, so isMaster is set; a theme pack is read
        // from its own package, so the flag stays false.
        assertTrue(intent.getBooleanExtra("isMaster", false));
        intent = tap(offline, 3, StylishOnlineSubThemeActivity.class);
        assertEquals(StandIns.THEME_PACK, intent.getStringExtra("folderName"));
        assertFalse(intent.getBooleanExtra("isMaster", false));
        // The header opens the master app's static themes, with both the isStatic and isMaster
        // flags set.
        offline.headerView.performClick();
        intent = Screens.nextStarted();
        assertEquals("staticTheme", intent.getStringExtra("folderName"));
        assertTrue(intent.getBooleanExtra("isStatic", false));
        assertTrue(intent.getBooleanExtra("isMaster", false));
    }

    @Test
    public void resumingRereadsTheSelection() throws Exception {
        ActivityController<StylishMainActivity> main = Screens.mainScreen();
        OfflineThemeFragment offline = Screens.offlineTab(main.get());
        // Saving the app's own package as folderName must move the check to entry 0 after the next
        // resume.
        ThemeSettings.prefs.edit().putString("folderName", main.get().getPackageName()).commit();
        main.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(4, offline.items.size());
        assertEquals("x---", Screens.marks(offline.adapter, offline.gridView));
        // Rereading on resume must keep a single header, not add another one.
        assertEquals(1, offline.gridView.getHeaderViewCount());
        // With the static theme on, no entry is checked and the fragment's checkbox shows instead.
        ThemeSettings.prefs.edit().putBoolean("staticTheme", true).commit();
        main.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("----", Screens.marks(offline.adapter, offline.gridView));
        assertEquals(View.VISIBLE, offline.checkbox.getVisibility());
        // Naming the theme pack with static off moves the check to entry 3 and hides the checkbox
        // again.
        ThemeSettings.prefs.edit().putString("packName", StandIns.THEME_PACK)
                .putString("folderName", StandIns.THEME_PACK).putBoolean("staticTheme", false).commit();
        main.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("---x", Screens.marks(offline.adapter, offline.gridView));
        assertEquals(View.GONE, offline.checkbox.getVisibility());
    }
}
