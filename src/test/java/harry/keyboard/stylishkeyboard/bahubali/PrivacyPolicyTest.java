/*
 * Tests the privacy-policy screen. Online, it loads the hosted page behind a wait dialog that
 * closes when loading finishes, load errors are toasted, and the back control finishes the screen.
 * Offline, it loads the copy bundled in the app's assets and toasts a request to connect.
 * Robolectric loads no real pages, so the test drives the page callbacks through the WebViewClient
 * the activity registered.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void onlineShowsThePageAndClosesTheWaitDialogWhenItIsLoaded() {
        StylishPrivacyPolicyActivity policy = Robolectric.buildActivity(StylishPrivacyPolicyActivity.class)
                .setup().get();
        WebView web = (WebView) policy.findViewById(R.id.webView1);
        // The shadow records the last URL the activity asked the WebView to load.
        assertEquals("http://app-policies.example/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(policy.progressDialog.isShowing());
        // Calling onPageFinished by hand stands for the page finishing, which must close the wait
        // dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(policy.progressDialog.isShowing());
        // The error description is toasted exactly as received.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        // fback is the back control and must finish the screen.
        policy.findViewById(R.id.fback).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void offlineShowsTheBundledPolicy() {
        shadowOf((ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        StylishPrivacyPolicyActivity policy = Robolectric.buildActivity(StylishPrivacyPolicyActivity.class)
                .setup().get();
        WebView web = (WebView) policy.findViewById(R.id.webView1);
        // Offline, the bundled asset page is loaded instead of the hosted one.
        assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
    }
}
