/*
 * Posts a user's rating and comment for a media item to /SetRating. RatingManager.fetchRequest
 * serialises the request, such as SetRatingRequest, and sends its reply or error code to
 * getCallback, which returns this manager. parserResponse and onError then forward to the
 * Callbacks in callbacks.
 */
package br.com.fennobex.framework.video.rating.set;

import br.com.fennobex.framework.video.rating.RatingManager;
import br.com.fennobex.framework.video.rating.interfaces.RatingBaseCallback;
import br.com.fennobex.framework.video.rating.interfaces.RatingCallback;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * <p/>
 * Ação responsável por {Enviar} e {Cancelar} uma {Avaliação} e o {Comentário} do
 * conteúdo através dos parâmetros passados.
 */
public class SetRatingCommentManager extends RatingManager implements RatingCallback {

    public static final String TAG = SetRatingCommentManager.class.getSimpleName();

    private static final String URL = "/SetRating";

    /**
     * When null, replies and errors are dropped; setCallbacks may replace it.
     */
    private Callbacks callbacks;

    public interface Callbacks extends RatingBaseCallback {
        /** On setRatingResponse Response */
        void onSetRatingResponse(SetRatingCommentResponse response);

        /** On setRatingResponse Response Error */
        void onSetRatingResponseError(int errorMessage);
    }

    public SetRatingCommentManager(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void parserResponse(JSONObject object) {
        // Default used when the reply is null, so a null reply still yields an object, though its
        // getResponse then returns null.
        SetRatingCommentResponse setRatingCommentResponse = new SetRatingCommentResponse();
        if (object != null) {
            Gson gson = new Gson();
            setRatingCommentResponse = gson.fromJson(object.toString()
                    , SetRatingCommentResponse.class);
        }
        if (callbacks != null) {
            callbacks.onSetRatingResponse(setRatingCommentResponse);
        }
    }

    @Override
    public void onError(int errorMessage) {
        if (callbacks != null) {
            callbacks.onSetRatingResponseError(errorMessage);
        }
    }

    @Override
    public RatingCallback getCallback() {
        return this;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public void setCallbacks(RatingBaseCallback callback) {
        // The cast fails with ClassCastException for any callback that is not
        // SetRatingCommentManager.Callbacks.
        callbacks = (Callbacks) callback;
    }

}
