/*
 * Shows one online theme chosen by the caller. It loads an interstitial and a banner ad, puts up a
 * full-screen progress dialog and reads the packName and themeName extras. It then starts
 * ThemeLoadTask when a connection is found; otherwise it closes the dialog and shows a toast.
 * progressDialog, autoScrollPager and instance are static so other classes can reach them, and
 * dismissProgress can be called without an instance. Pressing back shows the interstitial if it
 * has loaded, then lets the activity finish.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import harry.libs.network.util.ConnectionDetector;
import harry.libs.viewpager.autoscroll.CirclePageIndicator;
import harry.libs.viewpager.autoscroll.StylishAutoScrollViewPager;

import java.util.ArrayList;

public class StylishOnlineViewPagerActivity extends FragmentActivity {

	public static StylishAutoScrollViewPager autoScrollPager;
	ThemePagerAdapter adapter;
	ArrayList themeList = new ArrayList();
	CirclePageIndicator pageIndicator;
	String packageName;
	String selectedPackage = null;
	public static StylishOnlineViewPagerActivity instance;
	public static ProgressDialog progressDialog;
	InterstitialAd interstitialAd;

	public void showProgress() {
		// Every call builds a new dialog and overwrites the static field, so dismissProgress can
		// only close the most recent one.
		progressDialog = new ProgressDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// Window features must be requested before the window gets content, so this precedes show
		// and setContentView.
		progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		//Inflate the dialog layout
		View layout = inflater.inflate(R.layout.theme_load_dialog, null);

		//Retrieve the animation from the xml animation file
		Animation rotation = AnimationUtils.loadAnimation(this, R.anim.progress_rotate);

		//Retrieve the ImageView from the inflated view
		ImageView logo = (ImageView) layout.findViewById(R.id.imageDialog);

		//Start the animation on the ImageView
		logo.startAnimation(rotation);
		
		// The dialog is shown first and its content then replaced with the inflated layout, whose
		// image is already rotating.
		progressDialog.show();
		progressDialog.setContentView(layout);
	}

	public static void dismissProgress() {
		// Null until showProgress has run at least once.
		if(progressDialog != null)
			progressDialog.dismiss();
	}
	
	@Override
	public void onBackPressed() {
		// Also catches the case where interstitialAd is null because the ad setup in onCreate failed.
		try {
			if(interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e) {
		}
		// Runs whether or not an ad was shown, so the activity finishes behind it.
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssactivity_online_view_pager);

 		//Intialize Ads here
		try {
			// Any failure is swallowed, leaving interstitialAd possibly null or unloaded;
			// onBackPressed copes with both.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.winterkeyfull));
			interstitialAd.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
		}

		try {
			((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
		} catch(Exception e) {}
		
		// The dialog goes up before the connectivity check; the offline path closes it again.
		showProgress();
		instance = this;
		
		packageName = getIntent().getStringExtra("packName");
		// Both fields hold the packName extra, which is null when the intent lacks it.
		selectedPackage = packageName;
		TextView textView = (TextView)findViewById(R.id.textView1);
		textView.setText(getIntent().getStringExtra("themeName"));
		
		boolean connected = ConnectionDetector.getInstance(this).isConnected(this);
		
		if(connected)
			new ThemeLoadTask(this).execute();
		else {
			dismissProgress();
			Toast.makeText(this, "Please Connect to Internet!!!!", Toast.LENGTH_LONG).show();
		}
	
		findViewById(R.id.BackButton).setOnClickListener(new OnBackClickListener(this));
		findViewById(R.id.button2).setOnClickListener(new InterstitialClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Consumes the settings item with no action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();		
	}
}
