/*
 * Models the reply of the subscriptions endpoint. The "GetSubscriptionsResult" key maps to an
 * inner result that holds a message, a numeric result code and the list of Subscription objects
 * that SubscriptionGroupFactory can group.
 */
package br.com.fennobex.framework.video.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubscriptionsResponse implements Serializable {

    /**
     * [Class] Classe referente a todas as assinaturas do usuário
     *
     **/

    public class GetSubscriptionsResult implements Serializable {
        @Expose
        @SerializedName("Message")
        private String message;

        /**
         * The numeric code as sent by the server; no meaning is given to its values here.
         */
        @Expose
        @SerializedName("Result")
        private int result;

        @Expose
        @SerializedName("Subscriptions")
        private List<Subscription> subscriptions;

        /**
         * This field has no serialized-name annotation and no accessor in this class.
         */
        private Object user;

        /**
         * Built through this constructor, the list starts empty rather than null.
         */
        public GetSubscriptionsResult() {
            this.subscriptions = new ArrayList<>();
        }

        public String getMessage() {
            return message;
        }

        public int getResult() {
            return result;
        }

        public List<Subscription> getSubscriptions() {
            return subscriptions;
        }

    }

    /**
     * This is null until Gson finds the key or setSubscriptionsResult is called.
     */
    @Expose
    @SerializedName("GetSubscriptionsResult")
    private GetSubscriptionsResult subscriptionsResult;

    public GetSubscriptionsResult getSubscriptionsResult() {
        return subscriptionsResult;
    }

    public void setSubscriptionsResult(GetSubscriptionsResult subscriptionsResult) {
        this.subscriptionsResult = subscriptionsResult;
    }

}
