/*
 * Holds one subscription group as received from JSON and lets it travel between Android components
 * as a Parcelable. Gson fills the fields by their serialized names. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back
 * strictly in sequence. The detail list is preceded by a presence byte, so a null list comes back
 * null rather than empty.
 */
package br.com.fennobex.framework.video.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroupDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are read only through getters; they are set by Gson, the full constructor or the
 * Parcel constructor.
 */
public class SubscriptionGroupModel implements Parcelable {

    @Expose
    @SerializedName("Id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("shortDescription")
    private String shortDescription;

    @Expose
    @SerializedName("order")
    private int order;

    /**
     * Kept as the raw int from JSON; no boolean meaning is applied here.
     */
    @Expose
    @SerializedName("groupDefault")
    private int groupDefault;

    /**
     * This stays null when the JSON has no "subscriptionGroupDetails" key, so callers must check
     * before iterating.
     */
    @Expose
    @SerializedName("subscriptionGroupDetails")
    private List<SubscriptionGroupDetail> subscriptionGroupDetails;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public int getOrder() {
        return this.order;
    }

    public int getGroupDefault() {
        return this.groupDefault;
    }

    public List<SubscriptionGroupDetail> getSubscriptionGroupDetails() {
        return this.subscriptionGroupDetails;
    }

    /**
     * The no-argument constructor lets Gson build the object and then set each field from JSON.
     */
    public SubscriptionGroupModel() {
    }

    /**
     * Stores the list reference it is given, so later changes to that list show through
     * getSubscriptionGroupDetails.
     */
    public SubscriptionGroupModel(int id,
                                  String name,
                                  String description,
                                  String shortDescription,
                                  int order,
                                  int groupDefault,
                                  List<SubscriptionGroupDetail> subscriptionGroupDetails) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.shortDescription = shortDescription;
        this.order = order;
        this.groupDefault = groupDefault;
        this.subscriptionGroupDetails = subscriptionGroupDetails;
    }

    /**
     * The reads follow writeToParcel exactly: three ints and three strings in the same
     * interleaving, then the flag byte. Changing one side alone shifts every later read.
     */
    protected SubscriptionGroupModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.shortDescription = in.readString();
        this.order = in.readInt();
        this.groupDefault = in.readInt();
        // 0x01 means a list follows, and any other byte leaves the field null. An empty list is
        // still written with 0x01, so it comes back empty, not null.
        if (in.readByte() == 0x01) {
            this.subscriptionGroupDetails = new ArrayList<>();
            // readList needs the detail class's loader so that it can rebuild the
            // SubscriptionGroupDetail elements.
            in.readList(this.subscriptionGroupDetails, SubscriptionGroupDetail.class.getClassLoader());
        } else {
            this.subscriptionGroupDetails = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.shortDescription);
        dest.writeInt(this.order);
        dest.writeInt(this.groupDefault);
        // The flag byte lets the reader tell "no list" from "empty list" before calling readList.
        if (this.subscriptionGroupDetails == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.subscriptionGroupDetails);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel, so it must be a public
     * static field with this name.
     */
    public static final Parcelable.Creator<SubscriptionGroupModel> CREATOR = new Parcelable.Creator<SubscriptionGroupModel>() {
        @Override
        public SubscriptionGroupModel createFromParcel(Parcel in) {
            return new SubscriptionGroupModel(in);
        }

        @Override
        public SubscriptionGroupModel[] newArray(int size) {
            return new SubscriptionGroupModel[size];
        }
    };

}
