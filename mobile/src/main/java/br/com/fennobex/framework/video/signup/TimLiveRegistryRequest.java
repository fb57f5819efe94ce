package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Ação responsavel pelos parâmetros de {Request} para o cadastro do usuário do Tim Live.
 */
public class TimLiveRegistryRequest extends BaseRequest {

    /** Usuário do Tim Live. */
    @Expose
    @SerializedName("UserTimLive")
    public UserTimLive userTimLive = new UserTimLive();

}
