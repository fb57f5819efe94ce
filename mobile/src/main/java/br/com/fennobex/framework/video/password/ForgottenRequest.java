/*
 * Body of the forgotten-password request, holding the one identifier the user entered, which is
 * sent under the EmailCPF key.
 */
package br.com.fennobex.framework.video.password;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgottenRequest extends BaseRequest {

    @SerializedName(value = "EmailCPF")
    @Expose
    private String emailCpf;

    public String getEmailCpf() {
        return emailCpf;
    }

    public void setEmailCpf(String emailCpf) {
        this.emailCpf = emailCpf;
    }
}
