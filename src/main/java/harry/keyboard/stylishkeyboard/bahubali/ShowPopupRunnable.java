/*
 * Posted 100 ms after SubThemeActivity starts. It tries to show the tip popup, ignoring any
 * failure, then records popupflg as true in the static preferences.
 */
package harry.keyboard.stylishkeyboard.bahubali;

class ShowPopupRunnable implements Runnable {
    final SubThemeActivity activity;

    ShowPopupRunnable(SubThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.showPopupWindow();
        } catch (Exception e) {
        }
        // The flag is written and committed even when showing the popup threw.
        activity.staticEditor.putBoolean("popupflg", true);
        activity.staticEditor.commit();
    }
}
