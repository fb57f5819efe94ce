package br.com.fennobex.framework.video.rating;

import br.com.fennobex.base.base.BaseRequest;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.rating.interfaces.RatingBaseCallback;
import br.com.fennobex.framework.video.rating.interfaces.RatingCallback;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Ação responsável pela {Avaliação} do usuário.
 */
public abstract class RatingManager {

    public static final String TAG = RatingManager.class.getSimpleName();

    private RequestManager mRequest;

    public RatingManager() {

    }

    /**
     * Ação responsável por {Obter} o {Request} para realizar a requisição
     * e irá {Receber} os parâmetros a serem enviados e {Chamar} a {WebFetch} responsável
     * pela requisição.
     */
    public void fetchRequest(BaseRequest object) {
        // The request is turned into JSON by Gson and parsed again, because RequestManager takes a
        // JSONObject. If that parse fails, no request is sent and the callback gets
        // R.string.json_parse_error instead.
        Gson gson = new Gson();
        String jsonString = gson.toJson(object);
        try {
            JSONObject params = new JSONObject(jsonString);
            performWebFetch(params);
        } catch (JSONException e) {
            // {Enviar} para a {Activity} o aviso de erro de parser
            if (getCallback() != null) {
                getCallback().onError(R.string.json_parse_error);
            }
            e.printStackTrace();
        }
    }

    /**
     * Ação responsável por {Cancelar} o {Request} em andamento.
     */
    public void cancelRequest() {
        // Marks the pending request canceled and drops it. With nothing pending, this does
        // nothing.
        if (mRequest != null) {
            mRequest.setCanceled(true);
            mRequest = null;
        }
    }

    /**
     * Ação responsável por {Realizar} a {Requisição} ao Servidor Web e
     * chamar o {Callback} quando a ação for finalizada da classe {RequestManager} local.
     *
     * @param params {JSONObject} contendo os parâmetros a serem informados.
     */
    private void performWebFetch(JSONObject params) {
        // Each fetch makes a new RequestManager and replaces mRequest, so cancelRequest reaches
        // only the most recent request.
        mRequest = new RequestManager();
        mRequest.performRequest(Business.BASE_URL + getUrl(), params,
                new OnRequestPerformedListener() {

                    @Override
                    public void onRequestPerformed(JSONObject response) {
                        // getCallback is read when the reply arrives, so a null callback drops the
                        // result without notice.
                        if (getCallback() != null) {
                            getCallback().parserResponse(response);
                        }

                    }

                    @Override
                    public void onRequestError(int errorMessage) {
                        if (getCallback() != null) {
                            getCallback().onError(errorMessage);
                        }
                    }
                });
    }

    /**
     * Ação responsável por {Obter} o {Callback} que recebe a resposta da requisição.
     */
    public abstract RatingCallback getCallback();

    /**
     * Ação responsável por {Obter} a Url da requisição.
     */
    public abstract String getUrl();

    /**
     * Implementations cast the argument to their own Callbacks type; any other RatingBaseCallback
     * throws ClassCastException.
     */
    public abstract void setCallbacks(RatingBaseCallback callback);

}
