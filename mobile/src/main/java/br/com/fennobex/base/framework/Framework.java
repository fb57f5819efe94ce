package br.com.fennobex.base.framework;

import android.content.Context;

import br.com.fennobex.base.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Base of the frameworks' singletons. The first instance keeps the application context, which
 * gives the settings (base URL, authentication ticket) and the shared Volley queue.
 */
public class Framework {

    /**
     * System property that points the app at another server, read before the base_url resource.
     */
    public static final String BASE_URL_PROPERTY = "univer.baseUrl";

    private static Context sContext;
    private static RequestQueue sRequestQueue;

    protected Framework(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * The server root, without a trailing slash: the system property univer.baseUrl if set, else
     * the base_url string resource.
     */
    public static String getBaseURL() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl != null && !baseUrl.isEmpty()) {
            return baseUrl;
        }
        return getContext().getString(R.string.base_url);
    }

    public static String getAuthenticationTicket() {
        return getContext().getString(R.string.authentication_ticket);
    }

    /**
     * Queues the request on the shared queue, tagged so that it can be told apart.
     */
    public static void addToRequestQueue(Request<?> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(getContext());
        }
        return sRequestQueue;
    }

    private static Context getContext() {
        if (sContext == null) {
            throw new RuntimeException(Framework.class.getSimpleName() + " not initialized.");
        }
        return sContext;
    }
}
