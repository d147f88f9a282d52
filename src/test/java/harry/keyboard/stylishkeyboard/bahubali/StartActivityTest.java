/*
 * Tests the start screen. With the master app installed, no dialog shows, the start button opens
 * the main screen and the privacy icon opens the policy. Without it, a not-installed dialog
 * appears: OK opens the store page of the master package, and Cancel closes the app, while the
 * start button only toasts. Back always asks first, and only the positive answer finishes the
 * screen.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startOpensTheMainScreenAndThePrivacyIconThePolicy() throws Exception {
        // With the master app installed, the not-installed dialog must not appear.
        StandIns.installMasterApp();
        StylishStartActivity start = Robolectric.buildActivity(StylishStartActivity.class).setup().get();
        assertEquals(null, ShadowDialog.getLatestDialog());
        Screens.assertShown(start, R.id.imageView1, R.id.imageButton1);
        start.findViewById(R.id.imageButton1).performClick();
        // follow fails unless the main screen was the activity asked for.
        Screens.follow(StylishMainActivity.class);
        start.findViewById(R.id.imageView1).performClick();
        Screens.follow(StylishPrivacyPolicyActivity.class);
    }

    @Test
    public void withoutTheMasterAppTheDialogLeadsToTheStoreAndStartOnlyToasts() {
        // No master app is installed here, so the not-installed dialog shows at startup.
        StylishStartActivity start = Robolectric.buildActivity(StylishStartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // OK must close the dialog and start a VIEW intent for the master package's store page.
        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());
        Intent store = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=harry.keyboard.stylishkeyboard",
                store.getDataString());
        // Start without the master app must start nothing and only toast.
        start.findViewById(R.id.imageButton1).performClick();
        assertEquals(null, Screens.nextStarted());
        assertEquals("Please Install Main Application!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelOfTheNotInstalledDialogClosesTheApp() {
        StylishStartActivity start = Robolectric.buildActivity(StylishStartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and finishes the whole screen.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void backAsksFirstAndOnlyYesExits() throws Exception {
        StandIns.installMasterApp();
        StylishStartActivity start = Robolectric.buildActivity(StylishStartActivity.class).setup().get();
        // Back shows a confirmation instead of leaving at once.
        start.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The button's effect runs through the main looper, so it is drained before checking.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());
        // A second back builds a new dialog; only its positive button finishes the screen.
        start.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(start.isFinishing());
    }
}
