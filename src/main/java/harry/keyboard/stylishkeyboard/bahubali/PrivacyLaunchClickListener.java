/*
 * Click listener on the start screen that opens StylishPrivacyPolicyActivity. The application
 * context only supplies the package for the explicit intent, and the activity itself starts it.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Intent;
import android.view.View;

class PrivacyLaunchClickListener implements View.OnClickListener {
    final StylishStartActivity activity;

    PrivacyLaunchClickListener(StylishStartActivity activity) {
        this.activity = activity;
    }//Constructor

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), StylishPrivacyPolicyActivity.class));
    }//onClick()

}//class
