/*
 * Decides from remote configuration whether the current device should be forced to the Widevine L3
 * security level. It reads a JSON string from the widevine_exception_security_list key and parses
 * it with Gson into a list of device specifications. It then compares the device model against
 * their names, ignoring case. A match yields "L3"; a blank setting, a null parse result or no
 * match yields null.
 */
package br.com.fennobex.looke.player.helper;

import android.os.Build;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerConfigHelper {

    public static String indicatedWidevineSecurityLevel(FirebaseRemoteConfig remoteConfig){

        String deviceModel = android.os.Build.MODEL;

        String result = null;

        // Check for extra configuration
        String securityListStr = remoteConfig.getString("widevine_exception_security_list");

        // Blank or whitespace-only values skip parsing and leave the result null. Only non-blank
        // text reaches Gson, and Gson throws on text that is not valid JSON.
        if(securityListStr != null && securityListStr.trim().length() > 0) {
            L3SecurityList securityList = new Gson().fromJson(securityListStr, L3SecurityList.class);
            if (securityList != null && securityList.hasModel(deviceModel)) {
                result = "L3";
            }
        }

        return result;
    }


    private static class L3SecurityList {

        @SerializedName("specifications")
        private List<DeviceSpecification> mDeviceSpecificationsList;

        public List<DeviceSpecification> getDeviceSpecificationsList() {
            return mDeviceSpecificationsList;
        }

        public boolean hasModel(String anotherModel){
            // A JSON object without a specifications array leaves the list null, which counts as
            // no match.
            if(mDeviceSpecificationsList != null){
                for(DeviceSpecification deviceSpecification : mDeviceSpecificationsList){
                    // Calling equalsIgnoreCase on the device model rather than on the entry name
                    // keeps an entry with no name from causing a null dereference. For example,
                    // model "SM-X" matches an entry named "sm-x".
                    if(anotherModel.equalsIgnoreCase(deviceSpecification.getName())){
                        return true;
                    }
                }
            }
            return false;
        }
    }


    private static class DeviceSpecification {

        @SerializedName("name")
        private String mName;

        public String getName() {
            return mName;
        }
    }
}
