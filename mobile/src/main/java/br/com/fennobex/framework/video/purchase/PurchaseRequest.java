/*
 * Carries the fields of a purchase call; Gson maps each field to the key in its annotation, for
 * example cardNumber to CardNumber and saveCreditCard to SaveUserCard.
 */
package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRequest extends BaseRequest {
  /**
   * Starts empty rather than null, so items can be added at once, and a purchase with no items
   * serialises as an empty array.
   */
  @SerializedName(value = "Items")
  public List<PurchaseItem> items = new ArrayList<>();

  @SerializedName(value = "CardNumber")
  public String cardNumber;

  @SerializedName(value = "CardHolder")
  public String cardHolder;

  @SerializedName(value = "ExpirationMonth")
  public Integer expirationMonth;

  @SerializedName(value = "ExpirationYear")
  public Integer expirationYear;

  @SerializedName(value = "SecurityCode")
  public String securityCode;

  @SerializedName(value = "EncUserId")
  public String encUserId;

  @SerializedName(value = "GiftCodeNumber")
  public String giftCodeNumber;

  @SerializedName(value = "DeviceID")
  public String deviceId;

  @SerializedName(value = "SaveUserCard")
  public boolean saveCreditCard;

  @SerializedName(value = "UseSavedCard")
  public boolean useSavedCreditCard;
}
