/*
 * Gson maps the server's top-level GetAccountkitDataResult object to this wrapper; callers use
 * only the inner result.
 */
package br.com.fennobex.framework.video.accountkit;

import com.google.gson.annotations.SerializedName;

public class AccountKitResponse {

    @SerializedName("GetAccountkitDataResult")
    private AccountKitResult mAccountKitResult;

    public AccountKitResponse(AccountKitResult qualitiesResult) {
        mAccountKitResult = qualitiesResult;
    }

    public AccountKitResult getAccountKitResult() {
        return mAccountKitResult;
    }

}
