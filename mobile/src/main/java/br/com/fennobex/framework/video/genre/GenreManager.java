/*
 * Fetches a genre list by posting JSON to Business.BASE_URL plus "/ListGenres" and turning the
 * reply into Genre objects. performWebFetch hands the request to RequestManager. Its anonymous
 * listener parses a successful response with GenreResponseParser and passes the list to the stored
 * GenreRequestCallback, or passes the error code instead. Both paths do nothing while no callback
 * is stored. getInstance lazily creates one shared instance, though the public constructor still
 * allows separate ones.
 */
package br.com.fennobex.framework.video.genre;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.history.Genre;
import br.com.fennobex.framework.video.history.GenreResponseParser;

import java.util.List;

import org.json.JSONObject;

public class GenreManager
{
    public static final String TAG = GenreManager.class.getSimpleName();

    private GenreRequestCallback mCallback;

    private static final String URL = "/ListGenres";

    private static GenreManager sInstance;

    public GenreManager()
    {

    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized GenreManager getInstance()
    {
        if(sInstance == null)
        {
            sInstance = new GenreManager();
        }

        return sInstance;
    }

    private void performWebFetch(JSONObject postParams)
    {
        RequestManager requestManager = new RequestManager();
        requestManager.performRequest(Business.BASE_URL + URL, postParams, new OnRequestPerformedListener() {
            @Override
            public void onRequestPerformed(JSONObject response)
            {
                if(mCallback != null)
                {
                    GenreResponseParser parser = new GenreResponseParser(response);
                    mCallback.onGenreResponse(parser.parse());
                }
            }

            @Override
            public void onRequestError(int errorCode)
            {
                if(mCallback != null)
                {
                    mCallback.onGenreResponseError(errorCode);
                }
            }
        });
    }

    public interface GenreRequestCallback
    {
        void onGenreResponse(List<Genre> genres);
        void onGenreResponseError(int errorCode);
    }
}
