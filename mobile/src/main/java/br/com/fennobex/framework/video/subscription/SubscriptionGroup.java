/*
 * Wraps a map from a leading subscription to the subscriptions grouped under it.
 */
package br.com.fennobex.framework.video.subscription;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SubscriptionGroup {

    private HashMap<Subscription, List<Subscription>> group;

    public SubscriptionGroup() {
        // A LinkedHashMap behind the HashMap type keeps iteration in the order that keys were put.
        this.group = new LinkedHashMap<>();
    }

    public HashMap<Subscription, List<Subscription>> getGroup() {
        return this.group;
    }
}
