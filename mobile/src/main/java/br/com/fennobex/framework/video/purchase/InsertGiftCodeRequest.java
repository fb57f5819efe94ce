/*
 * Gift code redemption body: Gson writes the code under GiftCode and the user id under UserId.
 */
package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class InsertGiftCodeRequest extends BaseRequest {

    @SerializedName("GiftCode")
    public String giftCode;
    @SerializedName("UserId")
    public int userId;
}
