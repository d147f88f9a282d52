/*
 * Click listener for the back control on the privacy policy screen; it forwards the tap to the
 * activity's onBackPressed.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.view.View;

class PrivacyBackClickListener implements View.OnClickListener {
    final StylishPrivacyPolicyActivity activity;

    PrivacyBackClickListener(StylishPrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
