/*
 * Loads thumbnails into ImageViews in the background. displayImage records which URL each view
 * wants and serves a memory-cache hit at once; otherwise it shows the placeholder and submits a
 * PhotosLoader to a five-thread pool. That worker calls getBitmap, which tries the file cache and
 * then a PNG under albums/ in another app's assets. It caches the result and posts a
 * BitmapDisplayer to the handler. imageViewReused compares each request with the shared imageViews
 * map, so a recycled view does not get a stale image.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	MemoryCache memoryCache = new MemoryCache();
	FileCache fileCache;
	/**
	 * Maps each view to the last URL requested for it. Weak keys let discarded views drop out, and
	 * the synchronized wrapper allows access from the pool threads.
	 */
	private Map imageViews = Collections.synchronizedMap(new WeakHashMap());
	ExecutorService executor;
	Context context;
	AssetManager assets;
	/**
	 * Bound to the looper of the thread that constructs the loader, so the loader must be built on
	 * the UI thread for displays to land there.
	 */
	Handler handler = new Handler();// handler to display images in UI thread
	final int placeholderId = 0;
	Resources resources;
	PackageManager packageManager;

	public ImageLoader(Context context, String mainAppPackage) {
		fileCache = new FileCache(context);
		executor = Executors.newFixedThreadPool(5);
		this.context = context;
		assets = context.getAssets();
		packageManager = context.getPackageManager();
		try {
			// Assets are read from the named package's resources. If it is not installed,
			// resources stays null and getBitmap's asset fallback fails inside its Throwable
			// catch.
			resources = packageManager.getResourcesForApplication(mainAppPackage);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private Bitmap decodeFile(File f) {
		try {
			// First decode with inJustDecodeBounds=true to check dimensions
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream stream1 = new FileInputStream(f);
			BitmapFactory.decodeStream(stream1, null, o);
			stream1.close();
			// Find the correct scale value. It should be the power of 2.
			final int REQUIRED_SIZE = 70;
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// Halves until another halving would take either side below 70. For example, 600x400
			// becomes 300x200 and then 150x100, then stops because 100/2 is under 70, which gives
			// inSampleSize 4.
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE
						|| height_tmp / 2 < REQUIRED_SIZE) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			FileInputStream stream2 = new FileInputStream(f);
			Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
			stream2.close();
			return bitmap;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when the cache file is missing or cannot be read, which makes getBitmap fall
		// back to the asset PNG.
		return null;
	}
    Bitmap getBitmap(String url) {
        File f = fileCache.getFile(url);
    	Bitmap b = decodeFile(f);
    	if(b != null) return b;
    	try {
			// The fallback reads albums/<url>.png from the other app's assets and decodes it at
			// full size, with no sampling.
			InputStream istream = resources.getAssets().open("albums/" + url + ".png");
			Bitmap bitmap = BitmapFactory.decodeStream(istream);
			istream.close();
			return bitmap;
		} catch (Throwable ex) {
			ex.printStackTrace();
			Log.d("main", "ex: " + ex);
			// On out-of-memory the memory cache is emptied to free space, and this request still
			// returns null.
			if (ex instanceof OutOfMemoryError)
				memoryCache.clear();
			return null;
		}
    }
	private void queuePhoto(String url, ImageView imageView) {
		PhotoToLoad p = new PhotoToLoad(this, url, imageView);
		executor.submit(new PhotosLoader(this, p));
	}

	public void displayImage(String url, ImageView imageView) {
		// Recorded before the lookup, so a pending load for an older URL on this view is detected
		// as reused and dropped.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
		else {
			queuePhoto(url, imageView);
			imageView.setImageResource(placeholderId);
		}
	}
	/**
	 * True when the view has been rebound to another URL or its entry is gone, so the loaded
	 * bitmap must not be shown there.
	 */
	boolean imageViewReused(PhotoToLoad photoToLoad) {
		String tag = (String) imageViews.get(photoToLoad.imageView);
		return tag == null || !tag.equals(photoToLoad.url);
	}
}
