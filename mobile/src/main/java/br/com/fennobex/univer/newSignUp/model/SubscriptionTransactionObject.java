/*
 * Carries one subscription period, together with a list of related periods, across a Parcel so it
 * can travel in an Intent or Bundle. The pair is held as a single map entry. writeToParcel writes
 * the key and then the list, and the Parcel constructor reads them back in that same order.
 */
package br.com.fennobex.univer.newSignUp.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubscriptionTransactionObject implements Parcelable {
    private Map.Entry<SubscriptionPeriod, List<SubscriptionPeriod>> mEntry;

    public Map.Entry<SubscriptionPeriod, List<SubscriptionPeriod>> getEntry() {
        return mEntry;
    }

    public void setEntry(Map.Entry<SubscriptionPeriod, List<SubscriptionPeriod>> entry) {
        mEntry = entry;
    }

    public SubscriptionTransactionObject(){}

    protected SubscriptionTransactionObject(Parcel in) {
        SubscriptionPeriod key = in.readParcelable(SubscriptionPeriod.class.getClassLoader());
        ArrayList value =  in.readArrayList(SubscriptionPeriod.class.getClassLoader());
        // Rebuilds the pair as a new SimpleEntry from the key and list just read.
        mEntry = new AbstractMap.SimpleEntry(key,value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Key first, then list, matching the reading constructor; changing the order on only one
        // side breaks restored objects.
        dest.writeParcelable(mEntry.getKey(), 0);
        dest.writeList(mEntry.getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubscriptionTransactionObject> CREATOR = new Creator<SubscriptionTransactionObject>() {
        @Override
        public SubscriptionTransactionObject createFromParcel(Parcel in) {
            return new SubscriptionTransactionObject(in);
        }

        @Override
        public SubscriptionTransactionObject[] newArray(int size) {
            return new SubscriptionTransactionObject[size];
        }
    };
}
