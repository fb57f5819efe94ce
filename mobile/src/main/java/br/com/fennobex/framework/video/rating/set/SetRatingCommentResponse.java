package br.com.fennobex.framework.video.rating.set;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Ação responsável pelo response quando realizar a {Avaliação}
 * e o {Comentário}.
 */
public class SetRatingCommentResponse {

    /** Response Message. */
    @Expose
    @SerializedName("SetRatingResult")
    private BaseResponse setRatingResult;

    /**
     * Null when the reply has no "SetRatingResult" object, or when the manager got no reply at
     * all.
     */
    public BaseResponse getResponse() {
        return setRatingResult;
    }

}
