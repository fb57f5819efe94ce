/*
 * Holds one log entry and turns it into a JSONObject by serializing its fields with Gson under the
 * SerializedName keys, then reparsing that text with org.json.
 */
package br.com.fennobex.framework.video.log;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class LogRequest extends BaseRequest {

	@SerializedName("DeviceModel")
	private String deviceModel;

	@SerializedName("DeviceManufacturer")
	private String deviceManufacturer;

	@SerializedName("UserId")
	private int userId;

	@SerializedName("LogMessage")
	private String logMessage;

	public LogRequest() {

	}

	public void setDeviceMode(String deviceMode) {
		this.deviceModel = deviceMode;
	}

	public void setDeviceManufacturer(String deviceManufacturer) {
		this.deviceManufacturer = deviceManufacturer;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}

	/**
	 * Returns null if the reparse fails; Gson omits null string fields by default, so an unset
	 * model or message key is simply absent.
	 */
	public JSONObject getJson() {
		Gson gson = new Gson();
		String json = gson.toJson(LogRequest.this);

		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
}
