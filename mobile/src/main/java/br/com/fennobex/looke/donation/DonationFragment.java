/*
 * Donation form: the user picks a fixed amount or types one, then fills in a card, or only the CVV
 * when a saved card is shown, and the fragment hands the resulting DonationRequest to the
 * presenter. The presenter arrives as a Parcelable in the arguments from newInstance. In
 * onCreateView it is given this fragment as its view, and it then drives the UI by calling the
 * DonationView methods. The loading state lives in mNowLoading, is forwarded to the host
 * DonationActivity's overlay and is carried across recreation in the saved instance bundle.
 */
package br.com.fennobex.looke.donation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.donation.DonationRequest;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.looke.CurrencyUtils;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;
import br.com.fennobex.looke.user.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class DonationFragment extends Fragment implements DonationContract.DonationView {
    public static final String TAG = DonationFragment.class.getSimpleName();
    private static final String EXTRA_DONATION_PRESENTER = "extra-donation-presenter";
    private static final String EXTRA_IS_LOADING = "extra-is-loading";
    @BindView(R.id.tv_donation_value) TextView mDonationValueTextView;
    @BindView(R.id.et_other_value) TextView mOtherValueTextView;

    @BindView(R.id.rl_donation_root)
    View mRootView;
    @BindView(R.id.rg_values)
    RadioGroup mValuesRadioGroup;
    @BindView(R.id.et_name)
    ValidatedEditText mNameEditText;
    @BindView(R.id.et_card_number)
    ValidatedEditText mCardNumberEditText;
    @BindView(R.id.et_expiration)
    ValidatedEditText mExpirationEditText;
    @BindView(R.id.et_credit_card_cvv)
    ValidatedEditText mCvvEditText;
    @BindView(R.id.fl_oneclick_form)
    View mOneClickForm;
    @BindView(R.id.tv_maskedCreditCard)
    TextView mMaskedCreditCardTextView;
    @BindView(R.id.et_oneclick_credit_card_cvv)
    ValidatedEditText mOneClickCvvEditText;

    @BindView(R.id.chk_oneclick)
    CheckBox mChkOneClick;
    private DonationContract.DonationPresenter mDonationPresenter;
    /**
     * Written in onSaveInstanceState and read back in onCreateView, so the overlay returns with
     * the new view.
     */
    private boolean mNowLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so its fields, the presenter
        // included, persist while the activity is recreated.
        setRetainInstance(true);
    }

    /**
     * Supplies the presenter through the arguments; onCreateView throws if they lack it.
     */
    public static DonationFragment newInstance(DonationContract.DonationPresenter donationPresenter){
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DONATION_PRESENTER, donationPresenter);

        DonationFragment fragment = new DonationFragment();
        fragment.setArguments(bundle);

        return  fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_donation, container, false);

        ButterKnife.bind(this, v);

        // Runs only on recreation: it replays the saved loading flag to the host activity's
        // overlay.
        if(savedInstanceState != null){
            mNowLoading = savedInstanceState.getBoolean(EXTRA_IS_LOADING, false);
            showLoadIndicator(mNowLoading);
        }

        // A missing key and a null value both fail fast with a RuntimeException, so no form is
        // shown whose buttons would reach a null presenter.
        if(getArguments() == null || !getArguments().containsKey(EXTRA_DONATION_PRESENTER)){
            throw new RuntimeException("Donation Presenter Not Found");
        }

        mDonationPresenter = getArguments().getParcelable(EXTRA_DONATION_PRESENTER);

        if(mDonationPresenter != null){
            // Set before getSavedCreditCard below, so any callback that request makes can reach
            // this fragment.
            mDonationPresenter.setView(this);
        } else {
            throw new RuntimeException("Donation Presenter can´t be null");
        }

        // Called on every view creation, including after a rotation.
        mDonationPresenter.getSavedCreditCard(UserManager.getInstance().getUserId());

        return v;
    }

    @Override
    public void showDonationValue(double donationValue) {
        String formattedValue = CurrencyUtils.formatCurrency(donationValue);
        mDonationValueTextView.setText(getString(R.string.label_your_donation, formattedValue));

        // The label shows only for a positive amount; 0 or a negative value hides it.
        mDonationValueTextView.setVisibility(donationValue > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doDonationClick() {
        // Full-card request: card number, holder name, expiry and CVV are taken from the form as
        // typed, the one-click checkbox fills the tenth argument, and the eleventh is false. If no
        // user is logged in, the exception is printed and nothing is sent.
        try {
            String name = mNameEditText.getText().toString();
            DonationRequest request = new DonationRequest(UserManager.getInstance().getUserId(), UserManager.getInstance().getUser().getEmail(),
                    "", mDonationPresenter.getDonationValue(),
                    mCardNumberEditText.getText().toString(),
                    name, mExpirationEditText.getText().toString(), mCvvEditText.getText().toString(), null,
                    mChkOneClick.isChecked(), false);

            mDonationPresenter.doDonation(request);
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doDonationWithOneClick() {
        try {

            // Saved-card request: card number, name and expiry are null and only the one-click CVV
            // is sent, with the last two flags false and true, the reverse of doDonationClick's
            // pattern.
            DonationRequest request = new DonationRequest(UserManager.getInstance().getUserId(), UserManager.getInstance().getUser().getEmail(),
                    "", mDonationPresenter.getDonationValue(), null, null, null, mOneClickCvvEditText.getText().toString(), null,
                    false, true);

            mDonationPresenter.doDonation(request);
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadIndicator(boolean nowLoading) {
        mNowLoading = nowLoading;
        // Only a DonationActivity host has the overlay; under any other host the flag is still
        // recorded but nothing is shown.
        if(getActivity() instanceof DonationActivity){
            ((DonationActivity) getActivity()).showLoadingIndicator(nowLoading);
        }
    }

    @Override
    public void showConfirmDonationMessage(double donationValue, DialogInterface.OnClickListener listener) {
        final String message = getString(R.string.confirm_donation_message, CurrencyUtils.formatCurrency(donationValue));

        // Not cancelable, so only the buttons close it; OK runs the caller's listener and Cancel
        // just dismisses.
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.ok, listener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showInvalidValueMessage() {
        showMessage(getString(R.string.invalid_donation_value));
    }

    @Override
    public void showSuccessMessage() {
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.donation_success))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fragment may be detached by the time OK is tapped, so finish runs
                        // only while an activity is still attached.
                        if(getActivity() != null){
                            getActivity().finish();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showErrorMessage() {
        showMessage(getString(R.string.server_response_error));
    }

    @OnClick(R.id.bt_do_donation)
    public void doDonation(View view){
        doDonationClick();
    }

    @OnClick(R.id.bt_oneclick_donation)
    public void doOneClickDonation(View view){
        doDonationWithOneClick();
    }

    @Override
    public void clearDonationSelection() {
        // Unchecks each RadioButton child one by one; any other kind of child view in the group is
        // skipped.
        for(int i = 0; i <= mValuesRadioGroup.getChildCount() - 1; i++){
            View v = mValuesRadioGroup.getChildAt(i);

            if(v instanceof RadioButton){
                ((RadioButton) v).setChecked(false);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Callbacks can arrive after the fragment has left its activity; the Toast then has no
        // context, so the message is dropped.
        if(!isDetached() && !isRemoving() && getActivity() != null){
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(int stringId) {
        if(!isDetached() && !isRemoving() && getActivity() != null){
            // An unknown resource id throws from getString; the exception is printed and no
            // message is shown.
            try {
                showMessage(getResources().getString(stringId));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showOneClickForm(String maskedCreditCard) {
        mMaskedCreditCardTextView.setText(maskedCreditCard);
        // A null card hides the one-click form, while any non-null string, even an empty one,
        // shows it.
        mOneClickForm.setVisibility(maskedCreditCard != null ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rb_10, R.id.rb_30, R.id.rb_50, R.id.rb_100, R.id.rb_500, R.id.rb_1000, R.id.bt_other_value})
    public void onValueSelected(View v){
        // Each fixed button passes its amount as a number, so rb_50 sets 50; the other-value
        // button passes the typed text as is, and this fragment does no parsing of it.
        switch (v.getId()){
            case R.id.rb_10:
                mDonationPresenter.setDonationValue(10);
                break;

            case R.id.rb_30:
                mDonationPresenter.setDonationValue(30);
                break;

            case R.id.rb_50:
                mDonationPresenter.setDonationValue(50);
                break;

            case R.id.rb_100:
                mDonationPresenter.setDonationValue(100);
                break;

            case R.id.rb_500:
                mDonationPresenter.setDonationValue(500);
                break;

            case R.id.rb_1000:
                mDonationPresenter.setDonationValue(1000);
                break;

            case R.id.bt_other_value:
                mDonationPresenter.setDonationCustomValue(mOtherValueTextView.getText().toString());
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read of EXTRA_IS_LOADING in onCreateView.
        outState.putBoolean(EXTRA_IS_LOADING, mNowLoading);
    }
}
