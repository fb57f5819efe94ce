/*
 * Turns the JSON of a purchase reply into a PurchaseResponse: the constructor keeps the object,
 * and parse reads its PurchaseItemResult block.
 */
package br.com.fennobex.framework.video.purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseResponseParser {

    private JSONObject purchaseResponseData;

    public PurchaseResponseParser(JSONObject jsonResponse) {
        purchaseResponseData = jsonResponse;
    }

    public PurchaseResponse parse() {
        PurchaseResponse purchaseResponse = new PurchaseResponse();

        // Result and Message are required, while Status and OrderId default to 0. A missing
        // required key stops the reads at that point, so later fields keep their defaults and the
        // partial response is still returned.
        try {
            JSONObject purchaseResult = purchaseResponseData.getJSONObject("PurchaseItemResult");
            purchaseResponse.setResult(purchaseResult.getInt("Result"));
            purchaseResponse.status = purchaseResult.optInt("Status");
            purchaseResponse.orderId = purchaseResult.optInt("OrderId");
            purchaseResponse.setMessage(purchaseResult.getString("Message"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return purchaseResponse;
    }
}
