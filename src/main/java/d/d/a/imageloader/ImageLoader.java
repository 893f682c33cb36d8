/*
 * Holds a Volley request queue, built lazily from the application context over a HurlStack.
 */
package d.d.a.imageloader;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {
    public static ImageLoader instance;
    public Context context;
    public RequestQueue requestQueue;

    public ImageLoader(Context context) {
        this.context = context;
        this.requestQueue = getRequestQueue();
    }

    /**
     * Returns the existing queue or creates it once; the constructor calls this, so requestQueue
     * is set after construction.
     */
    public final RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            // The application context keeps the long-lived queue from holding a shorter-lived
            // context such as an Activity.
            Context ctx = this.context.getApplicationContext();
            this.requestQueue = Volley.newRequestQueue(ctx, new HurlStack() {
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    HttpURLConnection connection = super.createConnection(url);
                    // Redirects are never followed, whatever the global default is.
                    connection.setInstanceFollowRedirects(false);
                    return connection;
                }
            });
        }
        return this.requestQueue;
    }
}
