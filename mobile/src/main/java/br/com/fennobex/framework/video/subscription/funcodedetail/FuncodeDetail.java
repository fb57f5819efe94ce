/*
 * Carries the details of a funcode as returned by the funcode details endpoint: its status, type,
 * plan identity and prices, display texts and an error message. Gson fills the fields by their
 * serialized names only; no field has @Expose, so a Gson configured to require it would skip them
 * all. The class is Parcelable so that a detail can be passed between Android components, with
 * writeToParcel and the Parcel constructor covering the same fifteen fields in the same order. The
 * int constants give named values for the type and status fields.
 */
package br.com.fennobex.framework.video.subscription.funcodedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FuncodeDetail implements Parcelable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface FuncodeType { }

    /**
     * These are the named values for the funcodeType field; any other int from the server is
     * stored unchanged.
     */
    public static final int PLAN_DISCOUNT = 9;
    public static final int PLAN_SUBSCRIPTION = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FuncodeStatus { }

    /**
     * These are the named values for the status field; the getter returns the raw int, so callers
     * compare against these constants.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = -1;

    @SerializedName("Status")
    private int status;

    @SerializedName("Funcode")
    private String funcode;

    @SerializedName("Name")
    private String name;

    /**
     * Holds one of the FuncodeType constants when the server sends a known type.
     */
    @SerializedName("FuncodeType")
    private int funcodeType;

    @SerializedName("InitialBalance ")
    private double initialBalance;

    @SerializedName("SubPlanValue")
    private double subPlanValue;

    @SerializedName("SubPlanValueWithDiscount")
    private double SubPlanValueWithDiscount;

    @SerializedName("DisplayName")
    private String displayName;

    @SerializedName("DisplayDescription")
    private String displayDescription;

    @SerializedName("SubPlanId")
    private int subPlanId;

    @SerializedName("SubPlanName")
    private String subPlanName;

    @SerializedName("SubPlanDescription")
    private String subPlanDescription;

    @SerializedName("DisplayDescriptionDiscount")
    private String displayDescriptionDiscount;

    @SerializedName("DisplayDescriptionOutPromotion")
    private String displayDescriptionOutPromotion;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFuncode() {
        return funcode;
    }

    public void setFuncode(String funcode) {
        this.funcode = funcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFuncodeType() {
        return funcodeType;
    }

    public void setFuncodeType(int funcodeType) {
        this.funcodeType = funcodeType;
    }

    public double getInitialBalance() {
        return initialBalance;
    }

    public void setInitialBalance(double initialBalance) {
        this.initialBalance = initialBalance;
    }

    public double getSubPlanValue() {
        return subPlanValue;
    }

    public void setSubPlanValue(double subPlanValue) {
        this.subPlanValue = subPlanValue;
    }

    public double getSubPlanValueWithDiscount() {
        return SubPlanValueWithDiscount;
    }

    public void setSubPlanValueWithDiscount(double subPlanValueWithDiscount) {
        SubPlanValueWithDiscount = subPlanValueWithDiscount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public void setDisplayDescription(String displayDescription) {
        this.displayDescription = displayDescription;
    }

    public int getSubPlanId() {
        return subPlanId;
    }

    public void setSubPlanId(int subPlanId) {
        this.subPlanId = subPlanId;
    }

    public String getSubPlanName() {
        return subPlanName;
    }

    public void setSubPlanName(String subPlanName) {
        this.subPlanName = subPlanName;
    }

    public String getSubPlanDescription() {
        return subPlanDescription;
    }

    public void setSubPlanDescription(String subPlanDescription) {
        this.subPlanDescription = subPlanDescription;
    }

    public String getDisplayDescriptionDiscount() {
        return displayDescriptionDiscount;
    }

    public void setDisplayDescriptionDiscount(String displayDescriptionDiscount) {
        this.displayDescriptionDiscount = displayDescriptionDiscount;
    }

    public String getDisplayDescriptionOutPromotion() {
        return displayDescriptionOutPromotion;
    }

    public void setDisplayDescriptionOutPromotion(String displayDescriptionOutPromotion) {
        this.displayDescriptionOutPromotion = displayDescriptionOutPromotion;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * The no-argument constructor gives Gson an instance whose fields keep their Java defaults
     * until JSON values are set.
     */
    public FuncodeDetail() {

    }

    /**
     * The reads match writeToParcel one for one: int, two strings, int, three doubles, two
     * strings, int, then five strings. Any reorder on one side corrupts every later field.
     */
    protected FuncodeDetail(Parcel in) {
        status = in.readInt();
        funcode = in.readString();
        name = in.readString();
        funcodeType = in.readInt();
        initialBalance = in.readDouble();
        subPlanValue = in.readDouble();
        SubPlanValueWithDiscount = in.readDouble();
        displayName = in.readString();
        displayDescription = in.readString();
        subPlanId = in.readInt();
        subPlanName = in.readString();
        subPlanDescription = in.readString();
        displayDescriptionDiscount = in.readString();
        displayDescriptionOutPromotion = in.readString();
        errorMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(funcode);
        dest.writeString(name);
        dest.writeInt(funcodeType);
        dest.writeDouble(initialBalance);
        dest.writeDouble(subPlanValue);
        dest.writeDouble(SubPlanValueWithDiscount);
        dest.writeString(displayName);
        dest.writeString(displayDescription);
        dest.writeInt(subPlanId);
        dest.writeString(subPlanName);
        dest.writeString(subPlanDescription);
        dest.writeString(displayDescriptionDiscount);
        dest.writeString(displayDescriptionOutPromotion);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild details and arrays of them
     * from a Parcel.
     */
    public static final Creator<FuncodeDetail> CREATOR = new Creator<FuncodeDetail>() {
        @Override
        public FuncodeDetail createFromParcel(Parcel in) {
            return new FuncodeDetail(in);
        }

        @Override
        public FuncodeDetail[] newArray(int size) {
            return new FuncodeDetail[size];
        }
    };
}
