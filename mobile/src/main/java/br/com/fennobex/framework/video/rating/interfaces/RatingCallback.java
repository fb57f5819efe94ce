package br.com.fennobex.framework.video.rating.interfaces;

import org.json.JSONObject;

/**
 * <p/>
 * Realiza o callback de enviar comentario e obter comentario
 * em conteudos.
 */
public interface RatingCallback {

    /**
     * Ação responsável por {Receber} a {Resposta} da Web através do {JSONObject} passado.
     *
     * @param response {JSONObject} contendo a resposta do {Web Service}.
     */
    void parserResponse(JSONObject response);

    /**
     * Ação responsável por {Enviar} o código do erro.
     *
     * @param errorMessage {int} contendo o código do erro.
     */
    void onError(int errorMessage);
}
