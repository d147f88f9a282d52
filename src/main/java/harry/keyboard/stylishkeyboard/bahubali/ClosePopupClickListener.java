/*
 * Click listener for the close button inside the tip popup; it dismisses the activity's popup
 * window, which showPopupWindow creates before it attaches this listener.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.view.View;

class ClosePopupClickListener implements View.OnClickListener {
    final SubThemeActivity activity;

    ClosePopupClickListener(SubThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
