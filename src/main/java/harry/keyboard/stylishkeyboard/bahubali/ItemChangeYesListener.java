/*
 * Handles Yes on the single-theme confirmation dialog. Both photo flags are cleared and the intent
 * gets photochange true, and the edits are saved before the intent is broadcast.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.DialogInterface;
import android.content.Intent;

class ItemChangeYesListener implements DialogInterface.OnClickListener {
    final SubThemeActivity activity;
    private final Intent intent;

    ItemChangeYesListener(SubThemeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        intent.putExtra("photochange", true);
        activity.themeEditor.putBoolean("isPhotoSet", false);
        activity.themeEditor.putBoolean("isLandScapePhotoSet", false);
        // This is the same save step SubThemeActivity runs when no photo is set, so both routes
        // leave the preferences in the same state.
        if (ThemeSettings.useApply)
            activity.themeEditor.apply();
        else
            activity.themeEditor.commit();
        activity.sendBroadcast(intent);
    }
}
