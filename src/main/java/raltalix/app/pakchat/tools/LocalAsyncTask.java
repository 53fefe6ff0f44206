package raltalix.app.pakchat.tools;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small AsyncTask: onPreExecute on the calling thread, doInBackground off the main thread, then
 * onPostExecute on the main thread.
 */
public abstract class LocalAsyncTask<X, Y, Z> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected void onPreExecute() {
    }

    protected abstract Z doInBackground(X x);

    protected void onPostExecute(Z z) {
    }

    /**
     * The main-thread Handler is made here, so execute may be called from any thread. onPreExecute
     * finishes before the work is queued, and doInBackground always receives null.
     */
    public final void execute() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        onPreExecute();
        EXECUTOR.execute(() -> {
            final Z result = doInBackground(null);
            mainHandler.post(() -> onPostExecute(result));
        });
    }
}
