/*
 * Takes one frame from a video URL as a thumbnail bitmap and reports it through a callback. Both
 * public overloads go through fetchThumb, which first checks the URL and connectivity. Every
 * failure goes to onTrailerRequestError instead of being thrown. The frame is read with
 * MediaMetadataRetriever inside a Runnable that is run directly, so the work and both callbacks
 * happen on the caller's thread.
 */
package br.com.fennobex.framework.video.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.utils.NetworkUtils;

import java.io.IOException;
import java.util.HashMap;

public class TrailerManager {

    public interface OnTrailerCallback{
        void onGetThumbResult(Bitmap result);
        void onTrailerRequestError(Throwable throwable);
    }

    private Context mContext;

    public TrailerManager(Context con){
        mContext = con;
    }

    public void requestThumbnail(String url, long timeUs, final OnTrailerCallback onResult) {
        fetchThumb(url, timeUs, onResult);
    }

    public void requestThumbnail(String url, final OnTrailerCallback onResult) {
        // Passes -1 as the time, and getFrameAtTime reads a negative time as a request for
        // whatever frame the retriever thinks is representative.
        fetchThumb(url, -1, onResult);
    }

    void fetchThumb(final String videoUrl, final long timeUs, final OnTrailerCallback trailerCallback){
        // A null or empty URL fails at once through the error callback, and no retriever is
        // created.
        if(TextUtils.isEmpty(videoUrl)){
            trailerCallback.onTrailerRequestError(new RuntimeException("URL..."));
            return;
        }
        if(!NetworkUtils.isOnline(mContext)){
            trailerCallback.onTrailerRequestError(
                    new RuntimeException(mContext.getString(R.string.no_internet_connection)));
            return;
        }


        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = null;
                try{
                    retriever = new MediaMetadataRetriever();
                    // An empty header map is passed, so no extra HTTP headers go with the request.
                    retriever.setDataSource(videoUrl, new HashMap<String, String>());
                    Bitmap result = retriever.getFrameAtTime(timeUs);
                    trailerCallback.onGetThumbResult(result);

                } catch(Exception e){
                    trailerCallback.onTrailerRequestError(e);
                }
                finally{
                    // Released on every path, including failure, since the retriever holds native
                    // resources.
                    // release() declares IOException since API 29.
                    if(retriever != null) {
                        try {
                            retriever.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        // Runs on the calling thread rather than a new one, so the caller waits until the frame is
        // fetched or the error is reported.
        runnable.run();

    }

}
