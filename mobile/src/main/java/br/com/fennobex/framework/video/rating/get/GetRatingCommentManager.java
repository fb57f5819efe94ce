/*
 * Fetches the rating and comment list of a media item from /GetRatingsAndComments. RatingManager
 * sends the request and hands the reply or error code to getCallback, which here returns this
 * manager. parserResponse and onError then forward to the Callbacks held in callbacks. A caller
 * builds it with Callbacks, then calls fetchRequest with a request such as
 * GetRatingCommentRequest.
 */
package br.com.fennobex.framework.video.rating.get;

import br.com.fennobex.framework.video.rating.RatingManager;
import br.com.fennobex.framework.video.rating.interfaces.RatingBaseCallback;
import br.com.fennobex.framework.video.rating.interfaces.RatingCallback;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * <p/>
 * Ação responsável por {Obter} a {Avaliação} e a lista de {Comentarios} de um conteudo
 * através dos parâmetros passados.
 */
public class GetRatingCommentManager extends RatingManager implements RatingCallback {

    public static final String TAG = GetRatingCommentManager.class.getSimpleName();

    private static final String URL = "/GetRatingsAndComments";

    /**
     * May be null, since both forwards check it first; setCallbacks can replace it between
     * requests.
     */
    private Callbacks callbacks;

    public interface Callbacks extends RatingBaseCallback {
        /** On getRatingResponse response */
        void onGetRatingResponse(GetRatingCommentResponse response);

        /** On getRatingResponse Response Error */
        void onGetRatingResponseError(int errorMessage);
    }

    public GetRatingCommentManager(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void parserResponse(JSONObject object) {
        // A null reply still reaches onGetRatingResponse, as an empty response object.
        GetRatingCommentResponse setRatingCommentResponse = new GetRatingCommentResponse();
        if (object != null) {
            Gson gson = new Gson();
            setRatingCommentResponse = gson.fromJson(object.toString(), GetRatingCommentResponse.class);
        }
        if (callbacks != null) {
            callbacks.onGetRatingResponse(setRatingCommentResponse);
        }
    }

    @Override
    public void onError(int errorMessage) {
        if (callbacks != null) {
            callbacks.onGetRatingResponseError(errorMessage);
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
        // Throws ClassCastException for any RatingBaseCallback that is not
        // GetRatingCommentManager.Callbacks.
        callbacks = (Callbacks) callback;
    }

}
