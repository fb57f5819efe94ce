/*
 * Holds the subscription groups parsed from the SubscriptionGroups key and carries them between
 * Android components as a Parcelable. Only the group list goes into the parcel, preceded by a
 * marker byte so that a null list is restored as null rather than as an empty list.
 */
package br.com.fennobex.framework.video.subscription.subscriptiongroup;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetSubscriptionGroupsResult extends BaseResponse implements Parcelable {
    public static final Creator<GetSubscriptionGroupsResult> CREATOR = new Creator<GetSubscriptionGroupsResult>() {
        @Override
        public GetSubscriptionGroupsResult createFromParcel(Parcel in) {
            return new GetSubscriptionGroupsResult(in);
        }

        @Override
        public GetSubscriptionGroupsResult[] newArray(int size) {
            return new GetSubscriptionGroupsResult[size];
        }
    };
    @SerializedName("SubscriptionGroups")
    private List<SubscriptionGroup> subscriptionGroups;

    public GetSubscriptionGroupsResult() {

    }

    public GetSubscriptionGroupsResult(List<SubscriptionGroup> subscriptionGroups) {
        this.subscriptionGroups = subscriptionGroups;
    }


    public List<SubscriptionGroup> getSubscriptionGroups() {
        return subscriptionGroups;
    }

    protected GetSubscriptionGroupsResult(Parcel in) {
        // Reads the marker written by writeToParcel. 0x01 means a list follows, which is filled
        // using SubscriptionGroup's class loader so its CREATOR can be found; 0x00 restores null.
        if (in.readByte() == 0x01) {
            subscriptionGroups = new ArrayList<>();
            in.readList(subscriptionGroups, SubscriptionGroup.class.getClassLoader());
        } else {
            subscriptionGroups = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (subscriptionGroups == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each SubscriptionGroup through its own writeToParcel.
            dest.writeList(subscriptionGroups);
        }
    }
}
