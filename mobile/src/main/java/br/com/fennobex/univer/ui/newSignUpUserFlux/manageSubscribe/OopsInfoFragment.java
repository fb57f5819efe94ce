/*
 * Reads the cached user once, when the view is built, so later changes to the cache show only on
 * the next view. The first subscription entry supplies both labels: getStatusText turns its status
 * into a string resource, and the plan name is set as given. The button starts SignUpActivity with
 * PARTIAL_SIGN_UP set to true and closes the host activity.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;

import org.universal.univer.R;

/**
 * Shown when the logged user has no usable subscription (cancelled, suspended, or pending without
 * a bank slip). It tells the state of the first cached subscription and offers to subscribe again,
 * which opens the sign-up flow at the plan choice for the logged user.
 */
public class OopsInfoFragment extends Fragment {

    public static OopsInfoFragment newInstance() {
        return new OopsInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.oops_info_layout, container, false);

        User user = new UserLocalCache(getActivity()).getCachedUser();
        SubscriptionInfo info = null;
        // Each condition guards the next, so a missing user, a null list or an empty list all
        // leave info null.
        if (user != null && user.getSubscriptionInfo() != null && !user.getSubscriptionInfo().isEmpty()) {
            info = user.getSubscriptionInfo().get(0);
        }
        // With no subscription entry the layout's own texts stay.
        if (info != null) {
            AppCompatTextView statusName = view.findViewById(R.id.status_name);
            AppCompatTextView planName = view.findViewById(R.id.plan_name);
            statusName.setText(getStatusText(info.getStatus()));
            planName.setText(info.getPlanName());
        }

        AppCompatButton subscribeBtn = view.findViewById(R.id.subscribe_btn);
        subscribeBtn.setOnClickListener(v -> subscribeAgain());
        return view;
    }

    /**
     * Three statuses get their own label, for example CancelledByUser gives R.string.interrupted.
     * Every other status, including null, gets R.string.inactive.
     */
    private int getStatusText(SubscriptionInfo.Status status) {
        if (SubscriptionInfo.Status.CancelledByPayment.equals(status)) {
            return R.string.suspended;
        } else if (SubscriptionInfo.Status.CancelledByUser.equals(status)) {
            return R.string.interrupted;
        } else if (SubscriptionInfo.Status.Pending.equals(status)) {
            return R.string.pending;
        }
        return R.string.inactive;
    }

    private void subscribeAgain() {
        // The fragment may be detached when the click arrives; in that case nothing happens.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), SignUpActivity.class);
            intent.putExtra(SignUpActivity.PARTIAL_SIGN_UP, true);
            startActivity(intent);
            // The host leaves the back stack, so back from sign-up does not return here.
            getActivity().finish();
        }
    }
}
