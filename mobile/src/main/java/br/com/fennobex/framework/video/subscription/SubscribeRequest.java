/*
 * Gson request body for the Subscribe endpoint, also sent by ChangePaymentManager. It carries
 * user, device, plan, card, document, gift code and encrypted data values. The fields are public
 * and set directly; the SerializedName keys fix the JSON names.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class SubscribeRequest extends BaseRequest {

    @SerializedName("UserId")
    public int userId;

    /**
     * The key is DeviceID, with a capitalised ID, unlike UserId and SubPlanId; the spelling must
     * match exactly.
     */
    @SerializedName("DeviceID")
    public String deviceId;

    @SerializedName("SubPlanId")
    public int subPlanId;

    @SerializedName("CardNumber")
    public String cardNumber;

    @SerializedName("CardExpirationDate")
    public String cardExpirationDate;

    @SerializedName("CardSecurityCode")
    public String cardSecurityCode;

    @SerializedName("CardHolderName")
    public String cardHolderName;

    @SerializedName("Document")
    public String document;

    @SerializedName("GiftCodeNumber")
    public String giftCodeNumber;

    /**
     * Passed through as an opaque string; nothing in these files builds or reads it.
     */
    @SerializedName("EncryptedData")
    public String encryptedData;
}
