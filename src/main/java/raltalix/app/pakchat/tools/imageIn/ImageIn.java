/*
 * Fetches bitmaps over HTTP on a pool of three threads and keeps them in a least-recently-used
 * memory cache capped at 8 MiB of pixel bytes. displayImage first tags the view with the URL it
 * wants. A cache hit is shown at once; otherwise the placeholder is shown and the image is
 * downloaded. The result goes to the view on the main thread only if the tag still holds that URL.
 * One shared instance is created lazily.
 */
package raltalix.app.pakchat.tools.imageIn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import raltalix.app.pakchat.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the network into ImageViews, keeping them in a memory cache. A view is tagged
 * with the url it wants, so a recycled row never shows an image that was meant for another.
 */
public final class ImageIn {
    private static ImageIn instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * sizeOf returns bytes, so the limit of 8 * 1024 * 1024 is counted in bytes: a 256x256
     * ARGB_8888 bitmap takes 262144 bytes, so 32 of them fit.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ImageIn() {
    }

    public static synchronized ImageIn getInstance(Context context) {
        if (instance == null) instance = new ImageIn();
        return instance;
    }

    public void displayImage(final String url, final ImageView view, final Integer placeholder) {
        // The view is tagged before the cache check, so a later call on the same view for another
        // URL overrides any download still in flight for this one.
        view.setTag(R.id.ivIcon, url);
        final Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (placeholder != null) view.setImageResource(placeholder);
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            final Bitmap bitmap = download(url);
            // A failed download is not cached, so the next request for the same URL tries again,
            // and the placeholder stays on the view.
            if (bitmap == null) return;
            cache.put(url, bitmap);
            handler.post(() -> {
                if (url.equals(view.getTag(R.id.ivIcon))) view.setImageBitmap(bitmap);
            });
        });
    }

    private static Bitmap download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any error gives null, including the 15 s connect timeout and the 10 s read timeout;
            // a stream that BitmapFactory cannot decode also gives null.
            return null;
        }
    }
}
