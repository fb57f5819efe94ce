/*
 * Country record that Gson reads from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and the Parcel constructor, reached through CREATOR, must keep the
 * same field order: id, ISO letters, Portuguese name, then image URL.
 */
package br.com.fennobex.framework.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable {

    @SerializedName("countryId")
    private int countryId;

    @SerializedName("isoLetter")
    private String isoLetter;

    @SerializedName("portugueseName")
    private String portugueseName;

    @SerializedName("urlImage")
    private String urlImage;

    @Override
    public String toString() {
        // Anything that shows a Country through toString shows its Portuguese name. That name is
        // null when the empty constructor is used and nothing fills it.
        return this.portugueseName;
    }

    public Country() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them, and changing the order on
     * either side mixes up the values.
     */
    protected Country(Parcel in) {
        this.countryId = in.readInt();
        this.isoLetter = in.readString();
        this.portugueseName = in.readString();
        this.urlImage = in.readString();
    }

    public Country(int countryId, String isoLetter, String portugueseName, String urlImage) {
        this.countryId = countryId;
        this.isoLetter = isoLetter;
        this.portugueseName = portugueseName;
        this.urlImage = urlImage;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryId);
        dest.writeString(this.isoLetter);
        dest.writeString(this.portugueseName);
        dest.writeString(this.urlImage);
    }

    public int getCountryId() {
        return countryId;
    }

    public String getIsoLetter() {
        return isoLetter;
    }

    public String getPortugueseName() {
        return portugueseName;
    }

    public String getImageUrl() {
        return urlImage;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
