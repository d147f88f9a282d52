/*
 * Click listener on the online pager screen. It shows the interstitial ad if one has loaded;
 * otherwise it opens the Google Play details page for the activity's packageName, and in both
 * cases it then attaches an ad listener.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class InterstitialClickListener implements View.OnClickListener {
    final StylishOnlineViewPagerActivity activity;

    InterstitialClickListener(StylishOnlineViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id="
                            + activity.packageName)));
        }
        // The ad listener is set after the ad is shown, and any exception while creating or
        // setting it is ignored.
        try {
            activity.interstitialAd.setAdListener(new InterstitialAdListener(this));
        } catch (Exception e) {
        }
    }
}
