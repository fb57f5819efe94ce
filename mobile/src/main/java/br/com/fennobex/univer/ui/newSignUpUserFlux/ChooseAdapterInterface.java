/*
 * A callback the plan list uses to report a height change and the plan the user picked.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;

public interface ChooseAdapterInterface {
    void setNewSize(int up_h_target);
    void choosePlan(SubscriptionPeriod subscriptionPeriod);
}
