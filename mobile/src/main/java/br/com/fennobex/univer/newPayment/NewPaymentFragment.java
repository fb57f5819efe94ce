/*
 * Shows the payment screen. onCreateView inflates the layout, looks up the balance, cart, card and
 * gift-code widgets, and sends button taps to the Presenter. The Presenter drives the screen back
 * through the View callbacks: it fills labels with amounts formatted in Brazilian currency, fades
 * sections in, shows dialogs, and toggles a spinner together with a touch-blocking overlay. The
 * lifecycle hooks start the Presenter on resume, cancel its fetching on stop, and clear the cart
 * on detach when the host activity is finishing. Approval sets a result on the host activity and
 * finishes it.
 */
package br.com.fennobex.univer.newPayment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.univer.BaseFragmentViewImpl;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.univer.util.EditTextMask;

import java.text.NumberFormat;
import java.util.Locale;

import org.universal.univer.R;

/**
 * Holds only widget references and the fade duration. mPresenter is inherited from
 * BaseFragmentViewImpl and is dereferenced without a check in onStop, onDetach and the click
 * handlers, so it must be set before any of these run.
 */
public class NewPaymentFragment extends BaseFragmentViewImpl<NewPaymentContract.Presenter> implements NewPaymentContract.View {

    private TextView mLabelUserBalance;
    private TextView mLabelTotalValue;
    private EditText mEditTextCardHolder;
    private EditText mEditTextCardNumber;
    private EditText mEditTextCardExpiration;
    private EditText mEditTextCardCVV;
    private EditText mEditTextGiftCodeNumber;
    private Button mButtonPurchaseWithBalance;
    private ProgressBar mLoadingSpinner;
    private View mViewUILocker;
    private RecyclerView mShoppingCartItemsList;
    private View mViewPurchaseDetails;

    /**
     * Stays 0 until onAttach loads it from an integer resource; every AnimUtils.fadeInView call in
     * this class uses it as the duration.
     */
    private int crossfadeDuration = 0;

    /**
     * Passes the host activity through the base class's setActivity; the fragment gets no
     * arguments Bundle.
     */
    public static NewPaymentFragment newInstance(Activity activity) {
        NewPaymentFragment mFragment = new NewPaymentFragment();
        mFragment.setActivity(activity);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.u_fragment_newpayment, container, false);

        mLabelUserBalance = mView.findViewById(R.id.labelUserBalance);
        mLabelTotalValue = mView.findViewById(R.id.labelTotalValue);
        mEditTextCardHolder = mView.findViewById(R.id.editTextCardHolder);
        mEditTextCardNumber = mView.findViewById(R.id.editTextCardNumber);
        mEditTextCardExpiration = mView.findViewById(R.id.editTextCardExpiration);
        mEditTextCardCVV = mView.findViewById(R.id.editTextCardCVV);
        mEditTextGiftCodeNumber = mView.findViewById(R.id.editTextGiftCodeNumber);
        mButtonPurchaseWithBalance = mView.findViewById(R.id.buttonPurchaseWithBalance);
        mLoadingSpinner = mView.findViewById(R.id.loadingSpinner);
        mShoppingCartItemsList = mView.findViewById(R.id.listViewShoppingCartItems);
        mViewPurchaseDetails = mView.findViewById(R.id.viewPurchaseDetails);
        // The overlay is shown and hidden together with the spinner in setLoadingIndicator, so
        // taps are blocked only while loading is shown.
        mViewUILocker = mView.findViewById(R.id.viewUILocker);
        // Swallow touches while the locker overlay is visible
        mViewUILocker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The watcher is configured with '/' as the separator and 2 as its position;
        // getCardExpiration later reads the field text as this watcher has left it.
        mEditTextCardExpiration.addTextChangedListener(new EditTextMask.MaskSingleSeparatorTextWatcher(mEditTextCardExpiration, '/', 2));

