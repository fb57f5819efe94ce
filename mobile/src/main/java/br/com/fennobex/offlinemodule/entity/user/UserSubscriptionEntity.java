/*
 * Holds one subscription's card, plan, sub-plan, payment, price, status and date details for a
 * user id. The constructor sets all of these and there are no setters. equals keeps identity
 * semantics while hashCode mixes every field, so two separate instances built from the same values
 * are unequal yet share a hash.
 */
package br.com.fennobex.offlinemodule.entity.user;

import java.util.Date;
import java.util.Objects;

public class UserSubscriptionEntity {
    private String mCardholderName;
    private String mCardNumber;
    /**
     * The Date references are stored as passed, and the getters return them unchanged. Date is
     * mutable, so a change made through any of these references alters this object's hash.
     */
    private Date mDate;
    private int mDisplays;
    private Date mNextPaymentDate;
    private int mNextSubPlanId;
    private int mNumberOfPayments;
    private int mPaymentMethod;
    private int mPlanId;
    private String mPlanName;
    /**
     * A double; Objects.hash boxes it, and Double's hashCode works on the raw bits, so 0.0 and
     * -0.0 hash differently.
     */
    private double mPrice;
    private int mStatus;
    private String mSubPlanDescription;
    private int mSubPlanId;
    private String mSubPlanName;
    private int mSubscriptionType;

    private int mUserId;

    public UserSubscriptionEntity(String cardholderName, String cardNumber, Date date, int displays,
                                  Date nextPaymentDate, int nextSubPlanId, int numberOfPayments,
                                  int paymentMethod, int planId, String planName, double price,
                                  int status, String subPlanDescription, int subPlanId, String subPlanName,
                                  int subscriptionType, int userId) {
        // Parameters map one to one onto the fields in declaration order. Many neighbouring
        // parameters are ints, so swapped arguments still compile.
        mCardholderName = cardholderName;
        mCardNumber = cardNumber;
        mDate = date;
        mDisplays = displays;
        mNextPaymentDate = nextPaymentDate;
        mNextSubPlanId = nextSubPlanId;
        mNumberOfPayments = numberOfPayments;
        mPaymentMethod = paymentMethod;
        mPlanId = planId;
        mPlanName = planName;
        mPrice = price;
        mStatus = status;
        mSubPlanDescription = subPlanDescription;
        mSubPlanId = subPlanId;
        mSubPlanName = subPlanName;
        mSubscriptionType = subscriptionType;
        mUserId = userId;
    }

    public String getCardholderName() {
        return mCardholderName;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public Date getDate() {
        return mDate;
    }

    public int getDisplays() {
        return mDisplays;
    }

    public Date getNextPaymentDate() {
        return mNextPaymentDate;
    }

    public int getNextSubPlanId() {
        return mNextSubPlanId;
    }

    public int getNumberOfPayments() {
        return mNumberOfPayments;
    }

    public int getPaymentMethod() {
        return mPaymentMethod;
    }

    public int getPlanId() {
        return mPlanId;
    }

    public String getPlanName() {
        return mPlanName;
    }

    public double getPrice() {
        return mPrice;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getSubPlanDescription() {
        return mSubPlanDescription;
    }

    public int getSubPlanId() {
        return mSubPlanId;
    }

    public String getSubPlanName() {
        return mSubPlanName;
    }

    public int getSubscriptionType() {
        return mSubscriptionType;
    }

    public int getUserId() {
        return mUserId;
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates to Object, so the result is true only for the same instance. Lists holding
        // these entities, such as the subscriptions in UserEntity, therefore match only when they
        // contain the same objects.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Feeds all seventeen fields to Objects.hash in declaration order, boxing primitives and
        // counting nulls as 0. This agrees with identity equality, since the same instance gives
        // the same hash as long as its Dates are unchanged.
        return Objects.hash(
                mCardholderName,
                mCardNumber,
                mDate,
                mDisplays,
                mNextPaymentDate,
                mNextSubPlanId,
                mNumberOfPayments,
                mPaymentMethod,
                mPlanId,
                mPlanName,
                mPrice,
                mStatus,
                mSubPlanDescription,
                mSubPlanId,
                mSubPlanName,
                mSubscriptionType,
                mUserId
        );
    }
}
