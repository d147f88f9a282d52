/*
 * Entry screen: loads a banner ad, stores the master app package from resources in ThemeSettings
 * and asks PackageManager whether it is installed, showing a confirm dialog when it is not. The
 * start button and privacy image hand off to listeners that receive this activity, and back opens
 * a yes/no exit dialog.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class StylishStartActivity extends Activity {

	ImageButton startButton;
	boolean hasMasterApp;
	String masterPackage;
	public static StylishStartActivity instance;

	/**
	 * Built during field initialisation, before onCreate. Both exit buttons share it, and it
	 * learns which one was pressed from its which argument.
	 */
	DialogInterface.OnClickListener dialogClickListener = new ExitDialogListener(this);

	private void showNotInstalledDialog() {
		// instance is assigned in onCreate before this is called, so it is this activity.
		final Dialog dialog = new Dialog(instance,
				android.R.style.Theme_Translucent_NoTitleBar);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.ssconfirm_dialog, null);
		dialog.setContentView(layout);
		View ok = layout.findViewById(R.id.btnOK);
		View cancel = layout.findViewById(R.id.btnCancel);
		ok.setOnClickListener(new ConfirmClickListener(this, dialog));
		cancel.setOnClickListener(new DismissAndFinishListener(this, dialog));
		dialog.show();
	}
	
	private boolean isAppInstalled(String packageName, Context c) {
		PackageManager pm = c.getPackageManager();
		boolean installed = false;
		try {
			// Throws NameNotFoundException when the package is absent, leaving installed false.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return installed;
	}

	private void showExitDialog() {
		// The Builder constructor taking a theme argument needs API 11 or later.
		AlertDialog.Builder b = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		b.setMessage("Are you sure to Exit ?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssactivity_start);

		try {
			((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
		}
		
		startButton = (ImageButton) findViewById(R.id.imageButton1);
		instance = this;

		ThemeSettings.masterAppPackage = getResources().getString(
				R.string.master_app_package);
		masterPackage = ThemeSettings.masterAppPackage;
		hasMasterApp = isAppInstalled(ThemeSettings.masterAppPackage, instance);
		if (!hasMasterApp) {
			masterPackage = ThemeSettings.masterAppPackage;
			showNotInstalledDialog();
		}
		// Wired whether or not the dialog was shown.
		startButton
				.setOnClickListener(new MainLaunchClickListener(this));
		ImageView privacyPolicy = (ImageView)findViewById(R.id.imageView1);
		
		privacyPolicy.setOnClickListener(new PrivacyLaunchClickListener(this));
	}
}
