/*
 * Final screen of the cancellation flow. It shows a progress bar, asks the shared CancelViewModel
 * to check the user's data, and renders the result when the view model's user-data LiveData emits.
 * A result of 0 sets the activity result to OK and may mark the cached user's first subscription
 * as cancelled by the user. It then shows the success text and, for a subscription that is still
 * active, the expiration date. A result of -20, or any other result, shows an error or message
 * text instead. The observer is registered before checkUserData is called.
 */
package br.com.fennobex.univer.ui.myAccount.cancel;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.looke.MainLookeApplication;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.util.UserNavigation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.universal.univer.R;

public class CancelFeedbackFragment extends Fragment {
    public static final String TAG = CancelFeedbackFragment.class.getSimpleName();
    private AppCompatTextView mCancelExpiration;
    private AppCompatButton mBackHome;
    private CancelViewModel mCancelViewModel;
    private ProgressBar mLoadingFeed;
    private AppCompatTextView mCancelFeedTxt;

    public static CancelFeedbackFragment getInstance() {
        return new CancelFeedbackFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cancel_feedback_layout, container, false);

        // Taken from the activity, so it is the same instance that CancelActivity and the other
        // steps use.
        mCancelViewModel = ViewModelProviders.of(getActivity()).get(CancelViewModel.class);

        // This id comes from the com.fennobex.data R class, unlike the other views in this layout.
        mCancelExpiration = v.findViewById(com.fennobex.data.R.id.expiration_date);
        mBackHome = v.findViewById(R.id.back_home);

        // Builds a new UserNavigation on each tap and hands it the current UserManager; nothing
        // happens if the fragment is no longer attached.
        mBackHome.setOnClickListener(view -> {
            if (getActivity() != null) {
                UserNavigation userNavigation = new UserNavigation(getActivity());
                userNavigation.navigate(UserManager.getInstance());
            }
        });

        mCancelFeedTxt = v.findViewById(R.id.feedback_cancel);

        mLoadingFeed = v.findViewById(R.id.loading_feed);

        // Tints the indeterminate spinner with colorProgressBar.
        mLoadingFeed.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(),R.color.colorProgressBar), PorterDuff.Mode.SRC_IN);

        setObservables ();
        getUserUpdatedinfo();
        return v;
    }

    private String convertDateToString(Date date) {

        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

            return sdf.format(date);
        } else {
            return "";
        }
    }

    /**
     * Routes on the result code: 0 is success, -20 shows the model's string resource or falls back
     * to error_cancelling, and any other code shows the model's text or message id.
     */
    private void manageUserData(CancelUserDataModel cancelUserDataModel) {
        // Hidden for every result code before branching.
        mLoadingFeed.setVisibility(View.GONE);
        if (cancelUserDataModel.getResult() == 0) {
            // Lets the screen that started this activity receive RESULT_OK once the activity
            // finishes.
            getActivity().setResult(Activity.RESULT_OK);
            UserLocalCache userLocalCache = new UserLocalCache(getActivity());
            User user = userLocalCache.getCachedUser();
            // The cached status is overwritten with CancelledByUser and saved only when a first
            // subscription exists and is not Active. An Active first entry is left as it is, and
            // only that case shows the expiration date below.
            if(user.getSubscriptionInfo() != null && !user.getSubscriptionInfo().isEmpty() && !user.getSubscriptionInfo().get(0).getStatus().equals(SubscriptionInfo.Status.Active)) {
                UserLocalCache cache = new UserLocalCache(MainLookeApplication.getInstance());
                user.getSubscriptionInfo().get(0).setStatus(SubscriptionInfo.Status.CancelledByUser);
                cache.saveUserImediate(user);
            }
            mCancelFeedTxt.setText(getString(R.string.success_canceled));
            // The expiration text is set only when the model has a next payment date and the first
            // cached subscription is still Active; otherwise the view keeps whatever text it
            // already has.
            if (cancelUserDataModel.getNextPaymentDate() != null) {
                if (user.getSubscriptionInfo() != null && !user.getSubscriptionInfo().isEmpty()) {
                    if (user.getSubscriptionInfo().get(0).getStatus().equals(SubscriptionInfo.Status.Active)) {
                        mCancelExpiration.setText(getResources().getString(R.string.expiration_date, convertDateToString(cancelUserDataModel.getNextPaymentDate())));
                    }
                }
            }
        } else if (cancelUserDataModel.getResult() == -20) {
            // A message id of 0 or less counts as absent here, so the generic cancelling error is
            // shown.
            if(cancelUserDataModel.getMsgId() > 0) {
                mCancelFeedTxt.setText(getResources().getString(cancelUserDataModel.getMsgId()));
            }else {
                mCancelFeedTxt.setText(getResources().getString(R.string.error_cancelling));
            }
        } else{
            // A text message takes precedence over a message id. If there is neither, the feedback
            // text is left unchanged.
            if(cancelUserDataModel.getMsg() != null) {
                mCancelFeedTxt.setText(cancelUserDataModel.getMsg());
            }else{
                if(cancelUserDataModel.getMsgId() > 0){
                    mCancelFeedTxt.setText(getResources().getString(cancelUserDataModel.getMsgId()));
                }
            }

        }
    }
    private void setObservables() {
        // Registers only while the fragment is attached and not being removed. The observer's
        // lifecycle owner is the activity, not this fragment, so it stays registered as long as
        // the activity lives.
        if(getActivity() != null && !isRemoving() && !isDetached() ) {
            mCancelViewModel.getUserDataModel().observe(getActivity(), new Observer<CancelUserDataModel>() {
                @Override
                public void onChanged(CancelUserDataModel itens) {
                    if (itens != null) {
                        manageUserData(itens);
                    }
                }
            });
        }
    }

    /**
     * Shows the progress bar before requesting data; manageUserData hides it when a result
     * arrives.
     */
    private void getUserUpdatedinfo() {
        mLoadingFeed.setVisibility(View.VISIBLE);
        mCancelViewModel.checkUserData();
    }
}
