/*
 * Shows the items in a shopping cart with their total in Brazilian currency and lets the user pay
 * with either a credit card form or a gift code form. Payment is either a one-off purchase through
 * PurchaseManager or a plan subscription through SubscribeManager. The cart model is read from the
 * DataHolder singleton under SHOPPING_CART and the cart type from the fragment arguments, both in
 * onCreate before onCreateView builds the views and forms. A button click validates its form,
 * locks both buttons and sends the request; the OK button of the result dialog unlocks them again,
 * and on success registered Callbacks are notified.
 */
package br.com.fennobex.univer.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.fennobex.base.UIUtils;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.purchase.CreditCardPurchaseInfo;
import br.com.fennobex.framework.video.purchase.GiftCodePurchaseInfo;
import br.com.fennobex.framework.video.purchase.PurchaseInfo;
import br.com.fennobex.framework.video.purchase.PurchaseManager;
import br.com.fennobex.framework.video.subscription.SubscribeManager;
import br.com.fennobex.framework.video.subscription.SubscribeRequest;
import br.com.fennobex.framework.video.subscription.SubscribeResponse;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.adapter.ShoppingCartAdapter;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.looke.ui.CreditCardPaymentForm;
import br.com.fennobex.looke.ui.GiftCodePaymentForm;
import br.com.fennobex.looke.ui.PaymentForm;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.looke.user.UserManager;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.android.AndroidInjection;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.universal.univer.R;

/**
 * Payment amount confirmation and credit card number fragment
 *
 * The PaymentFragment contains an section of controls that confirm the total value
 * to be paid along with forms for credit card data entry and gift code redemption
 */

public class PaymentFragment extends Fragment{

    /**
     * Key under which the caller puts the ShoppingCartModel in DataHolder before this fragment is
     * created; onCreate looks it up with the same key.
     */
    public static final String SHOPPING_CART = "SHOPPING_CART";
    /**
     * Arguments key holding the cart type, SUBSCRIPTION_SHOPPING_CART or
     * TRANSACTIONAL_SHOPPING_CART; a missing key reads as 0, which the OK button handles as a
     * subscription.
     */
    public static final String SHOPPING_CART_TYPE = "SHOPPING_CART_MODEL";
    public static final int SUBSCRIPTION_SHOPPING_CART = 1;
    public static final int TRANSACTIONAL_SHOPPING_CART = 2;
    /**
     * Activity result code set just before the host activity finishes after an approved purchase;
     * the subscription path does not set it.
     */
    public static final int PAYMENT_APPROVED = 1010;
    /**
     * Each of these two keys is used twice: as a Bundle flag marking that form data was saved, and
     * as the DataHolder key for the saved PurchaseInfo object itself.
     */
    private final static String CREDITCARD_PAYMENT_INFO = "creditcard_payment_info";
    private final static String GIFTCODE_PAYMENT_INFO = "giftcode_payment_info";

    /**
     * Listeners registered through addCallback are told when a purchase or subscription is
     * approved and the user dismisses the success dialog.
     */
    public interface Callbacks {
        void onPaymentConfirmed();
    }
    private View view = null;
    private Context mContext;
    /**
     * Created lazily by addCallback, so it stays null until the first listener is added; both
     * notification loops check for that.
     */
    private ArrayList<Callbacks> mCallbacks;
    private Button mOkButton;
    private Button mRedeemButton;
    private CreditCardPaymentForm creditCardPaymentForm;
    private GiftCodePaymentForm giftCodePaymentForm;
    private ShoppingCartModel mShoppingCartModel;
    private int mShoppingCartType;
    /**
     * Button labels captured by lockControls so that unlockControls can put them back after the
     * loading text.
     */
    private CharSequence mOriginalOkButtonText;
    private CharSequence mOriginalRedeemButtonText;
    /**
     * Read once, when the fragment instance is constructed, and reused for every purchase and
     * subscription request it sends.
     */
    private int mUserId = UserManager.getInstance().getUserId();


    /**
     * Filled by Dagger through AndroidInjection.inject in onCreate; its individualizer() value
     * becomes the device id of each request.
     */
    @Inject
    DeviceIndividualizer mDeviceIndividualizer;

