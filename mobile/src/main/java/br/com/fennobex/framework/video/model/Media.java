/*
 * Model of a media item: catalog details, playback and license data, images, children, siblings
 * and up to four commercial offers. canWatch joins these into one answer: the item is owned, or it
 * is free for a subscriber on the right plan, or all its children are owned, or it has a free
 * offer. Ownership comes from the isAcquired flag or from the license play status. The
 * all-children flag is computed only inside setChildren, so a child's later change of ownership
 * shows up only after the children are set again.
 */
package br.com.fennobex.framework.video.model;

import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.history.MediaDetail;
import br.com.fennobex.framework.video.history.MediaLicense;
import br.com.fennobex.framework.video.history.MediaStream;
import br.com.fennobex.framework.video.history.PlayInfo;
import br.com.fennobex.framework.video.history.SerieInfo;
import br.com.fennobex.framework.video.login.User;

import java.util.List;

public class Media {

    public List<Media> getChildren() {
        return children;
    }

    public void setChildren(List<Media> children) {
        this.children = children;
        // A null list keeps the earlier isAllChildrenAcquired value. An empty list sets it to
        // true, but canWatch also requires hasChildren.
        if (children != null) {
            isAllChildrenAcquired = true;
            // Stops at the first child that is not owned. Example: owned, not owned, owned gives
            // true, then false, then break.
            for (Media media : children) {
                if (isAllChildrenAcquired)
                    isAllChildrenAcquired &= media.getIsAcquired();
                else
                    break;
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Cached result of the last setChildren call, and false until that is called.
     */
    private boolean isAllChildrenAcquired = false;

    public List<Media> getSiblings() {
        return siblings;
    }

    public void setSiblings(List<Media> siblings) {
        this.siblings = siblings;
    }

    private List<Media> children;
    private List<Media> siblings;
    /**
     * Explicit ownership flag. When it is false, getIsAcquired falls back to the license play
     * status.
     */
    private boolean isAcquired = false;
    private boolean isFreeForSubscribers = false;

    private SerieInfo serieInfo;
    private MediaDetail mediaDetails;
    private PlayInfo playInfo;
    private MediaStream mediaStream;
    private MediaLicense mediaLicense;
    private List<MediaImage> mediaImages;

    private int parentId;
    private int id;

    /**
     * One slot for each CommercialType. A non-null free offer is enough on its own to make
     * canWatch true.
     */
    private MediaCommercialDetail purchaseCommercialDetail;
    private MediaCommercialDetail subscribeCommercialDetail;
    private MediaCommercialDetail rentalCommercialDetail;
    private MediaCommercialDetail freeCommercialDetail;

    public SerieInfo getSerieInfo() {
        return serieInfo;
    }

    public void setSerieInfo(SerieInfo serieInfo) {
        this.serieInfo = serieInfo;
    }

    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public MediaStream getMediaStream() {
        return mediaStream;
    }

    public void setMediaStream(MediaStream mediaStream) {
        this.mediaStream = mediaStream;
    }

    public MediaLicense getMediaLicense() {
        return mediaLicense;
    }

    public void setMediaLicense(MediaLicense mediaLicense) {
        this.mediaLicense = mediaLicense;
    }

    public MediaDetail getMediaDetails() {
        return mediaDetails;
    }

    public void setMediaDetails(MediaDetail mediaDetails) {
        this.mediaDetails = mediaDetails;
    }

    public List<MediaImage> getMediaImages() {
        return mediaImages;
    }

    public void setMediaImages(List<MediaImage> mediaImages) {
        this.mediaImages = mediaImages;
    }

    public MediaCommercialDetail getPurchaseCommercialDetail() {
        return purchaseCommercialDetail;
    }

    public void setPurchaseCommercialDetail(MediaCommercialDetail purchaseCommercialDetail) {
        this.purchaseCommercialDetail = purchaseCommercialDetail;
    }

    public MediaCommercialDetail getSubscribeCommercialDetail() {
        return subscribeCommercialDetail;
    }

    public void setSubscribeCommercialDetail(MediaCommercialDetail subscribeCommercialDetail) {
        this.subscribeCommercialDetail = subscribeCommercialDetail;
    }

    public MediaCommercialDetail getRentalCommercialDetail() {
        return rentalCommercialDetail;
    }

    public MediaCommercialDetail getFreeCommercialDetail() {
        return freeCommercialDetail;
    }

    public void setRentalCommercialDetail(MediaCommercialDetail rentalCommercialDetail) {
        this.rentalCommercialDetail = rentalCommercialDetail;
    }

    public void setFreeCommercialDetail(MediaCommercialDetail freeCommercialDetail) {
        this.freeCommercialDetail = freeCommercialDetail;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsFreeForSubscribers() {
        return isFreeForSubscribers;
    }

    public void setIsFreeForSubscribers(boolean isFreeForSubscribers) {
        this.isFreeForSubscribers = isFreeForSubscribers;
    }

    /**
     * Returns true when the flag is set. Otherwise it returns true only when a license exists with
     * status CAN_PLAY or CAN_PLAY_AND_HAS_BEEN_PLAYED_ON_DEVICE, so NEVER_ACQUIRED and
     * ALREADY_PLAYED count as not owned.
     */
    public boolean getIsAcquired() {
        if(!isAcquired){
            MediaLicense ml = getMediaLicense();
            return ml != null
                    && (ml.getPlayStatus() == PlayStatus.CAN_PLAY
                    || ml.getPlayStatus() == PlayStatus.CAN_PLAY_AND_HAS_BEEN_PLAYED_ON_DEVICE);
        }
        return isAcquired;
    }

    public void setIsAcquired(boolean acquired) {
        isAcquired = acquired;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public boolean isAllChildrenAcquired() {
        return isAllChildrenAcquired;
    }

    /**
     * The subscription offer's value is cut to an int and used as the plan bit mask, and the mask
     * is 0 when there is no such offer. Example: a value of 4.7 gives planBit 4.
     */
    public boolean canWatch(User user) {
        int planBit;
        if (subscribeCommercialDetail != null)
            planBit = (int) this.subscribeCommercialDetail.getValue();
        else
            planBit = 0;

        // The checks run in order and stop at the first true one. The user is used only when the
        // item is not owned and is free for subscribers.
        return getIsAcquired()
                || (getIsFreeForSubscribers() && user.hasSubscriptionForPlanBitwise(planBit))
                || (hasChildren() && isAllChildrenAcquired())
                || getFreeCommercialDetail() != null;
    }
}
