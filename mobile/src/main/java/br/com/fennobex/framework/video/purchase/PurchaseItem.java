/*
 * One purchased item as sent to the server: a media id under MediaId and a purchase type string
 * under PurchaseType, as added by PurchaseInfo.addMedia.
 */
package br.com.fennobex.framework.video.purchase;

import com.google.gson.annotations.SerializedName;

public class PurchaseItem {
    // region Private Properties
    @SerializedName("MediaId")
    private Integer mediaId;

    @SerializedName("PurchaseType")
    private String purchaseType;
    // endregion



    public PurchaseItem(Integer mediaId, String purchaseType) {
        this.mediaId = mediaId;
        this.purchaseType = purchaseType;
    }
}
