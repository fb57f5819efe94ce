/*
 * Model of one item inside a subscription group, read from the JSON reply and Parcelable. Besides
 * the server fields, it carries a checked flag that GetSubscriptionGroupManager sets from the
 * owning group's groupDefault. The flag is parceled as an int, so a selection survives being
 * passed between components.
 */
package br.com.fennobex.framework.video.subscription.subscriptiongroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionGroupDetail implements Parcelable {
    /**
     * The Gson instances in GetSubscriptionGroupManager don't enable Expose filtering, so these
     * annotations don't limit what they read.
     */
    @Expose
    @SerializedName("Id")
    private int id;

    @Expose
    @SerializedName("item")
    private int item;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Kept as the server's int and separate from checked; the manager never reads it.
     */
    @Expose
    @SerializedName("isCheckItem")
    private int isCheckItem;

    /**
     * Has no serialized name; after an async fetch, its value for any group with details comes
     * from that group's groupDefault.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public int getItem() {
        return item;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIsCheckItem() {
        return isCheckItem;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean val) {
        this.checked = val;
    }

    public SubscriptionGroupDetail(int id, int item, String name, String description, int isCheckItem, boolean checked) {
        this.id = id;
        this.item = item;
        this.name = name;
        this.description = description;
        this.isCheckItem = isCheckItem;
        this.checked = checked;
    }

    public SubscriptionGroupDetail() {

    }

    protected SubscriptionGroupDetail(Parcel in) {
        id = in.readInt();
        item = in.readInt();
        name = in.readString();
        description = in.readString();
        isCheckItem = in.readInt();
        // Only a stored 1 restores true; writeToParcel writes either 1 or 0.
        checked = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(item);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(isCheckItem);
        dest.writeInt(checked ? 1 : 0);
    }

    public static final Parcelable.Creator<SubscriptionGroupDetail> CREATOR = new Parcelable.Creator<SubscriptionGroupDetail>() {
        @Override
        public SubscriptionGroupDetail createFromParcel(Parcel in) {
            return new SubscriptionGroupDetail(in);
        }

        @Override
        public SubscriptionGroupDetail[] newArray(int size) {
            return new SubscriptionGroupDetail[size];
        }
    };
}
