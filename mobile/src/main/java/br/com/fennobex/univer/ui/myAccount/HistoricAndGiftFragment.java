/*
 * Runs the account screen's gift-code and subscription-history section from a MyAccountViewModel
 * shared with the host activity. onCreateView inflates and wires the views, builds the history
 * list, and then registers LiveData observers. After that, clicks write to the view model (redeem
 * a code, set an error, flip the collapse flag), and the observers push its state back into the
 * button, cancel link, history rows and see-more link.
 */
package br.com.fennobex.univer.ui.myAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.subscription.SubscriptionPlans;
import br.com.fennobex.looke.ui.utils.KeyBoardManagerUtils;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;
import br.com.fennobex.univer.ui.myAccount.adapter.SignatureHistoryAdapter;
import br.com.fennobex.univer.ui.myAccount.cancel.CancelActivity;

import com.example.myloadingbutton.MyLoadingButton;

import java.util.List;

import org.universal.univer.R;

public class HistoricAndGiftFragment extends Fragment {

    public static final String TAG = HistoricAndGiftFragment.class.getSimpleName();

    private AppCompatTextView mCancelAccountTxt;
    private ValidatedEdtText mGiftEdt;
    private MyLoadingButton mRescueGiftBtn;
    private MyAccountViewModel mAccountViewModel;

    private RecyclerView mRecyclerHistory;
    private AppCompatTextView mHistoryTitle;
    private TextView mSeeMoreTextView;

    private SignatureHistoryAdapter mHistoryAdapter;

    public static HistoricAndGiftFragment newInstance() {
        return new HistoricAndGiftFragment();
    }

    /**
     * True switches the button to its loading state and false restores it. It is called from the
     * gift click and from two observers, so whichever call comes last decides the button's state.
     */
    private void manageRescueBtnLoading(boolean isLoading) {
        if (isLoading) {
            mRescueGiftBtn.showLoadingButton();
        } else {
            mRescueGiftBtn.showNormalButton();
        }
    }

