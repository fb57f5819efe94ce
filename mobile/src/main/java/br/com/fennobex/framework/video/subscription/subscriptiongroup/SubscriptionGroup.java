/*
 * Model of one subscription group as named in the JSON reply, with its list of
 * SubscriptionGroupDetail items. It is Parcelable so it can travel between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order, with a marker byte
 * before the detail list so that null and present lists can be told apart.
 */
package br.com.fennobex.framework.video.subscription.subscriptiongroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionGroup implements Parcelable {
    @SerializedName("Id")
    private int id;

    @SerializedName("description")
    private String description;

    /**
     * When this is 1, GetSubscriptionGroupManager marks every detail of the group as checked; any
     * other value unchecks them.
     */
    @SerializedName("groupDefault")
    private int groupDefault;

    @SerializedName("name")
    private String name;

    @SerializedName("order")
    private int order;

    @SerializedName("shortDescription")
    private String shortDescription;

    /**
     * May be null; the manager skips groups that have no detail list.
     */
    @SerializedName("subscriptionGroupDetails")
    private List<SubscriptionGroupDetail> subscriptionGroupDetails;

    public SubscriptionGroup() {

    }

    public SubscriptionGroup(int id, String description, int groupDefault, String name, int order, String shortDescription, List<SubscriptionGroupDetail> subscriptionGroupDetails) {
        this.id = id;
        this.description = description;
        this.groupDefault = groupDefault;
        this.name = name;
        this.order = order;
        this.shortDescription = shortDescription;
        this.subscriptionGroupDetails = subscriptionGroupDetails;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public int getGroupDefault() {
        return groupDefault;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public List<SubscriptionGroupDetail> getSubscriptionGroupDetails() {
        return subscriptionGroupDetails;
    }

    /**
     * Changing this after a fetch doesn't touch the details' checked flags, which were set once
     * when the reply was parsed.
     */
    public void setGroupDefault(int val) {
        this.groupDefault = val;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three ints and three strings interleaved,
     * then the marker byte and the list. Changing one side without the other shifts every later
     * read.
     */
    protected SubscriptionGroup(Parcel in) {
        id = in.readInt();
        description = in.readString();
        groupDefault = in.readInt();
        name = in.readString();
        order = in.readInt();
        shortDescription = in.readString();
        if (in.readByte() == 0x01) {
            subscriptionGroupDetails = new ArrayList<>();
            in.readList(subscriptionGroupDetails, SubscriptionGroupDetail.class.getClassLoader());
        } else {
            subscriptionGroupDetails = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        dest.writeInt(groupDefault);
        dest.writeString(name);
        dest.writeInt(order);
        dest.writeString(shortDescription);
        if (subscriptionGroupDetails == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(subscriptionGroupDetails);
        }
    }

    /**
     * Android recreates groups through this field, including the groups nested in
     * GetSubscriptionGroupsResult's list.
     */
    public static final Parcelable.Creator<SubscriptionGroup> CREATOR = new Parcelable.Creator<SubscriptionGroup>() {
        @Override
        public SubscriptionGroup createFromParcel(Parcel in) {
            return new SubscriptionGroup(in);
        }

        @Override
        public SubscriptionGroup[] newArray(int size) {
            return new SubscriptionGroup[size];
        }
    };
}
