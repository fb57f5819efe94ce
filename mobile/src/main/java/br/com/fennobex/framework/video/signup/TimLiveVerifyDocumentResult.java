/*
 * Gson model of the inner document verification result: the stage value as raw text, plus the
 * nested user record.
 */
package br.com.fennobex.framework.video.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimLiveVerifyDocumentResult {
    /**
     * Mapped from StageRegister and kept as a string, with no conversion to a number here.
     */
    @Expose
    @SerializedName("StageRegister")
    private String mStageRegister;

    @Expose
    @SerializedName("UserTimLive")
    private UserTimLive userTimLive;

    public String getmStageRegister() {
        return mStageRegister;
    }

    public void setmStageRegister(String mStageRegister) {
        this.mStageRegister = mStageRegister;
    }

    public UserTimLive getUserTimLive() {
        return userTimLive;
    }

    public void setUserTimLive(UserTimLive userTimLive) {
        this.userTimLive = userTimLive;
    }
}
