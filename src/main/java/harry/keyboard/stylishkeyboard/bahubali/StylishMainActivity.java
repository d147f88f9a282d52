/*
 * Main screen: keeps the screen on, loads a banner ad, stores screen size and the master app
 * package in static ThemeSettings fields, and configures the shared image loader. It then fills a
 * ViewPager from TabsPagerAdapter with one MaterialTabHost tab per page. Tab taps move the pager
 * and page changes select the matching tab, keeping both on one index; instance exposes the last
 * created activity.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.example.material_lib.MaterialTab;
import com.example.material_lib.MaterialTabHost;
import com.example.material_lib.TabListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class StylishMainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, TabListener {
	ViewPager viewPager;
	MaterialTabHost tabHost;
	ProgressBar progressBar;
	TabsPagerAdapter pagerAdapter;
	String tabTitles[] = { "Offline", "Online", "Recommanded" };
	String selectedTitle = "";
	DisplayImageOptions imageOptions;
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

 		// A missing adView or an ad failure throws into the empty catch, so the screen still
 		// builds without the banner.
 		try {
			((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
		}

		// Only ever set to true here; older versions leave whatever value ThemeSettings already
		// holds.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			ThemeSettings.isHoneycombOrLater = true;

		tabHost = (MaterialTabHost)findViewById(R.id.tabHost);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		View settings = findViewById(R.id.button1);
		settings.setOnClickListener(new MainButtonClickListener(this));
		instance = this;

		ThemeSettings.masterAppPackage = getResources().getString(
				R.string.master_app_package);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ThemeSettings.screenWidth = dm.widthPixels;
		ThemeSettings.screenHeight = dm.heightPixels;

		// Configured before the adapter is created, since the global loader must be initialised
		// before anything uses it.
		initImageLoader();
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new TabsPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		// Tab i takes page i's title, so tab positions equal page indices, which onTabSelected and
		// onPageSelected rely on.
		for(int i=0; i < pagerAdapter.getCount(); i++) {
			tabHost.addTab(tabHost.newTab().setText(pagerAdapter.getPageTitle(i)).setTabListener(this));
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
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// on changing the page
		// make respected tab selected
		tabHost.setSelectedNavigationItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	private void initImageLoader() {
		// RGB_565 stores two bytes per pixel and no alpha, half of ARGB_8888; images are cached
		// both in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		// WeakMemoryCache keeps bitmaps behind weak references, so the garbage collector may
		// reclaim them and they must then be loaded again.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(imageOptions)
				.memoryCache(new WeakMemoryCache()).build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onStop() {

		final ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// ActivityStopTask runs half a second after onStop returns, on the thread that called
		// onStop, with this activity and the ActivityManager.
		new Handler().postDelayed(new ActivityStopTask(this, am), 500);
		super.onStop();

	}
}
