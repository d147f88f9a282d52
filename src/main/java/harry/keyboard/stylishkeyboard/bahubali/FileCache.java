package harry.keyboard.stylishkeyboard.bahubali;

import android.content.Context;

import java.io.File;

/**
 * Names the file in the app's cache folder where the image of a URL is kept.
 */
public class FileCache {
    private File cacheDir;

    public FileCache(Context context) {
        cacheDir = context.getCacheDir();
    }

    public File getFile(String url) {
        return new File(cacheDir, String.valueOf(url.hashCode()));
    }
}
