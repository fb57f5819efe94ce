/*
 * Splits a list of subscriptions into groups that share a subscription type. Each subscription not
 * yet flagged as grouped becomes a key, and deepSearch collects its peers, setting the grouped
 * flag on the input objects themselves, so a second run over the same objects leaves those peers
 * out.
 */
package br.com.fennobex.framework.video.subscription;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionGroupFactory {

    public SubscriptionGroupFactory() {}

    public SubscriptionGroup groupBySubscriptionType(List<Subscription> subscriptions) {

        SubscriptionGroup subscriptionGroup = new SubscriptionGroup();

        for (Subscription subscription : subscriptions) {
            if (!subscription.isGrouped()) {
                subscriptionGroup.getGroup().put(subscription, deepSearch(subscriptionGroup, subscription, subscriptions));
            }
        }
        return subscriptionGroup;
    }

    protected List<Subscription> deepSearch(SubscriptionGroup subscriptionGroup, Subscription subscription, List<Subscription> subscriptions) {
        List<Subscription> matches = new ArrayList<>();
        for (Subscription compare : subscriptions) {
            // Example: A(type 1, plan 1), B(type 1, plan 2), C(type 2, plan 3) gives A with [B]. B
            // is then skipped as grouped, and C becomes a key with an empty list. A peer with the
            // key's own plan id, including the key itself, is never collected.
            if (subscription.getSubscriptionType() == compare.getSubscriptionType() &&
                    subscription.getSubPlanId() != compare.getSubPlanId() &&
                    !subscriptionGroup.getGroup().containsKey(compare) &&
                    !compare.isGrouped()) {
                compare.setGrouped(true);
                matches.add(compare);
            }
        }
        return matches;
    }
}
