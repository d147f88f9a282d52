/*
 * An ad callback that starts a view intent for a Play Store URL once the ad closes, using the
 * package name held by the click listener's activity.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

/**
 * Once the interstitial closes, opens the Play Store page of the theme.
 */
class InterstitialAdListener extends AdListener {
    final InterstitialClickListener clickListener;

    InterstitialAdListener(InterstitialClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        // The package name is read when the ad closes, not when this listener was created.
        clickListener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id="
                        + clickListener.activity.packageName)));
    }
}
