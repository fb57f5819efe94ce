/*
 * Outer wrapper for the delete reply; the nested result is null when the DeleteProfileResult key
 * is missing.
 */
package br.com.fennobex.framework.video.profile.response;

import com.google.gson.annotations.SerializedName;

public class DeleteProfileResponse {
    @SerializedName("DeleteProfileResult")
    private DeleteProfileResult mDeleteProfileResult;

    public DeleteProfileResult getDeleteProfileResult() {
        return mDeleteProfileResult;
    }
}
