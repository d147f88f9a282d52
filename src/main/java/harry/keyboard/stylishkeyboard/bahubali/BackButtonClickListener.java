/*
 * Click listener for the sub-theme screen's back button; it routes the tap to the activity's
 * onBackPressed, which also dismisses any open popup.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final SubThemeActivity activity;

    BackButtonClickListener(SubThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
