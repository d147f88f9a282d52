/*
 * Handles Yes on the all-themes confirmation dialog. It clears both the portrait and the landscape
 * photo flags, marks the intent with isAllRepeat true, then saves the edits and broadcasts the
 * intent.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.DialogInterface;
import android.content.Intent;

class AllRepeatYesListener implements DialogInterface.OnClickListener {
    final SubThemeActivity activity;
    private final Intent intent;

    AllRepeatYesListener(SubThemeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        intent.putExtra("isAllRepeat", true);
        activity.themeEditor.putBoolean("isPhotoSet", false);
        activity.themeEditor.putBoolean("isLandScapePhotoSet", false);
        // Saving comes before the broadcast, so the cleared flags are already in the preferences
        // when the intent goes out.
        if (ThemeSettings.useApply)
            activity.themeEditor.apply();
        else
            activity.themeEditor.commit();
        activity.sendBroadcast(intent);
    }
}
