/*
 * Read-only record that Gson fills from one entry of the payment history; with no setters, its
 * values come only from parsing.
 */
package br.com.fennobex.framework.video.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One past payment of the user's subscription history. Date is a .NET date, read by the
 * manager's JsonDateNetDeserializer.
 */
public class SubscriptionPlans {

    @Expose
    @SerializedName("Date")
    private Date date;

    /**
     * Kept as a float, so an amount with cents may not be exact; round it before showing or
     * comparing.
     */
    @Expose
    @SerializedName("Value")
    private float value;

    @Expose
    @SerializedName("PaymentMethodName")
    private String paymentMethodName;

    @Expose
    @SerializedName("Period")
    private String period;

    public Date getDate() {
        return date;
    }

    public float getValue() {
        return value;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getPeriod() {
        return period;
    }
}
