/*
 * Gson-serialized body for AddPushDevice; each public field is written under the camel-case key in
 * its annotation, and deviceType is sent as a byte-sized number.
 */
package br.com.fennobex.framework.video.notifications;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class PushRegistrationRequest extends BaseRequest {

    @SerializedName("userId")
    public int userId;
    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("deviceType")
    public byte deviceType;

    @SerializedName("deviceToken")
    public String deviceToken;

    @SerializedName("deviceManufacturer")
    public String deviceManufacturer;

    @SerializedName("deviceModel")
    public String deviceModel;
}
