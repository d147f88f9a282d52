/*
 * Maps each URL to a SoftReference of its bitmap inside a synchronized map.
 */
package harry.keyboard.stylishkeyboard.bahubali;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Decoded bitmaps by URL, held softly so the system can reclaim them.
 */
public class MemoryCache {
    private Map cache = Collections.synchronizedMap(new HashMap());

    public Bitmap get(String url) {
        SoftReference ref = (SoftReference) cache.get(url);
        // Returns null both when the URL was never put and when its bitmap has been reclaimed, so
        // a caller must reload in either case.
        return ref == null ? null : (Bitmap) ref.get();
    }

    public void put(String url, Bitmap bitmap) {
        cache.put(url, new SoftReference(bitmap));
    }

    public void clear() {
        cache.clear();
    }
}
