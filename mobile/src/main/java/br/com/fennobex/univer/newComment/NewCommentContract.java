/*
 * Pairs the rating screen with its presenter: the view shows dialogs, loading, input locking and
 * the comment field, while the presenter takes the bound view, submissions, cancellation and the
 * comment flag, and supplies the user id.
 */
package br.com.fennobex.univer.newComment;

import android.app.Activity;
import android.content.Context;

public class NewCommentContract {

    public interface RatingCommentView {
        void showMessage(String message);
        void showLoading();
        void hideLoading();
        void holdScreen();
        void releaseScreen();
        void finishActivity();
        void showInvalidRating();
        void showInvalidComment();
        void showRatingSuccess();
        void showCommentInput();
        void hideCommentInput();

        Context getContext();
        Activity getActivity();
    }

    public interface Presenter {
        void bindView(RatingCommentView ratingCommentView);
        void submitRating(int userId, int mediaId, float rating, String comment);
        void cancelRequest();
        void enableComment(boolean enabled);
        int getUserId();
    }
}
