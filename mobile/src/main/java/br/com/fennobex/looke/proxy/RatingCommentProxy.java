/*
 * Sends or reads a user's rating and comment for an item, building a new manager for each call
 * with the callbacks bound to it. That manager is stored in mManager, so cancelRequest acts only
 * on the most recent call. Before any call mManager is null and cancelRequest does nothing.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.rating.RatingManager;
import br.com.fennobex.framework.video.rating.get.GetRatingCommentManager;
import br.com.fennobex.framework.video.rating.get.GetRatingCommentRequest;
import br.com.fennobex.framework.video.rating.set.SetRatingCommentManager;
import br.com.fennobex.framework.video.rating.set.SetRatingRequest;

public class RatingCommentProxy {

    private RatingManager mManager;

    public void setRatingComment(int userId, int itemId, int score, String comment, SetRatingCommentManager.Callbacks callbacks) {
        SetRatingRequest request = new SetRatingRequest(userId, itemId, score, comment);
        mManager = new SetRatingCommentManager(callbacks);
        mManager.fetchRequest(request);
    }

    public void getRatingComment(int userId, int itemId, GetRatingCommentManager.Callbacks callback) {
        GetRatingCommentRequest request = new GetRatingCommentRequest(userId, itemId);
        mManager = new GetRatingCommentManager(callback);
        mManager.fetchRequest(request);
    }

    public void cancelRequest(){
        if(mManager != null) {
            mManager.cancelRequest();
        }
    }
}
