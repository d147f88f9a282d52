/*
 * Click listener for a dialog on the start screen that dismisses the dialog and then finishes the
 * start activity.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
    final StylishStartActivity activity;
    private final Dialog dialog;

    DismissAndFinishListener(StylishStartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before finish, so it is not left attached to a finishing activity's
        // window.
        dialog.dismiss();
        activity.finish();
    }
}
