/*
 * Sends a forgotten-password request for an emailOrCPF value through a PasswordManager created
 * with the proxy. Results go to the callback given at construction, and cancelRequest goes through
 * the same manager.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.password.ForgottenRequest;
import br.com.fennobex.framework.video.password.PasswordManager;

public class RetrievePasswordProxy {

    private PasswordManager.ForgottenCallback mCallback;
    private PasswordManager mManager;

    public RetrievePasswordProxy(PasswordManager.ForgottenCallback callback) {
        mCallback = callback;
        mManager = new PasswordManager();
    }

    public void retrievePassword(String emailOrCPF) {
        ForgottenRequest request = new ForgottenRequest();
        request.setEmailCpf(emailOrCPF);

        mManager.retrievePassword(request, mCallback);
    }

    public void cancelRequest() {
        if(mManager != null) {
            mManager.cancelRequest();
        }
    }

}
