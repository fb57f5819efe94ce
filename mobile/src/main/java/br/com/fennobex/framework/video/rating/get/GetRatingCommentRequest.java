package br.com.fennobex.framework.video.rating.get;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Ação responsavel pelos parâmetros de {Request} para obter
 * o Rating e o Comentário do conteúdo.
 */
public class GetRatingCommentRequest extends BaseRequest {

    /** User Id. */
    @Expose
    @SerializedName("UserId")
    private int userId;

    /** Media Id. */
    @Expose
    @SerializedName("MediaId")
    private int mediaId;


    /**
     * Sent as "UserId" and "MediaId"; the keys come from SerializedName.
     */
    public GetRatingCommentRequest(int userId, int mediaId) {
        this.userId = userId;
        this.mediaId = mediaId;
    }

}