    /**
     * Only an empty string counts as missing, so a code made only of spaces is still sent to
     * redeemGiftCode. An empty field resets the button and posts the inform_gift text through the
     * view model's error message.
     */
    private void manageGiftClick() {

        String giftCode = mGiftEdt.getText().toString();

        if (!giftCode.isEmpty()) {
            manageRescueBtnLoading(true);
            mAccountViewModel.redeemGiftCode(giftCode);
        } else {
            manageRescueBtnLoading(false);
            mAccountViewModel.setErrorMsg(getString(R.string.inform_gift));

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.historic_gift_fragment, container, false);

        mCancelAccountTxt = view.findViewById(R.id.cancel_account_txt);
        mCancelAccountTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is started from the activity, so the result for request code 1 goes
                // to the host activity's onActivityResult, not to this fragment's.
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), CancelActivity.class);
                    getActivity().startActivityForResult(intent, 1);
                }
            }
        });

        mGiftEdt = view.findViewById(R.id.gift_edt);
        mRescueGiftBtn = view.findViewById(R.id.rescue_btn);
        mRescueGiftBtn.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                manageGiftClick();

                // The keyboard is hidden after the click is handled, and only while the fragment
                // is attached.
                if (getActivity() != null) {
                    KeyBoardManagerUtils.hideKeyboard(getActivity());
                }
            }
        });


        // The view model is scoped to the activity, so this fragment shares one instance with the
        // activity and with any fragment that requests it the same way.
        mAccountViewModel = ViewModelProviders.of(getActivity()).get(MyAccountViewModel.class);

        mRecyclerHistory = view.findViewById(R.id.history_list);
        mHistoryTitle = view.findViewById(R.id.signature_history_title);

        mSeeMoreTextView = view.findViewById(R.id.seeMoreTextview);

        // Flips the stored collapse flag, and the collapse observer then updates the adapter and
        // the link. For example, a null flag reads as collapsed, so the first click stores false.
        mSeeMoreTextView.setOnClickListener(v -> {
            boolean isCollapsed = isListSubscriptionListCollapsed();
            mAccountViewModel.getSubscriptionListCollapsed().setValue(!isCollapsed);
        });

        // The adapter is built before the observers are registered, because the history and
        // collapse observers write to mHistoryAdapter.
        setUpAdapter();

        setThisObservables();


        return view;
    }

    /**
     * Null counts as collapsed, so the list starts collapsed until something stores false.
     */
    private boolean isListSubscriptionListCollapsed() {
        return mAccountViewModel.getSubscriptionListCollapsed().getValue() == null || mAccountViewModel.getSubscriptionListCollapsed().getValue();
    }

    /**
     * Observers use this fragment's view lifecycle as owner, so they are removed when the view is
     * destroyed.
     */
    private void setThisObservables() {
        // When the fragment has no activity, is detached or is being removed, no observers are
        // registered and the views keep their inflated state.
        if (getActivity() == null || isDetached() || isRemoving())
            return;

        mAccountViewModel.getUserLive().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                if (user == null)
                    return;

                // The cancel link is shown only for subscribers; a null user leaves it as it was.
                if (!user.isSubscriber()) {
                    mCancelAccountTxt.setVisibility(View.GONE);
                } else {
                    mCancelAccountTxt.setVisibility(View.VISIBLE);
                }
            }
        });

        mAccountViewModel.getGiftLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading != null) {
                    manageRescueBtnLoading(loading);
                }
            }
        });

        mAccountViewModel.getSignatureHistoryList().observe(getViewLifecycleOwner(), new Observer<List<SubscriptionPlans>>() {
            @Override
            public void onChanged(@Nullable List<SubscriptionPlans> list) {
                if (list != null) {
                    mHistoryAdapter.swapData(list);

                    // More than three plans shows the link: 4 plans show it, 3 hide it. This
                    // observer and the collapse observer both set the link's visibility, so
                    // whichever runs later wins.
                    mSeeMoreTextView.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
                }
            }
        });

        mAccountViewModel.getListhistoryError().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hasVisibleHistoryAndGift) {
                if (hasVisibleHistoryAndGift != null) {
                    // True hides the history title and list, false shows them, and null is
                    // ignored.
                    manageHistoryListVisibility(hasVisibleHistoryAndGift);
                }
            }
        });

        mAccountViewModel.getGiftFeedBack().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean shouldUnlock) {
                if (shouldUnlock != null) {
                    // The feedback value goes straight to the button: true shows loading, false
                    // restores the normal button.
                    manageRescueBtnLoading(shouldUnlock);
                }
            }
        });

        mAccountViewModel.getSubscriptionListCollapsed().observe(getViewLifecycleOwner(), this::onSubscriptionListCollapseChange);
    }

    private void onSubscriptionListCollapseChange(Boolean collapsed) {

        // The link is visible only while collapsed. Expanding hides it, and afterwards only a list
        // update with more than three plans shows it again.
        mSeeMoreTextView.setVisibility(collapsed ? View.VISIBLE : View.GONE);

        // Guarded because setUpAdapter returns without creating an adapter when there is no
        // context.
        if (mHistoryAdapter != null) {
            mHistoryAdapter.setCollapsed(collapsed);
        }
    }

    private void manageHistoryListVisibility(boolean visibility) {
        if (visibility) {
            mHistoryTitle.setVisibility(View.GONE);
            mRecyclerHistory.setVisibility(View.GONE);
        } else {
            mHistoryTitle.setVisibility(View.VISIBLE);
            mRecyclerHistory.setVisibility(View.VISIBLE);
        }
    }

    private void setUpAdapter() {
        // Without a context nothing is configured and mHistoryAdapter stays null.
        if (getContext() == null) return;

        mRecyclerHistory.setNestedScrollingEnabled(false);
        // Fixed size is turned off because the row count changes with each swapData and with each
        // collapse change.
        mRecyclerHistory.setHasFixedSize(false);

        mHistoryAdapter = new SignatureHistoryAdapter(getContext());
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerHistory.setLayoutManager(linearLayout);

        // Draws a line between rows, matching the vertical layout manager.
        DividerItemDecoration lineDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerHistory.addItemDecoration(lineDecorator);

        mRecyclerHistory.setAdapter(mHistoryAdapter);
    }
}
