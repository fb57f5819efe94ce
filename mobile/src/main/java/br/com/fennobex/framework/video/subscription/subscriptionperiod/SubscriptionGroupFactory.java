/*
 * Groups periods by subscriptionType, mutating the items in place. Each ungrouped item becomes a
 * key whose list holds the other ungrouped items of the same type with a different subPlanId.
 * Those listed items are flagged grouped so they never become keys. For A(type 1, plan 10), B(type
 * 1, plan 11), C(type 2, plan 12): A maps to [B], B is skipped, and C maps to [].
 */
package br.com.fennobex.framework.video.subscription.subscriptionperiod;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionGroupFactory {
    public SubscriptionPeriodGroup groupBySubscriptionType(List<SubscriptionPeriod> items) {
        SubscriptionPeriodGroup result = new SubscriptionPeriodGroup();

        for (SubscriptionPeriod subscriptionPeriod : items) {
            if (!subscriptionPeriod.isGrouped()) {
                result.getGroup().put(subscriptionPeriod, deepSearch(result, subscriptionPeriod, items));
            }
        }

        return result;
    }

    protected List<SubscriptionPeriod> deepSearch(SubscriptionPeriodGroup result, SubscriptionPeriod currentItem, List<SubscriptionPeriod> items) {
        List<SubscriptionPeriod> next = new ArrayList<>();

        for (SubscriptionPeriod subscriptionPeriod : items) {
            // Equal subPlanIds never join: a second type 1, plan 10 item becomes its own key with
            // an empty list.
            if (currentItem.getSubscriptionType() == subscriptionPeriod.getSubscriptionType() &&
                    currentItem.getSubPlanId() != subscriptionPeriod.getSubPlanId() &&
                    !result.getGroup().containsKey(subscriptionPeriod) &&
                    !subscriptionPeriod.isGrouped()) {
                subscriptionPeriod.setGrouped(true);

                next.add(subscriptionPeriod);
            }
        }

        return next;
    }
}
