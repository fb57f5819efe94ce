/*
 * Holds one payment entry as Gson reads it: an order id, a payment method name, a due date, a
 * status text and an amount. Each field has a plain getter and setter.
 */
package br.com.fennobex.framework.video.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SubscriptionInfoPaymentResult {

    /**
     * The JSON key is "ID", but the value is exposed as the order id.
     */
    @Expose
    @SerializedName("ID")
    private int orderId;

    @Expose
    @SerializedName("PaymentMethodName")
    private String paymentMethodName;

    /**
     * Gson turns the "DueDate" text into a Date using whatever date format the deserializing Gson
     * instance was configured with, so the parse depends on the caller.
     */
    @Expose
    @SerializedName("DueDate")
    private Date dueDate;

    @Expose
    @SerializedName("StatusString")
    private String statusString;

    /**
     * The "Value" amount is held as a float, so fractional amounts from JSON keep their decimals.
     */
    @Expose
    @SerializedName("Value")
    private float value;

    public SubscriptionInfoPaymentResult() {

    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public float getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