    public PaymentFragment() throws UserNotLoggedException {
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        // Injection runs before super.onCreate, so mDeviceIndividualizer is set before any later
        // lifecycle step can reach it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        mShoppingCartType = getArguments().getInt(SHOPPING_CART_TYPE);
        // The model comes from the shared DataHolder rather than the Bundle; setupTotalValue and
        // setupTitleAndPriceControls use it directly, so it has to be there before the view is
        // created.
        mShoppingCartModel = (ShoppingCartModel) DataHolder.getInstance().get(SHOPPING_CART);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onCreateView has already run here, so the forms exist; each flag only says that
        // onSaveInstanceState stored a PurchaseInfo in DataHolder, and the values themselves are
        // read back from there.
        if (savedInstanceState != null){
            if (savedInstanceState.containsKey(CREDITCARD_PAYMENT_INFO) && creditCardPaymentForm != null){
                final CreditCardPurchaseInfo creditCardPurchaseInfo = (CreditCardPurchaseInfo) DataHolder.getInstance().get(CREDITCARD_PAYMENT_INFO);

                creditCardPaymentForm.setCardHolder(creditCardPurchaseInfo.getCardHolder());
                creditCardPaymentForm.setCardNumber(creditCardPurchaseInfo.getCardNumber());
                creditCardPaymentForm.setExpirationDate(creditCardPurchaseInfo.getExpirationDate());
                creditCardPaymentForm.setSecurityCode(creditCardPurchaseInfo.getSecurityCode());
            }

            if (savedInstanceState.containsKey(GIFTCODE_PAYMENT_INFO) && giftCodePaymentForm != null){
                final GiftCodePurchaseInfo giftCodePurchaseInfo = (GiftCodePurchaseInfo) DataHolder.getInstance().get(GIFTCODE_PAYMENT_INFO);
                giftCodePaymentForm.setGiftCode(giftCodePurchaseInfo.getGiftCodeNumber());
            }
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The cart list is set up first, then the buttons, date mask and forms; the OK button's
        // listener reads creditCardPaymentForm only when clicked, so the form can be created after
        // it.
        view = inflater.inflate(R.layout.fragment_payment, container, false);
        mContext = inflater.getContext();
        setupTitleAndPriceControls();

        setupOkButton();
        setupExpirationDate();
        setupRedeemButton();
        setupCreditCardForm();
        setupGiftCodeForm();
        setupTotalValue();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState){
        // Only boolean flags go into the Bundle; the typed form contents, including card number
        // and security code, are kept in DataHolder under the same keys.
        if (creditCardPaymentForm != null) {
            savedInstanceState.putBoolean(CREDITCARD_PAYMENT_INFO, true);
            DataHolder.getInstance().put(CREDITCARD_PAYMENT_INFO, creditCardPaymentForm.getPurchaseInfo());
        }

        if (giftCodePaymentForm != null) {
            savedInstanceState.putBoolean(GIFTCODE_PAYMENT_INFO, true);
            DataHolder.getInstance().put(GIFTCODE_PAYMENT_INFO, giftCodePaymentForm.getPurchaseInfo());
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Listeners are deduplicated by concrete class, not by instance: if one of the same class is
     * already registered, a new one is dropped even if it is a different object. A null argument
     * is ignored.
     */
    public void addCallback(Callbacks callback) {
        if (callback == null)
            return;

        if (mCallbacks == null)
            mCallbacks = new ArrayList<>();

        boolean found = false;
        for (Callbacks c : mCallbacks) {
            if (c.getClass() == callback.getClass()) {
                found = true;
                break;
            }
        }


        if (!found)
            mCallbacks.add(callback);
    }

    ///////////////////////////////////////////////////////
    //                   VIEW SETUP
    ///////////////////////////////////////////////////////
    private void setupOkButton() {
    	mOkButton = (Button) view.findViewById(R.id.purchase_ok_button);
        Drawable drawable = null;

    	// The button gets its background, label and click handler only when the cart has at least
    	// one item; otherwise it keeps its layout defaults and has no listener.
    	if (mShoppingCartModel != null && mShoppingCartModel.getDetailedItems() != null && mShoppingCartModel.getDetailedItems().size() > 0){
            List<ShoppingCartModel.Item> items = mShoppingCartModel.getDetailedItems();
            // Only the first item's purchase type chooses background and label, e.g. a first item
            // of type Rent gives the btn_blue background and the rent_media label; an unknown type
            // keeps the background and gets an empty label.
            String purchaseType = items.get(0).getPurchaseType();

            switch(purchaseType){
                case "Subscription":
                    drawable = getResources().getDrawable(R.drawable.bg_subscribe);
                    break;

                case "Rent":
                    drawable = getResources().getDrawable(R.drawable.btn_blue);
                    break;

                case "Buy":
                    drawable = getResources().getDrawable(R.drawable.bg_purchase);
                    break;

                default:
            }

            if (drawable != null){
                UIUtils.setBackground(mOkButton, drawable);
            }

            mOkButton.setText(getPurchaseTypeLabel(purchaseType));
            mOkButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Any cart type other than TRANSACTIONAL_SHOPPING_CART goes to subscribe,
                        // and this button always pays with the credit card form.
                        if (mShoppingCartType == TRANSACTIONAL_SHOPPING_CART) {
                            purchase(creditCardPaymentForm);

                        } else {
                            subscribe(creditCardPaymentForm);
                        }

                    } catch (Exception e) {
                        if (mShoppingCartType == TRANSACTIONAL_SHOPPING_CART)
                            ToastUtils.showMessage(PaymentFragment.this.getActivity(), R.string.unable_to_perform_purchase);
                        else
                            ToastUtils.showMessage(PaymentFragment.this.getActivity(), R.string.unable_to_perform_subscription);
                    }
                }
            });

        }
    }

    private void setupRedeemButton(){
        mRedeemButton = (Button) view.findViewById(R.id.purchase_redeem_button);
        mRedeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Unlike the OK button, only the two known cart types are handled here; any
                    // other value makes the click do nothing.
                    if (mShoppingCartType == TRANSACTIONAL_SHOPPING_CART)
                        purchase(giftCodePaymentForm);

                    else if (mShoppingCartType == SUBSCRIPTION_SHOPPING_CART)
                        subscribe(giftCodePaymentForm);

                } catch (Exception e) {
                    // Every exception on this path shows the same generic message, whatever the
                    // cart type.
                    ToastUtils.showMessage(PaymentFragment.this.getActivity(), com.fennobex.data.R.string.purchase_internal_error);
                }
            }
        });
    }

    private void setupGiftCodeForm(){
        giftCodePaymentForm = new GiftCodePaymentForm(view);

        //clear the gift code num errors
        EditText editText = (EditText) view.findViewById(R.id.purchase_gift_code);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Errors are cleared when the field loses focus, not while the user types.
                if (!hasFocus) {
                    giftCodePaymentForm.clearErrors();
                }
            }
        });
    }

    private void setupTotalValue(){
        //Setup currency format
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("pt","BR"));
        String totalValue = numberFormat.format(mShoppingCartModel.getTotalValue());

        TextView textValueTotalView = (TextView) view.findViewById(R.id.textTotalValue);
        textValueTotalView.setText(String.format(Locale.getDefault(), getString(R.string.total_value), totalValue));
    }

    private void setupCreditCardForm(){
        creditCardPaymentForm = new CreditCardPaymentForm(view);
        creditCardPaymentForm.setCallbacks(new PaymentForm.Callbacks() {

            @Override
            public void onFocus() {}

            @Override
            public void onLostFocus() {
                // A null activity means the fragment is detached and there is nothing to clear;
                // otherwise clearErrors is posted to the UI thread, so the call also works if the
                // callback arrives on another thread.
                final Activity activity = getActivity();
                if (activity == null)
                    return;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        creditCardPaymentForm.clearErrors();
                    }
                });
            }
        });
    }

    //Lock controls and display loading message on every button
    private void lockControls(){
        // Rotation is locked so an orientation change does not recreate the activity while a
        // request is pending; unlockControls releases it.
        UIUtils.lockScreenRotation(getActivity());

        // The current labels are saved before being overwritten, so lock and unlock calls have to
        // alternate for the original text to come back.
        mOriginalOkButtonText = mOkButton.getText();
        mOriginalRedeemButtonText = mRedeemButton.getText();
        // Both buttons show the localized loading text with three dots appended and are disabled,
        // so a second request cannot start while one is running.
        String str = LookeApplication.StringsDictionary.get(R.string.loading);
        str += "...";

        mOkButton.setText(str);
        mOkButton.setEnabled(false);
        mRedeemButton.setText(str);
        mRedeemButton.setEnabled(false);
    }

    //Unlock controls and remove loading message on every button
    private void unlockControls(){
        // Restores what lockControls saved; the result dialogs call this when their OK button is
        // pressed.
        mOkButton.setText(mOriginalOkButtonText);
        mOkButton.setEnabled(true);

        mRedeemButton.setText(mOriginalRedeemButtonText);
        mRedeemButton.setEnabled(true);

        UIUtils.unlockScreenRotation(getActivity());
    }

    private void setupTitleAndPriceControls(){
        //Setup media title and price

        ListView listView = (ListView)view.findViewById(R.id.shoppingCartList);

        // Header and footer are inflated without a parent and added with isSelectable false, so
        // tapping them is not treated as an item click; the dividers next to them are turned off.
        View headerView = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.payment_header2, null, false);

        View footerView = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.payment_footer, null, false);

        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);

        listView.addHeaderView(headerView, null, false);
        listView.addFooterView(footerView, null, false);

        // The adapter is given the whole cart model together with the cell_shopping_cart row
        // layout.
        ShoppingCartAdapter shoppingCartAdapter =  new ShoppingCartAdapter(getActivity(),R.layout.cell_shopping_cart,mShoppingCartModel);
        listView.setAdapter(shoppingCartAdapter);

    }

    private void setupExpirationDate(){
        EditText editText = (EditText) view.findViewById(com.fennobex.data.R.id.expiration_date);
        // A slash is inserted after the second character of the expiration date, e.g. typing 1
        // then 2 gives 12/.
        editText.addTextChangedListener(new MaskSingleSeparatorTextWatcher(editText, '/', 2));
    }

    /**
     * Maps the cart purchase type to a button label; null and unknown types give an empty string.
     */
    private String getPurchaseTypeLabel(String label)
    {
        if (label == null)
            return "";

        if (label.equals("Buy")) {
            return LookeApplication.StringsDictionary.get(R.string.purchase_media);
        }
        else if (label.equals("Rent"))
            return LookeApplication.StringsDictionary.get(R.string.rent_media);

        else if (label.equals("Subscription"))
            return LookeApplication.StringsDictionary.get(R.string.subscribe_plan);

        return "";
    }

    private void purchase(final PaymentForm paymentForm)
            throws Exception{
        // An invalid form stops here, before anything is locked or sent.
        if(!paymentForm.IsValid()){
            return;
        }
        lockControls();

        //Build purchase items
        final PurchaseInfo purchaseInfo = paymentForm.getPurchaseInfo();
        purchaseInfo.setUserId(mUserId);
        purchaseInfo.setDeviceId(mDeviceIndividualizer.individualizer());

        for (ShoppingCartModel.Item i : mShoppingCartModel.getDetailedItems()) {
        	purchaseInfo.addMedia(i.getId(), i.getPurchaseType());
		}


        // Every outcome shows a dialog, and the buttons stay locked until the user presses its OK
        // button.
        PurchaseManager.getInstance().purchase(purchaseInfo, new PurchaseManager.Callbacks(){
            @Override
            public void onPurchaseApproved(){
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(LookeApplication.StringsDictionary.get(R.string.purchase_succeed));

                builder.setNeutralButton(com.fennobex.data.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // On approval the listeners are notified, the controls unlocked,
                        // PAYMENT_APPROVED set as the activity result and the host activity
                        // finished.
                        dialog.dismiss();
                        //notify payment confirmed listeners
                        if (mCallbacks != null) {
                            for (Callbacks callback : mCallbacks)
                                callback.onPaymentConfirmed();
                        }

                        unlockControls();
                        getActivity().setResult(PAYMENT_APPROVED);
                        getActivity().finish();
                    }
                });

                builder.show();
            }

            @Override
            public void onPurchaseDenied(int errorMessageId) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(LookeApplication.StringsDictionary.get(R.string.purchase_failed));
                builder.setMessage(LookeApplication.StringsDictionary.get(errorMessageId));
                builder.setNeutralButton(com.fennobex.data.R.string.ok,  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        unlockControls();
                        // A denial sets result 1011 instead of PAYMENT_APPROVED and leaves the
                        // activity open, so the form can be edited and sent again.
                        getActivity().setResult(1011);
                    }
                });

                builder.show();
            }

            @Override
            public void onPurchaseDenied(String errorMessage) {
                // Same handling as the id-based denial, but the message text comes directly from
                // the callback argument.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(LookeApplication.StringsDictionary.get(R.string.purchase_failed));
                builder.setMessage(errorMessage);
                builder.setNeutralButton(com.fennobex.data.R.string.ok,  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        unlockControls();
                        getActivity().setResult(1011);
                    }
                });

                builder.show();
            }
        });
    }

    private void subscribe(final PaymentForm paymentForm) throws Exception{
        if(!paymentForm.IsValid()){
            return;
        }
        lockControls();

        PurchaseInfo purchaseInfo = paymentForm.getPurchaseInfo();

        SubscribeRequest subscribeRequest = new SubscribeRequest();
        subscribeRequest.deviceId = mDeviceIndividualizer.individualizer();

        // The plan id is taken from the first cart item only; an empty cart shows the
        // subscription_error toast without sending anything.
        if (mShoppingCartModel.getDetailedItems().size() > 0) {
            subscribeRequest.subPlanId = mShoppingCartModel.getDetailedItems().get(0).getId();
            subscribeRequest.userId = mUserId;

            // Payment fields are copied according to the runtime type of the form's PurchaseInfo:
            // holder, number, expiry and security code for a card, or the code number for a gift
            // code. Any other type shows payment_method_error and returns before the request.
            if (purchaseInfo instanceof CreditCardPurchaseInfo) {
                CreditCardPurchaseInfo creditCardPurchaseInfo = (CreditCardPurchaseInfo) purchaseInfo;
                subscribeRequest.cardExpirationDate = creditCardPurchaseInfo.getExpirationDate();
                subscribeRequest.cardHolderName = creditCardPurchaseInfo.getCardHolder();
                subscribeRequest.cardNumber = creditCardPurchaseInfo.getCardNumber();
                subscribeRequest.cardSecurityCode = creditCardPurchaseInfo.getSecurityCode();

            } else if (purchaseInfo instanceof GiftCodePurchaseInfo) {
                GiftCodePurchaseInfo giftCodePurchaseInfo = (GiftCodePurchaseInfo) purchaseInfo;
                subscribeRequest.giftCodeNumber = giftCodePurchaseInfo.getGiftCodeNumber();

            } else {
                Toast.makeText(mContext, LookeApplication.StringsDictionary.get(R.string.payment_method_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // A new SubscribeManager is created on each call and is given the activity along with
            // the callbacks.
            SubscribeManager service = new SubscribeManager();
            service.subscribe(subscribeRequest, new SubscribeManager.Callbacks() {
                @Override
                public void onSubscriptionApproved(SubscribeResponse subscribeResponse) {
                    // Success notifies the listeners and unlocks the buttons but, unlike purchase,
                    // neither sets an activity result nor finishes the activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(LookeApplication.StringsDictionary.get(R.string.purchase_succeed));
                    builder.setNeutralButton(com.fennobex.data.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            //notify payment confirmed listeners
                            if (mCallbacks != null) {
                                for (Callbacks callback : mCallbacks) {
                                    callback.onPaymentConfirmed();
                                }
                            }
                            unlockControls();
                        }
                    });

                    builder.show();
                }

                @Override
                public void onSubscriptionPending(SubscribeResponse subscribeResponse) {

                }

                @Override
                public void onSubscriptionDenied(Throwable e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(LookeApplication.StringsDictionary.get(R.string.purchase_failed));
                    // The dialog shows the throwable's own message text.
                    builder.setMessage(e.getMessage());
                    builder.setNeutralButton(com.fennobex.data.R.string.ok,  new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            unlockControls();
                        }
                    });

                    builder.show();
                }

                @Override
                public void onSubscriptionDenied(int errorMessageId) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(LookeApplication.StringsDictionary.get(R.string.purchase_failed));
                    builder.setMessage(LookeApplication.StringsDictionary.get(errorMessageId));
                    builder.setNeutralButton(com.fennobex.data.R.string.ok,  new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            unlockControls();
                        }
                    });

                    builder.show();
                }

            }, getActivity());

        } else {
            Toast.makeText(mContext, LookeApplication.StringsDictionary.get(R.string.subscription_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts one separator at a fixed position as the user types and removes it when deleting
     * back past it. The setText calls fire this watcher again, but that pass matches no branch:
     * after 12 becomes 12/, the new text has length 3 with the separator already at index 2.
     */
    private class MaskSingleSeparatorTextWatcher implements TextWatcher {
        private EditText mEdit;
        private char mSeparator;
        private int mPosition;

        public MaskSingleSeparatorTextWatcher(EditText edit, char separator, int position) {
            mEdit = edit;
            mSeparator = separator;
            mPosition = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Insert the separator only when text is being added.
            if (count > before) {
                // Typing the character just before the separator slot with position 2, e.g. the
                // second digit, turns 12 into 12/ and moves the cursor to start+count+1 = 1+1+1 =
                // 3, after the slash.
                if (s.length() == mPosition) {
                    mEdit.setText(s + String.valueOf(mSeparator));
                    mEdit.setSelection(start + count + 1);
                } else if (s.length() == mPosition + 1 && s.charAt(mPosition) != mSeparator) {
                    mEdit.setText(String.valueOf(s.subSequence(0, mPosition)) + mSeparator + s.subSequence(mPosition, mPosition + 1));
                    mEdit.setSelection(start + count + 1);
                }
            } else if (count < before) {
                //Remove the trailing separator when text is being deleted.
                if (s.length() == mPosition + 1) {
                    // Deleting from 12/3 leaves 12/, whose length is position+1, so the trailing
                    // slash is removed as well, leaving 12 with the cursor at the end.
                    mEdit.setText(s.subSequence(0, s.length() - 1));
                    mEdit.setSelection(mEdit.getText().length());
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {}
    }
}
