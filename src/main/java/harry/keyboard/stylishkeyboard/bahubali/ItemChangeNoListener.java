/*
 * Handles No on the confirmation dialog shown after a single theme is tapped while a photo
 * background is set. The photo flags stay unchanged, the intent gets photochange false, the edits
 * are saved and the intent is broadcast.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.DialogInterface;
import android.content.Intent;

class ItemChangeNoListener implements DialogInterface.OnClickListener {
    final SubThemeActivity activity;
    private final Intent intent;

    ItemChangeNoListener(SubThemeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        intent.putExtra("photochange", false);
        if (ThemeSettings.useApply)
            activity.themeEditor.apply();
        else
            activity.themeEditor.commit();
        activity.sendBroadcast(intent);
    }
}
