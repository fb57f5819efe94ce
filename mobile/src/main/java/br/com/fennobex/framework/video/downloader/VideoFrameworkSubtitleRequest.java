/*
 * Builds a Volley GET request for a subtitle URL. Its response and error listeners only write
 * debug log lines, so the downloaded text is not kept by this class. Any retry policy a caller
 * supplies is replaced with FWRetryPolicy.
 */
package br.com.fennobex.framework.video.downloader;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.base.network.FWRetryPolicy;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/**
 * Subclasses StringRequest only to fix the listeners and the retry behaviour; the request queue
 * still decides when it runs.
 */
public class VideoFrameworkSubtitleRequest extends StringRequest {

    public VideoFrameworkSubtitleRequest(String url) {
        super(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                DebugLog.d("Subtitle downloaded");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DebugLog.d("Subtitle couldn't be downloaded");
            }
        });
    }

    /**
     * The argument is ignored: whatever policy a caller passes, a new FWRetryPolicy is installed
     * in its place.
     */
    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        return super.setRetryPolicy(new FWRetryPolicy());
    }
}
