/*
 * Body for setting a rating: Gson writes the user, media, rating value and comment under UserId,
 * MediaId, Value and Comment.
 */
package br.com.fennobex.framework.video.rating.set;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Ação responsável por aplicar a avaliação no conteúdo.
 */
public class SetRatingRequest extends BaseRequest {

    /** User Id. */
    @Expose
    @SerializedName("UserId")
    private int userId;

    /** Media Id. */
    @Expose
    @SerializedName("MediaId")
    private int mediaId;

    /** Rating Value. */
    @Expose
    @SerializedName("Value")
    private int rating;

    /** Comment. */
    @Expose
    @SerializedName("Comment")
    private String comment;


    /**
     * Values are stored as given; nothing here checks the rating's range or a null comment.
     */
    public SetRatingRequest(int userId, int mediaId, int rating, String comment) {
        this.userId = userId;
        this.mediaId = mediaId;
        this.rating = rating;
        this.comment = comment;
    }

}
