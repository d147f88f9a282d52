package harry.keyboard.stylishkeyboard.bahubali;

import android.view.View;

/**
 * Settings button of the main screen: opens the master keyboard app.
 */
class MainButtonClickListener implements View.OnClickListener {
    final StylishMainActivity activity;

    MainButtonClickListener(StylishMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(activity.getPackageManager()
                .getLaunchIntentForPackage(ThemeSettings.masterAppPackage));
    }
}
