/*
 * Maps the reply of a ratings-and-comments request onto nested classes: the top object holds a
 * Result, which extends BaseResponse with a Rating, and the Rating holds the user's own score and
 * the list of Comments. Each getter returns what Gson parsed without change, so any missing level
 * comes back null and the caller must check each step before going down.
 */
package br.com.fennobex.framework.video.rating.get;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p/>
 * Ação responsável pelo response da {Avaliação} do usuário e dos {Comentários} de um conteúdo.
 */
public class GetRatingCommentResponse {

    @Expose
    @SerializedName("GetRatingsAndCommentsResult")
    private Result getRatingsAndCommentsResult;

    /**
     * Null when the reply has no "GetRatingsAndCommentsResult" object, or when the manager got no
     * reply at all.
     */
    public Result getResponse() {
        return getRatingsAndCommentsResult;
    }

    public static class Result extends BaseResponse {

        @Expose
        @SerializedName("Rating")
        private Rating rating;

        public Rating getRating() {
            return rating;
        }
    }

    public static class Rating {

        /**
         * The user's own rating on the server's scale of 0 to 10, 0 when not rated yet.
         */
        @Expose
        @SerializedName("UserRating")
        private int userRating;

        /**
         * Null when "Comments" is absent; an empty JSON array gives an empty list instead.
         */
        @Expose
        @SerializedName("Comments")
        private List<Comment> comments;

        public int getUserRating() {
            return userRating;
        }

        public List<Comment> getComments() {
            return comments;
        }
    }

    public static class Comment {

        /**
         * A float, unlike the int UserRating, so fractional scores in the reply are kept.
         */
        @Expose
        @SerializedName("Rating")
        private float rating;

        @Expose
        @SerializedName("Content")
        private String content;

        public float getRating() {
            return rating;
        }

        public String getContent() {
            return content;
        }
    }
}
