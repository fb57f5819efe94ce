/*
 * Outer wrapper for the add-or-update reply, whose result sits under the AddOrUpdateProfileResult
 * key; the getter returns null if that key is absent.
 */
package br.com.fennobex.framework.video.profile.response;

import com.google.gson.annotations.SerializedName;

public class AddOrUpdateProfileResponse {
    @SerializedName("AddOrUpdateProfileResult")
    private AddOrUpdateProfileResult mAddOrUpdateProfileResult;

    public AddOrUpdateProfileResult getAddOrUpdateProfileResult() {
        return mAddOrUpdateProfileResult;
    }
}
