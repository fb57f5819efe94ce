package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Ação responsavel pelos parâmetros de {Request} para buscar o {CEP}
 */
public class FindZipRequest extends BaseRequest {
    /**
     * Sent under the key "Zip", exactly as passed in.
     */
    @SerializedName(value = "Zip")
    public String zipCode;
}
