/*
 * Click listener on the start screen that opens StylishMainActivity when the activity's
 * hasMasterApp flag is set. Otherwise it shows a long toast asking the user to install the main
 * application.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class MainLaunchClickListener implements View.OnClickListener {
    final StylishStartActivity activity;

    MainLaunchClickListener(StylishStartActivity activity) {
        this.activity = activity;
    }// Constructor

    @Override
    public void onClick(View v) {
        // The flag is read at click time, so any value the activity sets after attaching this
        // listener still counts.
        if (activity.hasMasterApp) {
            activity.startActivity(new Intent(activity.getApplicationContext(), StylishMainActivity.class));
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Install Main Application!", Toast.LENGTH_LONG).show();
        }// else
    }// onClick()

}// class
