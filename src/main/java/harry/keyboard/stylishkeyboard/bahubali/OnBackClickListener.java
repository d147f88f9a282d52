/*
 * Click listener for the back control on the online pager screen; it forwards the tap to the
 * activity's onBackPressed.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.view.View;

class OnBackClickListener implements View.OnClickListener {
    final StylishOnlineViewPagerActivity activity;

    OnBackClickListener(StylishOnlineViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
