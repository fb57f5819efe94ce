/*
 * Hosts the plan-selection step of the landing page. It sizes its root from the "extra-height"
 * argument and places the sign-up flow's ChoosePlanFragment from newSignUpUserFlux, not the
 * landPage class of the same name, in plan_frame as a child fragment. It observes the
 * activity-scoped SignUpViewModel, and each non-null chooseSize value grows or shrinks its root by
 * that many pixels.
 */
package br.com.fennobex.univer.landPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpViewModel;

import org.universal.univer.R;

public class LandingPlanFragment extends Fragment {

    public static final String TAG = LandingPlanFragment.class.getSimpleName();
    private View mRootView;
    private SignUpViewModel mSignUpViewModel;

    public LandingPlanFragment() {
    }

    public static LandingPlanFragment newInstance(int extraHeight){
        Bundle bundle = new Bundle();
        bundle.putInt("extra-height",extraHeight);
        LandingPlanFragment fragment = new LandingPlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.landing_plan_layout, container, false);
        mRootView.getLayoutParams().height = getArguments().getInt("extra-height",ViewGroup.LayoutParams.WRAP_CONTENT);
        // Scoped to the activity, so this is the same SignUpViewModel that LandingPageActivity
        // observes for the chosen period.
        mSignUpViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);

        loadSubFragment(br.com.fennobex.univer.ui.newSignUpUserFlux.ChoosePlanFragment.TAG);
        setThisObservables();

        return mRootView;
    }

    private void changeThisFragSize(int newHeight){
        // Adds the delta to the current height, e.g. 1600 + 240 = 1840; a negative delta shrinks
        // the root.
        mRootView.getLayoutParams().height = mRootView.getLayoutParams().height + newHeight;
    }

    private void setThisObservables() {
        if(getActivity()!=null && !isDetached() && !isRemoving()){
            // With the activity as lifecycle owner, the observer stays active until the activity
            // is destroyed, not just until this fragment's view is.
            mSignUpViewModel.getChooseSize().observe(getActivity(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer delta){
                    if(delta != null) changeThisFragSize(delta);
                }
            });
        }
    }

    /*Fragments*/
    private void loadSubFragment(String classTag){

        Fragment fragment = null;
        // Only the literal "ChoosePlanFragment" selects a child; any other tag leaves fragment
        // null and plan_frame untouched.
        switch (classTag){
            /*Seleção de planos*/
            case "ChoosePlanFragment":
                fragment = br.com.fennobex.univer.ui.newSignUpUserFlux.ChoosePlanFragment.newinstance();
                break;
        }

        if(fragment!=null){
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.plan_frame, fragment, classTag).commit();
        }
    }
}