        mView.findViewById(R.id.buttonCreditCardPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No card data is passed in this call, so whatever the Presenter needs has to come
                // through the View getters.
                mPresenter.performCreditCardSubscribe();
            }
        });

        mView.findViewById(R.id.buttonGiftCodePurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift code is read when the button is tapped and passed as it stands, with no
                // trimming or check for an empty field.
                mPresenter.performGiftCodeSubscribe(getGiftCodeNumber());
            }
        });

        mView.findViewById(R.id.buttonPaymentTicketPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment-ticket flow asks for confirmation first. The dialog's negative
                // button has a null listener, so it only dismisses the dialog.
                paymentTicketTransaction();
            }
        });

        return mView;
    }

    private void paymentTicketTransaction() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.app_name)
                .setMessage(R.string.prompt_payment_ticket_transaction_info)
                .setNegativeButton(R.string.performPaymentCardTransaction, null)
                .setPositiveButton(R.string.performPaymentTicketTransaction, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        mPresenter.performPaymentTicketSubscribe();
                    }
                }).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Loaded here because getResources needs an attached context; showing views before this
        // point would fade them with a duration of 0.
        crossfadeDuration = getResources().getInteger(
                R.integer.mr_controller_volume_group_list_fade_in_duration_ms);
    }

    @Override
    public void onResume() {
        super.onResume();

        // start runs on every resume, not only the first, so whatever it does repeats each time
        // the screen returns to the foreground; a null Presenter skips the call.
        if (mPresenter != null)
            mPresenter.start();
    }

    @Override
    public void showUserBalanceInfo(double balance) {
        // The userBalance string receives the text already formatted by formatCurrency through its
        // format placeholder, not the raw double.
        mLabelUserBalance.setText(String.format(getString(R.string.userBalance), formatCurrency(balance)));
        AnimUtils.fadeInView(mLabelUserBalance, crossfadeDuration);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, including when another activity covers this one; onResume's start is
        // its counterpart.
        mPresenter.cancelDataFetching();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the cart only when the host activity is finishing keeps it across detaches that
        // are not a final exit, such as a configuration change.
        if (getActivity().isFinishing()) {

            mPresenter.clearShoppingCart();
        }
    }

    @Override
    public void showPurchaseWithBalance() {
        // The listener is attached only when the Presenter calls this method, so until then
        // tapping the balance button does nothing.
        mButtonPurchaseWithBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.performBalanceSubscribe();
            }
        });
        AnimUtils.fadeInView(mButtonPurchaseWithBalance, crossfadeDuration);
    }

    @Override
    public boolean getSaveCreditCard() {
        return false;
    }

    @Override
    public void showShoppingCartAmount(double amount) {
        // Fades in both the purchase-details container and the total label; the amount goes
        // through formatCurrency just as the balance does.
        mLabelTotalValue.setText(String.format(getString(R.string.total_value), formatCurrency(amount)));
        AnimUtils.fadeInView(mViewPurchaseDetails, crossfadeDuration);
        AnimUtils.fadeInView(mLabelTotalValue, crossfadeDuration);
    }

    @Override
    public void showShoppingCartItems(NewShoppingCartAdapter adapter) {
        // A new LinearLayoutManager and adapter are set on every call and replace any earlier
        // ones. setHasFixedSize tells the RecyclerView that adapter changes will not alter its own
        // size.
        mShoppingCartItemsList.setHasFixedSize(true);
        mShoppingCartItemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mShoppingCartItemsList.setAdapter(adapter);
        AnimUtils.fadeInView(mShoppingCartItemsList, crossfadeDuration);
    }

    /**
     * Both overloads hand off to showDialog variants that differ only in taking a resource id or
     * text.
     */
    @Override
    public void showMessage(int message, DialogInterface.OnClickListener listener) {
        showDialog(message, listener);
    }

    @Override
    public void showMessage(String message, DialogInterface.OnClickListener listener) {
        showDialog(message, listener);
    }

    private void showDialog(int messageId, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The neutral OK button passes the click to the caller's listener; a null listener just
        // dismisses the dialog.
        builder.setTitle(R.string.app_name)
                .setMessage(messageId)
                .setNeutralButton(android.R.string.ok, listener).show();
    }

    private void showDialog(String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.app_name)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, listener).show();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

        // The spinner and the overlay always change together, so the UI is locked exactly while
        // the spinner is visible.
        if (active) {

            mLoadingSpinner.setVisibility(View.VISIBLE);
            mViewUILocker.setVisibility(View.VISIBLE);

        } else {

            mLoadingSpinner.setVisibility(View.GONE);
            mViewUILocker.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPaymentApproved() {
        // Reports approval to the caller through setResult with code 1010, then closes the host
        // activity.
        getActivity().setResult(1010);
        getActivity().finish();
    }

    @Override
    public String getCardCVV() {
        // These getters return the raw field text with no trimming or validation.
        return mEditTextCardCVV.getText().toString();
    }

    @Override
    public String getSavedCardCVV() {
        return "";
    }

    @Override
    public String getCardHolder() {
        return mEditTextCardHolder.getText().toString();
    }

    @Override
    public String getCardNumber() {
        return mEditTextCardNumber.getText().toString();
    }

    @Override
    public String getCardExpiration() {
        return mEditTextCardExpiration.getText().toString();
    }

    @Override
    public String getGiftCodeNumber() {
        return mEditTextGiftCodeNumber.getText().toString();
    }

    @Override
    public void showSavedCreditCard(String savedCardLastDigits) {
    }

    @Override
    public void hideSavedCreditCard() {
    }

    private String formatCurrency(double amount) {
        // A new pt-BR currency format is built on each call; for example, 12.5 becomes the real
        // symbol followed by 12,50, with a comma as the decimal separator.
        NumberFormat nm = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        String formatted = nm.format(amount);
        return formatted;
    }
}
