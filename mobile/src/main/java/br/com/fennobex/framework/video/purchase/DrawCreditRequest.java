/*
 * Collects purchase items in call order: the constructor fixes the user id and each addItem
 * appends, keeping duplicates.
 */
package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a purchase paid with the user's credit: the encrypted user id and the items, written
 * as "EncUserId" and "Items".
 */
public class DrawCreditRequest extends BaseRequest {

    @SerializedName("EncUserId")
    private String encUserId;

    /**
     * Starts as an empty list, so addItem works at once and a request with no items still writes
     * "Items" as an empty JSON array.
     */
    @SerializedName("Items")
    private List<PurchaseItem> items = new ArrayList<>();

    public DrawCreditRequest(String encUserId) {
        this.encUserId = encUserId;
    }

    public void addItem(PurchaseItem item) {
        items.add(item);
    }
}
