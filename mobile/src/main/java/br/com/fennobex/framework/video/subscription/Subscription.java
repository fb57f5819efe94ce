/*
 * Serializable plan description mapped by Gson from the plan JSON. It holds name, id, price,
 * several display strings, the display count, the default flag, the accepted payment type and the
 * free period. grouped is the only field set locally rather than read from a SerializedName key.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.framework.video.login.SubscriptionInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {
    @Expose
    @SerializedName("SubPlanDescription")
    private String subPlanDescription;
    @Expose
    @SerializedName("SubPlanId")
    private int subPlanId;
    @Expose
    @SerializedName("Price")
    private double price;
    @Expose
    @SerializedName("SubPlanName")
    private String subPlanName;
    @Expose
    @SerializedName("AppleProductId")
    private String appleProductId;
    /**
     * Reuses the SubscriptionType enum declared in SubscriptionInfo, so both classes decode the
     * same values.
     */
    @Expose
    @SerializedName("SubscriptionType")
    private SubscriptionInfo.SubscriptionType subscriptionType;
    @Expose
    @SerializedName("ShortDescription")
    private String shortDescription;
    @Expose
    @SerializedName("FullPriceDescription")
    private String fullPriceDescription;
    @Expose
    @SerializedName("PriceDescription")
    private String priceDescription;
    @Expose
    @SerializedName("Displays")
    private int displays;
    @Expose
    @SerializedName("SubscriptionDefault")
    private int subscriptionDefault;
    /**
     * Decoded through the SerializedName values on AcceptPayment. A value not listed there leaves
     * this field null.
     */
    @Expose
    @SerializedName("AcceptPaymentType")
    private AcceptPayment acceptPaymentType;
    @Expose
    @SerializedName("FreePeriod")
    private int freePeriod;

    private boolean grouped;

    public Subscription() {}

    /**
     * Sets only the plan name; numeric fields stay 0 and every other reference is null.
     */
    public Subscription(String planName) {
        this.subPlanName = planName;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public String getFullPriceDescription() {
        return fullPriceDescription;
    }

    public void setFullPriceDescription(String fullPriceDescription) {
        this.fullPriceDescription = fullPriceDescription;
    }

    public int getDisplays() {
        return displays;
    }

    public double getPrice() {
        return price;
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

    public String getAppleProductId() {
        return appleProductId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public AcceptPayment getAcceptPaymentType() {
        return acceptPaymentType;
    }

    public int getSubscriptionDefault() {
        return subscriptionDefault;
    }

    public SubscriptionInfo.SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public boolean isGrouped() {
        return grouped;
    }

    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }

    public int getFreePeriod() {
        return freePeriod;
    }

    public enum AcceptPayment {
        @SerializedName("1")
        CreditCard(1),

        @SerializedName("2")
        PaymentTicket(2);

        private int code;

        AcceptPayment(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }
}
