/*
 * Posted by PhotosLoader through the loader's handler, it sets the decoded bitmap on the target
 * view, or the placeholder when decoding returned null.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.graphics.Bitmap;

class BitmapDisplayer implements Runnable {
    Bitmap bitmap;
    PhotoToLoad photoToLoad;
    final ImageLoader loader;

    public BitmapDisplayer(ImageLoader loader, Bitmap b, PhotoToLoad p) {
        this.loader = loader;
        bitmap = b;
        photoToLoad = p;
    }

    public void run() {
        // The view may have been rebound to another URL while the bitmap loaded, so the update is
        // skipped then.
        if (loader.imageViewReused(photoToLoad)) return;
        if (bitmap != null)
            photoToLoad.imageView.setImageBitmap(bitmap);
        else
            photoToLoad.imageView.setImageResource(loader.placeholderId);
    }
}
