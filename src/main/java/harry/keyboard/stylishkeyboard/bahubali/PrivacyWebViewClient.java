/*
 * WebView client for the privacy policy page. When a page finishes loading it dismisses the
 * activity's progress dialog, and when loading fails it shows the error description as a short
 * toast.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient {
    final StylishPrivacyPolicyActivity activity;
    private final Activity context;

    PrivacyWebViewClient(StylishPrivacyPolicyActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The toast uses the context passed at construction, not the activity field.
        Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
    }
}
