/*
 * Model of one subscription plan as it appears in the GetSubscriptionsByGroup reply, read by Gson
 * through the serialized names and Parcelable for passing between Android components. Besides the
 * server fields, it carries a grouped flag that SubscriptionGroupFactory sets while building
 * groups. The parcel order differs from the declaration order: status and grouped are written
 * right after subscriptionType, and the Parcel constructor must read in that same sequence.
 */
package br.com.fennobex.framework.video.subscription.subscriptionperiod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubscriptionPeriod implements Parcelable {

    /**
     * Package-private int codes. Several share a value (1, 2, 3 and 8 each appear twice), so a
     * plain int comparison matches both names that carry that value.
     */
    static final int MONTHLYWITHAUTOMATICRENEW = 1;
    static final int FIRSTMONTHLYFREEWITHAUTOMATICRENEW = 2;
    static final int CANCELLEDBYPAYMENT = 1;
    static final int CANCELLEDBYUSER = 3;
    static final int FIFTEENDAYSFREEWITHAUTOMATICRENEW = 4;
    static final int FREE = 5;
    static final int MONTHLYRENEWED = 6;
    static final int BLOCKED = 7;
    static final int SEVENDAYSFREEWITHAUTOMATICRENEW = 8;
    static final int YEARLYRENEWED = 9;
    static final int SEMESTERRENEWED = 10;
    static final int QUARTERLYRENEWED = 11;
    static final int NONE = 8;
    static final int ACTIVE = 0;
    static final int CANCELLED = 3;
    static final int PENDING = 2;
    /**
     * Public, unlike the codes above, so code outside this package can use them.
     */
    public final static int CREDIT_CARD = 1;
    public final static int PAYMENT_TICKET = 2;
    /**
     * Android rebuilds instances through this field, which hands the parcel to the protected
     * constructor; newArray only allocates an array of nulls.
     */
    public static final Creator<SubscriptionPeriod> CREATOR = new Creator<SubscriptionPeriod>() {
        @Override
        public final SubscriptionPeriod createFromParcel(final Parcel parcel) {
            return new SubscriptionPeriod(parcel);
        }

        @Override
        public final SubscriptionPeriod[] newArray(final int i) {
            return new SubscriptionPeriod[i];
        }
    };
    @SerializedName("AcceptPaymentType")
    private int acceptPaymentType;
    @SerializedName("AppleProductId")
    private String appleProductId;
    @SerializedName("Displays")
    private int displays;
    @SerializedName("FreePeriod")
    private int freePeriod;
    /**
     * price is a double, while discountValue and fullPrice are floats. Each is parceled with
     * writeDouble or writeFloat and must be read back with the matching call.
     */
    @SerializedName("Price")
    private double price;
    @SerializedName("ShortDescription")
    private String shortDescription;
    @SerializedName("SubPlanDescription")
    private String subPlanDescription;
    /**
     * SubscriptionGroupFactory keeps items with the same subPlanId out of each other's lists.
     */
    @SerializedName("SubPlanId")
    private int subPlanId;
    @SerializedName("SubPlanName")
    private String subPlanName;
    @SerializedName("SubscriptionDefault")
    private int subscriptionDefault;
    /**
     * The key SubscriptionGroupFactory groups on.
     */
    @SerializedName("SubscriptionType")
    private int subscriptionType;
    @SerializedName("DiscountValue")
    private float discountValue;
    /**
     * The description strings are stored as received alongside the numbers; nothing in this class
     * derives one from the other.
     */
    @SerializedName("DiscountValueDescription")
    private String discountValueDescription;
    @SerializedName("FullPrice")
    private float fullPrice;
    @SerializedName("FullPriceDescription")
    private String fullPriceDescription;
    @SerializedName("PriceDescription")
    private String priceDescription;
    /**
     * Has no serialized name, so Gson would fill it only from a JSON key spelled grouped.
     * SubscriptionGroupFactory sets it to true for every item it places in another item's list,
     * and it is parceled as 1 or 0.
     */
    private boolean grouped;
    @SerializedName("Status")
    private int status;

    /**
     * Leaves every field at its default: 0 for numbers, null for strings and false for grouped.
     */
    public SubscriptionPeriod() {
    }

    /**
     * Sets only subPlanName; every other field stays 0, null or false, so such an item has
     * subscriptionType 0 and subPlanId 0 when grouped.
     */
    public SubscriptionPeriod(String name) {
        this.subPlanName = name;
    }

    /**
     * Fills every field from its arguments, including grouped. An item created with grouped true
     * is one that SubscriptionGroupFactory neither keys nor lists.
     */
    public SubscriptionPeriod(int iAcceptPaymentType, String sAppleProductId,
                              int iDisplays, int iFreePeriod, double dPrice,
                              String sShortDescription, String sSubPlanDescription, int iSubPlanId,
                              String sSubPlanName, int iSubscriptionDefault, int iSubscriptionType,
                              float fltDiscountValue, String sDiscountValueDescription,
                              float fltFullPrice, String sFullPriceDescription,
                              String sPriceDescription, boolean blnGrouped, int iSubscriptionTypeValue,
                              int iStatus) {

        this.acceptPaymentType = iAcceptPaymentType;
        this.appleProductId = sAppleProductId;
        this.displays = iDisplays;
        this.freePeriod = iFreePeriod;
        this.price = dPrice;
        this.shortDescription = sShortDescription;
        this.subPlanDescription = sSubPlanDescription;
        this.subPlanId = iSubPlanId;
        this.subPlanName = sSubPlanName;
        this.subscriptionDefault = iSubscriptionDefault;
        this.subscriptionType = iSubscriptionType;
        this.discountValue = fltDiscountValue;
        this.discountValueDescription = sDiscountValueDescription;
        this.fullPrice = fltFullPrice;
        this.fullPriceDescription = sFullPriceDescription;
        this.priceDescription = sPriceDescription;
        this.grouped = blnGrouped;
        this.subscriptionType = iSubscriptionTypeValue;
        this.status = iStatus;
    }

    public int getAcceptPaymentType() {
        return acceptPaymentType;
    }

    public String getAppleProductId() {
        return appleProductId;
    }

    public int getDisplays() {
        return displays;
    }

    public int getFreePeriod() {
        return freePeriod;
    }

    public double getPrice() {
        return price;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSubPlanDescription() {
        return subPlanDescription;
    }

    public int getSubPlanId() {
        return subPlanId;
    }

    public String getSubPlanName() {
        return subPlanName;
    }

    public int getSubscriptionDefault() {
        return subscriptionDefault;
    }

    public int getSubscriptionType() {
        return subscriptionType;
    }

    public int getStatus() {
        return status;
    }

    public float getDiscountValue() {
        return discountValue;
    }

    public String getDiscountValueDescription() {
        return discountValueDescription;
    }

    public float getFullPrice() {
        return fullPrice;
    }

    public String getFullPriceDescription() {
        return fullPriceDescription;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public void setAcceptPaymentType(int iAcceptPaymentType) {
        this.acceptPaymentType = iAcceptPaymentType;
    }

    public void setAppleProductId(String sAppleProductId) {
        this.appleProductId = sAppleProductId;
    }

    public void setDisplays(int iDisplays) {
        this.displays = iDisplays;
    }

    public void setFreePeriod(int iFreePeriod) {
        this.freePeriod = iFreePeriod;
    }

    public void setPrice(double dPrice) {
        this.price = dPrice;
    }

    public void setShortDescription(String sShortDescription) {
        this.shortDescription = sShortDescription;
    }

    public void setSubPlanDescription(String sSubPlanDescription) {
        this.subPlanDescription = sSubPlanDescription;
    }

    public void setSubPlanId(int iSubPlanId) {
        this.subPlanId = iSubPlanId;
    }

    public void setSubPlanName(String sSubPlanName) {
        this.subPlanName = sSubPlanName;
    }

    public void setSubscriptionDefault(int iSubscriptionDefault) {
        this.subscriptionDefault = iSubscriptionDefault;
    }

    public void setDiscountValue(float fltDiscountValue) {
        this.discountValue = fltDiscountValue;
    }

    public void setDiscountValueDescription(String sDiscountValueDescription) {
        this.discountValueDescription = sDiscountValueDescription;
    }

    public void setFullPrice(float fltFullPrice) {
        this.fullPrice = fltFullPrice;
    }

    public void setFullPriceDescription(String sFullPriceDescription) {
        this.fullPriceDescription = sFullPriceDescription;
    }

    public void setPriceDescription(String sPriceDescription) {
        this.priceDescription = sPriceDescription;
    }

    /**
     * Changing the type after grouping doesn't regroup; the factory reads it only while building.
     */
    public void setSubscriptionType(int iSubscriptionType) {
        this.subscriptionType = iSubscriptionType;
    }

    public void setStatus(int iStatus) {
        this.status = iStatus;
    }

    public boolean isGrouped() {
        return grouped;
    }

    /**
     * SubscriptionGroupFactory only ever sets this to true, so calling groupBySubscriptionType
     * again on the same items sees the flags from the first run unless they are reset here.
     */
    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Reads acceptPaymentType, appleProductId, displays, freePeriod, price, shortDescription,
     * subPlanDescription, subPlanId, subPlanName, subscriptionDefault, subscriptionType, status
     * and grouped. It then reads the discount value and description, the full price and
     * description, and priceDescription, matching writeToParcel's order.
     */
    protected SubscriptionPeriod(Parcel in) {
        this.acceptPaymentType = in.readInt();
        this.appleProductId = in.readString();
        this.displays = in.readInt();
        this.freePeriod = in.readInt();
        this.price = in.readDouble();
        this.shortDescription = in.readString();
        this.subPlanDescription = in.readString();
        this.subPlanId = in.readInt();
        this.subPlanName = in.readString();
        this.subscriptionDefault = in.readInt();
        this.subscriptionType = in.readInt();
        this.status = in.readInt();
        // Any int other than 1 restores false.
        this.grouped = in.readInt() == 1;
        this.discountValue = in.readFloat();
        this.discountValueDescription = in.readString();
        this.fullPrice = in.readFloat();
        this.fullPriceDescription = in.readString();
        this.priceDescription = in.readString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(this.acceptPaymentType);
        parcel.writeString(this.appleProductId);
        parcel.writeInt(this.displays);
        parcel.writeInt(this.freePeriod);
        parcel.writeDouble(this.price);
        parcel.writeString(this.shortDescription);
        parcel.writeString(this.subPlanDescription);
        parcel.writeInt(this.subPlanId);
        parcel.writeString(this.subPlanName);
        parcel.writeInt(this.subscriptionDefault);
        parcel.writeInt(this.subscriptionType);
        parcel.writeInt(this.status);
        parcel.writeInt(this.grouped ? 1 : 0);
        parcel.writeFloat(this.discountValue);
        parcel.writeString(this.discountValueDescription);
        parcel.writeFloat(this.fullPrice);
        parcel.writeString(this.fullPriceDescription);
        parcel.writeString(this.priceDescription);
    }
}
