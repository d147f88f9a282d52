/*
 * Shows the privacy policy in a full-screen WebView with JavaScript on. It loads the hosted page
 * when a connection is found; otherwise it loads a copy bundled in the app's assets and shows a
 * toast. The progress dialog appears in both branches, and PrivacyWebViewClient receives this
 * activity twice.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import harry.libs.network.util.ConnectionDetector;

public class StylishPrivacyPolicyActivity extends Activity {

	ImageView backButton;
	WebView webView;
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.ssactivity_privacy_policy);
		// Not cancelable, so back cannot close it; nothing in this class dismisses it.
		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		backButton = (ImageView)findViewById(R.id.fback);
		webView = (WebView)findViewById(R.id.webView1);
		backButton.setOnClickListener(new PrivacyBackClickListener(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PrivacyWebViewClient(this, this));
		boolean connected = ConnectionDetector.getInstance(getApplicationContext()).isConnected(getApplicationContext());
		if(connected){
			progressDialog.show();
			webView.loadUrl("http://app-policies.example/privacypolicy.html");
		}else{
			progressDialog.show();
			webView.loadUrl("file:///android_asset/Privacypolicy.html");
			Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
		}
	}
}
