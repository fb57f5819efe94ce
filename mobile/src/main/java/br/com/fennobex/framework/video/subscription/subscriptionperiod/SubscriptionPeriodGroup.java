/*
 * Holds the factory's result map. It is created as a LinkedHashMap, so iteration follows the order
 * in which keys were inserted, which is input order.
 */
package br.com.fennobex.framework.video.subscription.subscriptionperiod;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SubscriptionPeriodGroup {
    private HashMap<SubscriptionPeriod, List<SubscriptionPeriod>> group;

    public SubscriptionPeriodGroup() {
        this.group = new LinkedHashMap<>();
    }

    public HashMap<SubscriptionPeriod, List<SubscriptionPeriod>> getGroup() {
        return group;
    }
}
