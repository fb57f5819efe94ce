/*
 * JSON body for the entitlement check: the media id, the encrypted user id and a fixed
 * TransactionSource.
 */
package br.com.fennobex.framework.video.entitle;

import br.com.fennobex.base.Encryption;
import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EntitleRequest extends BaseRequest {

    @SerializedName("MediaID")
    public Integer mediaId;

    @SerializedName("EncUserId")
    public String encUserId;

    @SerializedName("TransactionSource")
    public Integer transactionSource;

    public EntitleRequest(int mediaId, int userId)
    {
        super();

        this.mediaId = mediaId;
        // The int id becomes its decimal string before encryption, so 7 becomes "7".
        this.encUserId = Encryption.encrypt("ENCRYPTION_KEY_PLACEHOLDER", String.valueOf(userId));
        this.transactionSource = 36;
    }

}
