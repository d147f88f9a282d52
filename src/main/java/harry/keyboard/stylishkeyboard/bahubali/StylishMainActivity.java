package harry.keyboard.stylishkeyboard.bahubali;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.cy;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.a.a.b.c_2;
import com.a.a.b.e_2;
import com.example.material_lib.MaterialTab;
import com.example.material_lib.MaterialTabHost;
import com.example.material_lib.TabListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;

public class StylishMainActivity extends android.support.v7.a.e implements cy, TabListener {
	ViewPager viewPager;
	MaterialTabHost tabHost;
	ProgressBar progressBar;
	TabsPagerAdapter pagerAdapter;
	String tabTitles[] = { "Offline", "Online", "Recommanded" };
	String selectedTitle = "";
	c_2 imageOptions;
	public static StylishMainActivity instance;

	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.sslist_online_theme_activity);

 		// Any failure in the ad setup is swallowed so the rest of onCreate still runs.
 		try {
			f_2 adre = new f_2();
			d_2 adr = adre.a();
			AdView adw = (AdView) findViewById(R.id.adView);
			adw.a(adr);
		} catch (Exception e) {
		}

		// Only ever set to true here, never reset to false.
		if (Build.VERSION.SDK_INT >= 11)
			ThemeSettings.isHoneycombOrLater = true;

		tabHost = (MaterialTabHost)findViewById(R.id.tabHost);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		View settings = findViewById(R.id.button1);
		settings.setOnClickListener(new MainButtonClickListener(this));
		// Static reference that other classes can reach; it is replaced on each onCreate.
		instance = this;

		// Static settings are written here so they hold values before the pager and tabs are
		// built.
		ThemeSettings.masterAppPackage = getResources().getString(
				R.string.master_app_package);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ThemeSettings.screenWidth = dm.widthPixels;
		ThemeSettings.screenHeight = dm.heightPixels;

		initImageLoader();
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new TabsPagerAdapter(this, f());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		// One tab per adapter page, added in page order, so a tab's position equals its page
		// index.
		for(int i=0; i < pagerAdapter.b(); i++) {
			tabHost.addTab(tabHost.newTab().setText(pagerAdapter.c(i)).setTabListener(this));
		}
	}

	@Override
	public void onTabSelected(MaterialTab tab) {
		// when the tab is clicked
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabReselected(MaterialTab tab) {

	}

	@Override
	public void onTabUnselected(MaterialTab tab) {

	}


	@Override
	public void a(int arg0, float arg1, int arg2) {

	}

	@Override
	public void a(int arg0) {
		// on changing the page
		// make respected tab selected
		tabHost.setSelectedNavigationItem(arg0);
	}

	@Override
	public void b(int state) {

	}

	private void initImageLoader() {
		imageOptions = new e_2().b(true).a(com.a.a.b.a.b.EXACTLY).b(true)
				.a(true).a(Bitmap.Config.RGB_565).a();

		com.a.a.b.g config = new com.a.a.b.i(this).a(imageOptions)
				.a(new com.a.a.a.b.a.c()).a();
		com.a.a.b.f.a().a(config);
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onStop() {

		// ActivityStopTask runs 500 ms after stop, not during it.
		final ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		Handler handler = new Handler();
		Runnable task = new ActivityStopTask(this, am);
		handler.postDelayed(task, 500);
		super.onStop();

	}
}
