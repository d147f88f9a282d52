/*
 * Handles the buttons of the exit confirmation dialog on the start screen: the positive button
 * finishes the activity, and the negative button takes no action while the dialog closes as usual.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final StylishStartActivity activity;

    ExitDialogListener(StylishStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as a neutral one, matches no case and does nothing.
        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:
                activity.finish();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                // No button clicked
                break;
        }
    }//onClick()
}
