package br.com.fennobex.framework.video.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Pega o StageRegister caso já exista no Login Tim Live
 */
public class RegistryTimLiveUserResult {

    /** Stage Register. */
    @Expose
    @SerializedName("StageRegister")
    private int stageRegister;


    /**
     * Read from "StageRegister"; 0 when the key is absent.
     */
    public int getStageRegister() {
        return stageRegister;
    }

    public void setStageRegister(int stageRegister) {
        this.stageRegister = stageRegister;
    }
}
