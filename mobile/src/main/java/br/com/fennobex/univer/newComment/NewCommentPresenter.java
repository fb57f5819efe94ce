/*
 * Checks a star rating and an optional comment, sends them through RatingCommentProxy with itself
 * as callback, and reports back through the bound view. bindView must come before any other call,
 * since each one reaches mView. A rating that is not positive is rejected, and so is an empty
 * comment while comments are enabled. Otherwise the screen is locked and the request is sent, and
 * both response callbacks unlock it before showing a result.
 */
package br.com.fennobex.univer.newComment;

import android.text.TextUtils;

import br.com.fennobex.framework.video.rating.set.SetRatingCommentManager;
import br.com.fennobex.framework.video.rating.set.SetRatingCommentResponse;
import br.com.fennobex.looke.proxy.RatingCommentProxy;
import br.com.fennobex.looke.user.UserManager;

public class NewCommentPresenter implements NewCommentContract.Presenter, SetRatingCommentManager.Callbacks {

    private NewCommentContract.RatingCommentView mView;
    private RatingCommentProxy mRatingCommentProxy;
    private boolean mEnableComment;

    public NewCommentPresenter() {
        mEnableComment = true;
        mRatingCommentProxy = new RatingCommentProxy();
    }

    public NewCommentPresenter(RatingCommentProxy proxy) {
        mEnableComment = true;
        mRatingCommentProxy = proxy;
    }

    public void setmRatingCommentProxy(RatingCommentProxy mRatingCommentProxy) {
        this.mRatingCommentProxy = mRatingCommentProxy;
    }

    @Override
    public void bindView(NewCommentContract.RatingCommentView ratingCommentView) {
        mView = ratingCommentView;
    }

    @Override
    public void submitRating(int userId, int mediaId, float star, String comment) {

        // Zero stars are rejected even when comments are disabled.
        if (star <= 0) {
            mView.showInvalidRating();
        } else if (mEnableComment && TextUtils.isEmpty(comment)) {
            mView.showInvalidComment();
        } else {
            startLoadingScreen();
            // Star rating is sent on a 0-10 scale
            int rating = Math.round(star * 2);
            mRatingCommentProxy.setRatingComment(userId, mediaId, rating, comment, this);
        }
    }

    @Override
    public void cancelRequest() {
        if (mRatingCommentProxy != null)
            mRatingCommentProxy.cancelRequest();
    }

    @Override
    public void enableComment(boolean enabled) {
        mEnableComment = enabled;

        if(!mEnableComment){
            mView.hideCommentInput();
        }else{
            mView.showCommentInput();
        }
    }

    @Override
    public int getUserId() {
        return UserManager.getInstance().getUserId();
    }

    @Override
    public void onSetRatingResponse(SetRatingCommentResponse response) {
        stopLoadingScreen();

        // Only a result of -1 counts as failure and shows the server message; a null response or a
        // missing inner response falls through to success.
        if (response != null && response.getResponse() != null && response.getResponse().getResult() == -1 )
            mView.showMessage(response.getResponse().getMessage());
        else
            mView.showRatingSuccess();
    }

    private void startLoadingScreen() {
        mView.showLoading();
        mView.holdScreen();
    }

    private void stopLoadingScreen() {
        mView.hideLoading();
        mView.releaseScreen();
    }

    @Override
    public void onSetRatingResponseError(int errorCode) {
        stopLoadingScreen();
        // errorCode is used as a string resource id, so it must be a valid one or getString throws
        // Resources.NotFoundException.
        String msg = mView.getContext().getString(errorCode);
        mView.showMessage(msg);
    }
}
