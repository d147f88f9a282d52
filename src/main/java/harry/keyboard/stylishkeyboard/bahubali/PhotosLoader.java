/*
 * Runs on the loader's thread pool: it fetches the bitmap, stores it in the memory cache and posts
 * a BitmapDisplayer to the UI handler.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.graphics.Bitmap;

class PhotosLoader implements Runnable {
    PhotoToLoad photoToLoad;
    final ImageLoader loader;

    PhotosLoader(ImageLoader loader, PhotoToLoad photoToLoad) {
        this.loader = loader;
        this.photoToLoad = photoToLoad;
    }

    @Override
    public void run() {
        try {
            if (loader.imageViewReused(photoToLoad))
                return;
            Bitmap bmp = loader.getBitmap(photoToLoad.url);
            loader.memoryCache.put(photoToLoad.url, bmp);
            // Checked again after the slow fetch because the view may have been rebound meanwhile;
            // the bitmap stays cached either way.
            if (loader.imageViewReused(photoToLoad))
                return;
            BitmapDisplayer bd = new BitmapDisplayer(loader, bmp, photoToLoad);
            loader.handler.post(bd);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
