/*
 * Wraps an ActivatePromotionManager that is either injected or created here. It sends a promotion
 * check for a subscription value to the callbacks given per call, and cancels the pending request
 * through the same manager.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.promotion.ActivatePromotionManager;
import br.com.fennobex.framework.video.promotion.ActivatePromotionRequest;

public class ActivatePromotionProxy {

    private ActivatePromotionManager mActivatePromotionManager;

    public ActivatePromotionProxy(ActivatePromotionManager manager) {
        mActivatePromotionManager = manager;
    }

    public ActivatePromotionProxy() {
        mActivatePromotionManager = new ActivatePromotionManager();
    }

    public void cancelRequest() {
        mActivatePromotionManager.cancelRequest();
    }

   public void checkNumber(String subscription, ActivatePromotionManager.Callbacks calback) {
        // The request is always built with the fixed value 71 as its first argument, alongside the
        // given subscription.
        ActivatePromotionRequest request = new ActivatePromotionRequest(71,subscription);
        mActivatePromotionManager.fetchRequest(request, calback);
   }

}
