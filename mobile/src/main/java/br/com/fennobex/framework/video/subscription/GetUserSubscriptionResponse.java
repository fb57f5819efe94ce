/*
 * Gson target for the GetUserSubscription reply. The payload is nested under
 * GetUserSubscriptionResult, which carries a result code, a single SubscriptionInfo, a list of
 * SubscriptionInfo and the User. GetUserSubscriptionManager fills it from the response, or creates
 * it empty when the synchronous call returns no JSON.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserSubscriptionResponse {

    @Expose
    @SerializedName("GetUserSubscriptionResult")
    private GetUserSubscriptionResult userSubscriptionResult;

    public GetUserSubscriptionResponse() {
    }

    /**
     * Returns null when the JSON had no GetUserSubscriptionResult key, or when the object was
     * created empty by fetchRequestSync.
     */
    public GetUserSubscriptionResult getUserSubscriptionResult() {
        return userSubscriptionResult;
    }

    public class GetUserSubscriptionResult {

        @Expose
        @SerializedName("Result")
        private int result;

        /**
         * Reads the single-object key SubscriptionInfo. The list below reads SubscriptionsInfo;
         * the two keys differ by one letter and map to separate fields.
         */
        @Expose
        @SerializedName("SubscriptionInfo")
        private SubscriptionInfo subscriptionInfo;

        @Expose
        @SerializedName("SubscriptionsInfo")
        private List<SubscriptionInfo> mSubscriptionInfoList;

        /**
         * User object sent back with the subscription, mapped by Gson from the User key.
         */
        @Expose
        @SerializedName("User")
        private User user;

        public GetUserSubscriptionResult() {
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public SubscriptionInfo getSubscriptionInfo() {
            return subscriptionInfo;
        }

        public void setSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
            this.subscriptionInfo = subscriptionInfo;
        }

        public List<SubscriptionInfo> getSubscriptionInfoList() {
            return mSubscriptionInfoList;
        }

        public void setSubscriptionInfoList(List<SubscriptionInfo> subscriptionInfoList) {
            this.mSubscriptionInfoList = subscriptionInfoList;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }
}
