/*
 * Posted with a 10-second delay from SubThemeActivity.onCreate to close the tip popup
 * automatically.
 */
package harry.keyboard.stylishkeyboard.bahubali;

class DismissPopupRunnable implements Runnable {
    final SubThemeActivity activity;

    DismissPopupRunnable(SubThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception from dismiss is swallowed, including the one thrown when the popup was
        // never created and the field is still null.
        try {
            activity.popupWindow.dismiss();
        } catch (Exception e) {
        }
    }
}
