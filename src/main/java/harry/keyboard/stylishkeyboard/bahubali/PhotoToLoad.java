/*
 * Pairs a requested URL with its target view, so the worker and display steps can check for reuse.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.widget.ImageView;

class PhotoToLoad {
    public String url;
    public ImageView imageView;
    final ImageLoader loader;

    public PhotoToLoad(ImageLoader loader, String u, ImageView i) {
        this.loader = loader;
        url = u;
        imageView = i;
    }
}
