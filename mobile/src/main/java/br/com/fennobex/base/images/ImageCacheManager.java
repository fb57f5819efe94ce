/*
 * Lazy singleton that creates the ImageLoader on first use, pairing Framework's queue with an
 * in-memory LruCache keyed by URL; Framework must already be initialized by then.
 */
package br.com.fennobex.base.images;

import android.graphics.Bitmap;
import android.util.LruCache;

import br.com.fennobex.base.framework.Framework;

import com.android.volley.toolbox.ImageLoader;

/**
 * One Volley ImageLoader for every cover and thumbnail, on the frameworks' shared queue, with the
 * decoded bitmaps kept in memory (an eighth of the heap) so that list rows reuse them.
 */
public class ImageCacheManager {

    private static ImageCacheManager sInstance;

    private ImageLoader mImageLoader;

    public static synchronized ImageCacheManager getInstance() {
        if (sInstance == null) {
            sInstance = new ImageCacheManager();
        }
        return sInstance;
    }

    private ImageCacheManager() {
    }

    public synchronized ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(Framework.getRequestQueue(), new BitmapLruCache());
        }
        return mImageLoader;
    }

    private static class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        BitmapLruCache() {
            // The limit is in kilobytes: a 256 MB maximum heap gives 32768 KB.
            super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
        }

        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            // Returns kilobytes to match the constructor's unit; without this override LruCache
            // would count each bitmap as 1.
            return bitmap.getByteCount() / 1024;
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
