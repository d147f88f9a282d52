// Stand-in of Google's ad listener (no ad network here): the callbacks that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
