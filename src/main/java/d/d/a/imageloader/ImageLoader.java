package d.d.a.imageloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import d.b.d.j_2;
import d.b.d.o;
import d.b.d.w.b_2;
import d.b.d.w.d_2;
import d.b.d.w.f_2;
import d.b.d.w.k_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class ImageLoader {
    public static ImageLoader instance;
    public Context context;
    public o requestQueue;

    public ImageLoader(Context context) {
        this.context = context;
        // requestQueue is still null at this point, so the queue is built here exactly once.
        this.requestQueue = getRequestQueue();
        new LruCache(20);
        new HashMap();
        new HashMap();
        new Handler(Looper.getMainLooper());
    }

    public final o getRequestQueue() {
        if (this.requestQueue == null) {
            // The application context lets the queue outlive the context passed to the
            // constructor.
            Context ctx = this.context.getApplicationContext();
            f_2 factory = new f_2() {
                @Override
                public HttpURLConnection c(URL url) throws IOException {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
                    // This overrides the previous line, so redirects are never followed, whatever
                    // the global default is.
                    connection.setInstanceFollowRedirects(false);
                    return connection;
                }
            };
            b_2 basicNetwork = new b_2(factory);
            Context application = ctx.getApplicationContext();
            k_2 cacheSource = new k_2(application);
            o queue = new o(new d_2(cacheSource), basicNetwork);
            // Stop any running dispatchers, then start a fresh cache dispatcher and network dispatchers
            d.b.d.d_2 cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.g = true;
                cacheDispatcher.interrupt();
            }
            // Each dispatcher is flagged before it is interrupted, so it can exit when woken.
            for (j_2 dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.f = true;
                    dispatcher.interrupt();
                }
            }
            (queue.i = new d.b.d.d_2(queue.c, queue.d, queue.e, queue.g)).start();
            // One new dispatcher is created and started for every slot of the array, so the array
            // length sets how many run.
            for (int i = 0; i < queue.h.length; i++) {
                j_2 dispatcher = new j_2(queue.d, queue.f, queue.e, queue.g);
                queue.h[i] = dispatcher;
                dispatcher.start();
            }
            this.requestQueue = queue;
        }
        return this.requestQueue;
    }
}
