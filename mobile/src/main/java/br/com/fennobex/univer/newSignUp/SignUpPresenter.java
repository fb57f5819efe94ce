/*
 * Helps the sign-up screen manage its page indicator dots. It collects the PagerIndicator children
 * of a container, finds one by its own position value, and clears the selection on all of them.
 */
package br.com.fennobex.univer.newSignUp;

import android.view.View;
import android.view.ViewGroup;

import br.com.fennobex.looke.ui.components.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class SignUpPresenter implements SignUpContract.SignUpPresenter {

    private SignUpContract.SignUpView mSignUpView;

    public SignUpPresenter( SignUpContract.SignUpView view){
        mSignUpView = view;
    }

    /**
     * Only direct children are checked, so an indicator nested inside another group is not found.
     * Other view types are skipped, and the list keeps child order.
     */
    @Override
    public List<PagerIndicator> listPageIndicator(ViewGroup viewContainerIndicator) {
        List<PagerIndicator> pagerIndicators = new ArrayList<>();

        for (int i = 0; i <= viewContainerIndicator.getChildCount(); i++) {
            View view = viewContainerIndicator.getChildAt(i);
            if (view instanceof PagerIndicator) {
                pagerIndicators.add((PagerIndicator) view);
            }
        }

        return pagerIndicators;
    }

    /**
     * Matches on each indicator's own getPosition value, not its index in the list. Returns the
     * first match, or null when the list is null or nothing matches.
     */
    @Override
    public PagerIndicator getPageIndicatorByPosition(List<PagerIndicator> pagerIndicators, int position) {
        if (pagerIndicators != null) {
            for (PagerIndicator pagerIndicator : pagerIndicators) {
                if (pagerIndicator.getPosition() == position) {
                    return (pagerIndicator);
                }
            }
        }
        return (null);
    }

    @Override
    public void clearPageIndicators(List<PagerIndicator> pagerIndicators) {
        if (pagerIndicators != null) {
            for (PagerIndicator pagerIndicator : pagerIndicators) {
                pagerIndicator.setSelected(false);
            }
        }
    }
}
