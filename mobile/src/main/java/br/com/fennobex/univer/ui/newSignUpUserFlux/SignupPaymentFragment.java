/*
 * Runs the payment step of a sign-up flow. It offers three collapsible panels (credit card, bank
 * slip, gift code) and reports each panel's open or closed state and the frame growth to an
 * activity-scoped SignUpViewModel. Each purchase button validates its form, records itself and its
 * container as the active pair, and hands a request to the ViewModel. LiveData observers then
 * drive the loading state, the second bank-slip step, the ZIP fill-in and the resend after a plan
 * change. The bank slip takes two calls: a user update with the address first, and the subscribe
 * request only after isUserUpdated emits true.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import adyen.com.adyencse.encrypter.exception.EncrypterException;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.signup.Address;
import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.subscription.SubscribeRequest;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;
import br.com.fennobex.looke.cse.CSEAdyenBuilder;
import br.com.fennobex.looke.ui.utils.KeyBoardManagerUtils;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

import com.example.myloadingbutton.MyLoadingButton;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.universal.univer.R;

public class SignupPaymentFragment extends BaseSignFragment {
    private static final int CREDIT_EXPAN_SIZE = 400;
    private static final int GIFT_EXPAN_SIZE = 300;
    public static final String TAG = SignupPaymentFragment.class.getSimpleName();

    /**
     * The panel that is currently expanded, or null when all are collapsed. At most one stays
     * open, because expanding another collapses this one first.
     */
    private ExpandableLayout mOpenedExpan;
    private AppCompatButton mCreditBtn, mBoletoBtn, mGiftBtn;
    private SignUpViewModel mSignUpViewModel;
    private AppCompatTextView mCreditPayTxt, mBoletoPayTxt, mGiftPayTxt, mLoggedUsertxt, mNotYouExit, mCreditChangePlanTxt, mBoletoChangePlanTxt;

    /**
     * Frame height last added for the open panel. It is subtracted again when that panel closes,
     * so the ViewModel's frame size returns to its base.
     */
    private int mOpenedSpanSize = 0;
    /**
     * Cleared while the ViewModel reports loading, so panels cannot be opened or closed in the
     * middle of a request.
     */
    private boolean mCanManagePaymentContainers = true;

    /**
     * mActualContainerChildviews is the form container disabled during loading. It is paired with
     * mActualClickedBtn, and both are set by whichever action last started a request.
     */
    private LinearLayout mCreditContainer, mBoletoContainer, mGiftContainer, mActualContainerChildviews;
    private ValidatedEdtText mBoletoName, mboletoLastName, mBoletoCPf, mBoletoState,
            mBoletoStreet, mBoletoCep, mBoletoCity, mBoletoStreetNbr, mBoletoDistrict;
    private ValidatedEdtText mCreditName, mCreditNumber, mCreditDate, mCreditSecurityCode;
    private AppCompatEditText mGiftEdt, mBoletoCountry;

    /**
     * The last subscribe request and whether it was a bank slip. They are kept so a successful
     * plan change can resend the same payment.
     */
    private SubscribeRequest mSubRequest;
    private boolean mIsTicket;

    /**
     * mRotatedArrow holds the arrow of the open panel, so the arrow can be rotated back when
     * another panel opens.
     */
    private AppCompatImageView mRotatedArrow, mMasterImg, mVisaImg, mEloimg, mBoletoArrow, mCreditArrow, mGiftArrow;
    private AppCompatTextView mChoosedPlanBoleto, mChoosedplanCredit;
    private LinearLayout mCreditView;
    /**
     * mActualClickedBtn is the button that shows the loading state. It stays null until a purchase
     * or ZIP lookup starts, and until then loading updates are ignored.
     */
    private MyLoadingButton mBoletoPurchaseBtn, mCreditPurchaseBtn, mGiftLoadingBtn, mActualClickedBtn;
    private ExpandableLayout mCreditExpandable, mBoletoExpandable, mGiftExpandable;
    private View mGiftView, mBoletoView;
    /**
     * Panel heights computed by setExpanSizes. Zero means not yet computed, and each panel click
     * checks for that before using them.
     */
    private int mCreditExpanSize = 0, mTicketExpanSize = 0, mGiftExpanSize = 0;

    /**
     * Shared by the credit and bank-slip change-plan links. It closes the open panel, flags a back
     * navigation and asks the ViewModel to show the plan chooser.
     */
    View.OnClickListener changePlanListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigateAnotherFrag();
            mSignUpViewModel.setBackFrag(true);
            mSignUpViewModel.setActualFragment(ChoosePlanFragment.TAG);
        }
    };

    /**
     * Collapses the open panel and shrinks the frame by the height that panel had added, leaving
     * no panel recorded as open. When nothing is open it does nothing.
     */
    private void navigateAnotherFrag() {
        if (mOpenedExpan != null && mOpenedExpan.isExpanded()) {
            mOpenedExpan.collapse(true);
            mSignUpViewModel.changeFrameSize(mOpenedSpanSize * -1);
            mOpenedExpan = null;
        }

    }

    /**
     * Binds the gift-code form and hides the keyboard before each redeem attempt.
     */
    private void setUpGiftViews(View _View) {
        mGiftContainer = (LinearLayout) _View.findViewById(R.id.gift_container);
        mGiftEdt = (AppCompatEditText) _View.findViewById(R.id.code_edt);
        mGiftLoadingBtn = (MyLoadingButton) _View.findViewById(R.id.rescue_btn);
        mGiftLoadingBtn.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                if (getActivity() != null) {
                    KeyBoardManagerUtils.hideKeyboard(getActivity());
                }
                manageGiftClick();
            }
        });
    }

    /**
     * An empty code only shows a prompt and puts the button back to its normal state. A non-empty
     * code is sent for redemption, with the gift button and container as the active pair.
     */
    private void manageGiftClick() {
        String gift = mGiftEdt.getText().toString();
        if (!gift.isEmpty()) {
            mActualClickedBtn = mGiftLoadingBtn;
            mActualContainerChildviews = mGiftContainer;
            mSignUpViewModel.redeemGiftCode(gift);
        } else {
            mSignUpViewModel.setpaymentMsg(getString(R.string.inform_gift));
            mGiftLoadingBtn.showNormalButton();
        }
    }

    /**
     * Binds the credit-card form and wires both its change-plan link and its purchase button.
     */
    private void setUpCreditViews(View _View) {

        mCreditContainer = (LinearLayout) _View.findViewById(R.id.credit_container);
        mCreditName = (ValidatedEdtText) _View.findViewById(R.id.name_edt);
        mCreditNumber = (ValidatedEdtText) _View.findViewById(R.id.credit_number_edt);
        // Turns off long-press and text selection on the card number, so the selection menu cannot
        // open on it.
        mCreditNumber.setLongClickable(false);
        mCreditNumber.setTextIsSelectable(false);
        mCreditDate = (ValidatedEdtText) _View.findViewById(R.id.expiration_date_edt);
        mCreditSecurityCode = (ValidatedEdtText) _View.findViewById(R.id.security_code_edt);
        mCreditChangePlanTxt = (AppCompatTextView) _View.findViewById(R.id.change_plan_txt);
        mCreditChangePlanTxt.setOnClickListener(changePlanListener);

        mCreditPurchaseBtn = (MyLoadingButton) _View.findViewById(R.id.finish_signature_btn);
        mCreditPurchaseBtn.setMyButtonClickListener(() -> onCreditCardPurchase());
    }

    /**
     * Any encryption or expiry parse failure from manageCreditClick shows a Snackbar, but only
     * while the fragment still has a view; the stack trace is printed either way.
     */
    private void onCreditCardPurchase() {
        if (getActivity() != null) {
            KeyBoardManagerUtils.hideKeyboard(getActivity());
        }
        try {
            manageCreditClick();
        } catch (EncrypterException | ParseException _E) {
            if (getView() != null) {
                Snackbar.make(getView(), R.string.error_cse_encrypt, Snackbar.LENGTH_LONG).show();
            }
            _E.printStackTrace();
        }
    }

    private void setUpCreditTextWatcher() {
        mCreditNumber.addTextChangedListener(FlexibleTextWatcher.insert("####-####-####-####", mCreditNumber));
        mCreditDate.addTextChangedListener(FlexibleTextWatcher.insert("##/####", mCreditDate));

    }

    /**
     * Reads all four fields, and only when every one reports valid does it build an encrypted
     * SubscribeRequest. Otherwise it shows the fill-form message and resets the purchase button.
     */
    private void manageCreditClick() throws EncrypterException, ParseException {
        String card, creditN, expira, cse;
        card = mCreditName.getText().toString();
        creditN = mCreditNumber.getText().toString();
        expira = mCreditDate.getText().toString();
        cse = mCreditSecurityCode.getText().toString();

        if (mCreditName.isValid() && mCreditNumber.isValid() && mCreditDate.isValid()
                && mCreditSecurityCode.isValid()) {
            // The credit button and container become the active pair, so the loading observer
            // disables this form during the request.
            mActualClickedBtn = mCreditPurchaseBtn;
            mActualContainerChildviews = mCreditContainer;
            mSubRequest = new SubscribeRequest();
            // The expiry is split on the slash, and the length of the second part picks the
            // pattern: "MM/yy" for a two-digit year, "MM/yyyy" for four digits.
            String[] newDate = expira.split("\\/");
            String dateFormat;
            if (newDate[1].length() < 4) {
                dateFormat = "MM/yy";
            } else {
                dateFormat = "MM/yyyy";
            }

            // Parsing and then formatting with "yyyy" turns a two-digit year into four digits by
            // SimpleDateFormat's century rule, so the encrypter always gets a full year. The month
            // part is passed on as typed.
            Date formmatedDate = new SimpleDateFormat(dateFormat).parse(expira);
            String year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(formmatedDate);

            // Holder name, security code, month, year, the current time and card number are
            // encrypted with the public key from resources. Only the encrypted result is placed in
            // the request.
            mSubRequest.encryptedData = new CSEAdyenBuilder().serialize(getString(R.string.cse_adyen_public_key),
                    card, cse, newDate[0], year, Calendar.getInstance(), creditN);

                mIsTicket = false;
            // mIsTicket false marks the request as a card payment; the activity is passed along
            // with it.
            mSignUpViewModel.setPaymentRequest(mSubRequest, mIsTicket, getActivity());

        } else {
            mSignUpViewModel.setpaymentMsg(getString(R.string.fillup_full_form));
            mCreditPurchaseBtn.showNormalButton();
        }
    }

    /**
     * First step of the bank-slip purchase: it validates the address form and sends a user update.
     * The subscription itself is sent later by subsBoletoClick, once isUserUpdated emits true.
     */
    private void manageBoletoClick() {
        String name, last, document, state, country, street, cep, streetC, districtC, cityC;
        name = mBoletoName.getText().toString();
        last = mboletoLastName.getText().toString();
        document = mBoletoCPf.getText().toString();

        state = mBoletoState.getText().toString();
        // If the state field still shows its hint text, the state is sent as an empty string.
        if (state.equals(getActivity().getResources().getString(R.string.address_state_label_hint))) {
            state = "";
        }
        country = mBoletoCountry.getText().toString();
        street = mBoletoStreet.getText().toString();
        cep = mBoletoCep.getText().toString();
        streetC = mBoletoStreetNbr.getText().toString();
        districtC = mBoletoDistrict.getText().toString();
        cityC = mBoletoCity.getText().toString();

        if (mBoletoName.isValid() && mboletoLastName.isValid() && mBoletoCPf.isValid()
                && mBoletoState.isValid() && mBoletoStreet.isValid() && mBoletoCep.isValid() && mBoletoStreetNbr.isValid()
                && mBoletoDistrict.isValid() && mBoletoCity.isValid()) {

            // Name, document and address come from the form, while the remaining request fields
            // are assigned fixed values here.
            SignUpRequest _Request = new SignUpRequest();
            _Request.firstName = name;
            _Request.lastName = last;
            _Request.document = document;
            _Request.addressState = state;
            _Request.countryCode = 76;
            _Request.address = street;
            _Request.zip = cep;
            _Request.addressNumber = streetC;
            _Request.addressDistrict = districtC;
            _Request.addressCity = cityC;
            _Request.userID = UserManager.getInstance().getUserId();
            _Request.birthday = "1990-05-14";
            _Request.phoneCelularAreaCode = 11;
            _Request.phoneCelularNumber = "900000000";
            _Request.phoneResidentialAreaCode = 11;
            _Request.phoneResidentialNumber = "30000000";
            // The bank-slip button and container become the active pair, so the loading observer
            // disables this form.
            mActualClickedBtn = mBoletoPurchaseBtn;
            mActualContainerChildviews = mBoletoContainer;
            mSignUpViewModel.setUpdateUserRequest(_Request);

        } else {
            mSignUpViewModel.setpaymentMsg(getString(R.string.fillup_full_form));
            mBoletoPurchaseBtn.showNormalButton();

        }
    }

    /**
     * Second bank-slip step, run by the isUserUpdated observer. The subscribe request carries only
     * the CPF field text, with mIsTicket true.
     */
    private void subsBoletoClick() {
        mSubRequest = new SubscribeRequest();
        mSubRequest.document = mBoletoCPf.getText().toString();
        mIsTicket = true;
        mSignUpViewModel.setPaymentRequest(mSubRequest, mIsTicket, getActivity());
    }

    /**
     * Binds the address form. The country field is filled and disabled, and an IME action on the
     * CEP field can start the address lookup.
     */
    private void setUpBoletoViews(View _View) {

        mBoletoContainer = (LinearLayout) _View.findViewById(R.id.boleto_container);
        mBoletoChangePlanTxt = (AppCompatTextView) _View.findViewById(R.id.change_boleto_txt);
        mBoletoChangePlanTxt.setOnClickListener(changePlanListener);

        mBoletoName = (ValidatedEdtText) _View.findViewById(R.id.first_name_edt);
        mboletoLastName = (ValidatedEdtText) _View.findViewById(R.id.last_name_edt);
        mBoletoCPf = (ValidatedEdtText) _View.findViewById(R.id.cpf_edt);

        mBoletoCountry = (AppCompatEditText) _View.findViewById(R.id.country_edt);
        mBoletoCountry.setText("Brasil");
        mBoletoCountry.setEnabled(false);
        mBoletoState = (ValidatedEdtText) _View.findViewById(R.id.state_edt);
        mBoletoStreet = (ValidatedEdtText) _View.findViewById(R.id.street_edt);
        mBoletoCep = (ValidatedEdtText) _View.findViewById(R.id.cep_edt);
        mBoletoCep.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return onZipCodeEditorAction(actionId);
            }
        });
        mBoletoStreetNbr = (ValidatedEdtText) _View.findViewById(R.id.number_edt);
        mBoletoDistrict = (ValidatedEdtText) _View.findViewById(R.id.district_edt);
        mBoletoCity = (ValidatedEdtText) _View.findViewById(R.id.city_edt);
        mBoletoPurchaseBtn = (MyLoadingButton) _View.findViewById(R.id.finish_boleto_btn);
        mBoletoPurchaseBtn.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                if (getActivity() != null) {
                    KeyBoardManagerUtils.hideKeyboard(getActivity());
                }
                manageBoletoClick();
            }
        });
    }

    /**
     * Only the IME search action starts a lookup, with the bank-slip button as the loading target.
     * Returning true consumes that action; other actions return false and get default handling.
     */
    private boolean onZipCodeEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mActualClickedBtn = mBoletoPurchaseBtn;
            mActualContainerChildviews = mBoletoContainer;
            if (getActivity() != null) {
                KeyBoardManagerUtils.hideKeyboard(getActivity());
            }
            // The result arrives later through getZipResponse and is written into the street,
            // state, district and city fields.
            mSignUpViewModel.makeCepRequest(mBoletoCep.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * The instance is tagged and given step number 3 before it is returned.
     */
    public static SignupPaymentFragment newInstance() {
        SignupPaymentFragment _Frag = new SignupPaymentFragment();
        _Frag.setMyTag(TAG);
        _Frag.setStepNumber(3);
        return _Frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the activity, so this fragment shares the same instance and
        // its LiveData with other fragments of that activity.
        mSignUpViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);
    }

    /**
     * Shows the logged user's email. When no user is logged in, the exception is printed and the
     * text is left unchanged.
     */
    private void setLoggedUser() {
        try {
            Log.i(TAG, "username logado: " + UserManager.getInstance().getUser().userName);
            mLoggedUsertxt.setText(UserManager.getInstance().getUser().email);
        } catch (UserNotLoggedException _E) {
            _E.printStackTrace();
        }
    }

    /**
     * Makes the not_you_exit text tappable from character offset 12 to its end, and a tap asks the
     * ViewModel to log out.
     */
    private void setUpExitUserOption() {
        setLoggedUser();
        String exitStr = getActivity().getResources().getString(R.string.not_you_exit);
        SpannableString textToSet = new SpannableString(exitStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mSignUpViewModel.performLogOutMethod();
            }
        };
        textToSet.setSpan(clickableSpan, 12, textToSet.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNotYouExit.setText(textToSet);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        mNotYouExit.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Binds the three panel forms first, then the headers and panel toggles, and registers the
     * observers last, since the observers touch the views bound above.
     */
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View _View = inflater.inflate(R.layout.signup_payment_fragment, container, false);
        setUpCreditViews(_View);
        setUpBoletoViews(_View);
        setUpGiftViews(_View);

        mLoggedUsertxt = (AppCompatTextView) _View.findViewById(R.id.email_user_txt);
        mNotYouExit = (AppCompatTextView) _View.findViewById(R.id.not_you_txt);
        setUpExitUserOption();
        // Sizes are computed here, and again on a click if they are still zero.
        setExpanSizes();
        mChoosedplanCredit = (AppCompatTextView) _View.findViewById(R.id.choosed_plan_txt);
        mChoosedPlanBoleto = (AppCompatTextView) _View.findViewById(R.id.choosed_boleto_txt);
        mMasterImg = (AppCompatImageView) _View.findViewById(R.id.master_img);
        mVisaImg = (AppCompatImageView) _View.findViewById(R.id.visa_img);
        mEloimg = (AppCompatImageView) _View.findViewById(R.id.elo_img);

        mCreditView = (LinearLayout) _View.findViewById(R.id.credit_view);
        mCreditArrow = (AppCompatImageView) _View.findViewById(R.id.credit_arrow);

        mCreditPayTxt = (AppCompatTextView) _View.findViewById(R.id.credit_txt);
        mCreditExpandable = (ExpandableLayout) _View.findViewById(R.id.credit_expandable);
        // Each toggle recomputes the sizes when its own size is zero, then hands its panel, height
        // and arrow to expanClickManager.
        mCreditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCreditExpanSize == 0) {
                    setExpanSizes();
                }
                expanClickManager(mCreditExpandable, mCreditExpanSize, mCreditArrow);
            }
        });

        mBoletoExpandable = (ExpandableLayout) _View.findViewById(R.id.boleto_expandable);
        mBoletoArrow = (AppCompatImageView) _View.findViewById(R.id.boleto_arrow);
        mBoletoPayTxt = (AppCompatTextView) _View.findViewById(R.id.boleto_txt);

        mBoletoView = _View.findViewById(R.id.boleto_view);
        mBoletoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTicketExpanSize == 0) {
                    setExpanSizes();
                }
                expanClickManager(mBoletoExpandable, mTicketExpanSize, mBoletoArrow);
            }
        });

        mGiftExpandable = (ExpandableLayout) _View.findViewById(R.id.gift_expandable);
        mGiftPayTxt = (AppCompatTextView) _View.findViewById(R.id.gift_txt);
        mGiftArrow = (AppCompatImageView) _View.findViewById(R.id.gift_arrow);
        mGiftView = _View.findViewById(R.id.gift_view);
        mGiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGiftExpanSize == 0) {
                    setExpanSizes();
                }
                expanClickManager(mGiftExpandable, mGiftExpanSize, mGiftArrow);
            }
        });
        setActivityObservables();
        setThisObservables();

        canChooseTicket();//aqui decide se mostra o boleto pro usuario ou não

        return _View;
    }

    /**
     * Looks only at the first entry of the user's subscription list. Without a logged user, the
     * exception is printed and the bank-slip panel stays available.
     */
    private void canChooseTicket() {
        try {
            User user = UserManager.getInstance().getUser();
            SubscriptionInfo mainSub = null;
            if (user.getSubscriptionInfo() != null && !user.getSubscriptionInfo().isEmpty()) {
                mainSub = user.getSubscriptionInfo().get(0);
            }
            if (mainSub != null && mainSub.getBankSlipUrl() != null) { //se o usuario ja tem boleto, disable do boleto
                mBoletoView.setClickable(false);
                mBoletoView.setEnabled(false);
            }
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
        }
    }

    /**
     * getDimension returns pixels, so dividing by density gives dp. For example, 600 px at density
     * 2.0 gives 300, and the int cast drops any fraction.
     */
    private void setExpanSizes() {
        mCreditExpanSize = (int) (getResources().getDimension(R.dimen.credit_expan) / getResources().getDisplayMetrics().density);
        mTicketExpanSize = (int) (getResources().getDimension(R.dimen.ticket_expan) / getResources().getDisplayMetrics().density);
        mGiftExpanSize = (int) (getResources().getDimension(R.dimen.gift_expan) / getResources().getDisplayMetrics().density);
        Log.i(TAG, "Ticket Size: " + mTicketExpanSize);
    }

    /**
     * Copies the looked-up address into the form; the number and CEP fields keep what the user
     * typed.
     */
    private void setUpCepResult(@NonNull Address _Resp) {
        mBoletoStreet.setText(_Resp.getStreet());
        mBoletoState.setText(_Resp.getState());
        mBoletoDistrict.setText(_Resp.getDistrict());
        mBoletoCity.setText(_Resp.getCity());
    }

    /**
     * Every observer here uses the view lifecycle owner, so each one stops when the view is
     * destroyed and is registered again on the next onCreateView.
     */
    private void setThisObservables() {
        if (getActivity() != null) {
            mSignUpViewModel.getZipResponse().observe(getViewLifecycleOwner(), new Observer<Address>() {
                @Override
                public void onChanged(Address _Response) {
                    if (_Response != null) {
                        setUpCepResult(_Response);
                    }
                }
            });

            mSignUpViewModel.isUserUpdated().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean _Response) {
                    // After the user update succeeds, the subscribe step runs and the flag is set
                    // back to false. A later observation, such as after the view is recreated,
                    // then sees false and does not subscribe again.
                    if (_Response != null && _Response) {
                        subsBoletoClick();
                        mSignUpViewModel.updateUserFeedback(false);
                    }
                }
            });

            mSignUpViewModel.getShowLoaddefault().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    if (show != null) {
                        // Loading toggles the active button and form, and blocks panel changes
                        // until loading ends.
                        manageLoadingBtn(show);
                        mCanManagePaymentContainers = !show;
                    }
                }
            });
            mSignUpViewModel.getChangePlanResponse().observe(getViewLifecycleOwner(), new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    if (baseResponse != null) {
                        // Result 0 resends the stored mSubRequest with its bank-slip flag; any
                        // other result shows the response message. The stored request is whatever
                        // the last purchase attempt built, and it is still null if none has run.
                        if (baseResponse.getResult() == 0) {
                            mSignUpViewModel.setPaymentRequest(mSubRequest, mIsTicket, getActivity());
                        } else {
                            mSignUpViewModel.setpaymentMsg(baseResponse.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing until some action has set both the active button and the container. True
     * disables the form and shows the loading button; false reverses both.
     */
    private void manageLoadingBtn(boolean mshow) {

        if (mActualClickedBtn != null && mActualContainerChildviews != null) {
            enableDisableView(mActualContainerChildviews, !mshow);
            if (mshow) {
                mActualClickedBtn.showLoadingButton();
            } else {
                mActualClickedBtn.showNormalButton();
            }
        }

    }

    /**
     * Recursively sets enabled on the view and all its descendants. It skips the subtree of the
     * country field, so that field stays disabled after loading ends.
     */
    private void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                if (group.getChildAt(idx).getId() != mBoletoCountry.getId()) {
                    enableDisableView(group.getChildAt(idx), enabled);
                }
            }
        }
    }

    /**
     * Registers two observers: one collapses the open panel when a back-to-full-size event
     * arrives, and the other writes the chosen plan's label into both payment headers.
     */
    private void setActivityObservables() {
        mSignUpViewModel.getBackFullSize().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean back) {
                // Same collapse and frame shrink as navigateAnotherFrag.
                if (back) {
                    if (mOpenedExpan != null && mOpenedExpan.isExpanded()) {
                        mOpenedExpan.collapse(true);
                        mSignUpViewModel.changeFrameSize(mOpenedSpanSize * -1);
                        mOpenedExpan = null;
                    }
                }
            }
        });
        mSignUpViewModel.getChoosedPeriod().observe(getViewLifecycleOwner(), new Observer<SubscriptionPeriod>() {
            @Override
            public void onChanged(SubscriptionPeriod _Period) {
                if (_Period != null && getActivity() != null) {
                    // The capitalised plan name gets one suffix when getDisplays() returns 2 and
                    // another suffix for any other value. The formatted text is bold from
                    // character offset 9 to its end and is set on both the credit and bank-slip
                    // headers.
                    String planName = converFirstLetterUpper(_Period.getSubPlanDescription());
                    if (_Period.getDisplays() == 2) {
                        planName = planName.concat(" B\u00E1sico");
                        SpannableString perState = new SpannableString(getActivity().getResources()
                                .getString(R.string.your_choosed_plan, planName, _Period.getPrice()));
                        perState.setSpan(new StyleSpan(Typeface.BOLD), 9, perState.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mChoosedplanCredit.setText(perState);
                        mChoosedPlanBoleto.setText(perState);
                    } else {
                        planName = planName.concat(" Fam\u00EDlia");
                        SpannableString perState = new SpannableString(getActivity().getResources()
                                .getString(R.string.your_choosed_plan, planName, _Period.getPrice()));
                        perState.setSpan(new StyleSpan(Typeface.BOLD), 9, perState.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mChoosedplanCredit.setText(perState);
                        mChoosedPlanBoleto.setText(perState);
                    }
                }
            }
        });
    }

    /**
     * Uppercases each ASCII letter that starts a word and lowercases the others. For example,
     * "PLANO anual" becomes "Plano Anual"; non-ASCII letters are left as they are.
     */
    private String converFirstLetterUpper(String _Plan) {
        char[] arrayPlan = _Plan.toCharArray();
        for (int idx = 0; idx < _Plan.length(); idx++) {
            // At index 0 the second clause is reached only when the first char is a space, and its
            // != ' ' test then short-circuits before arrayPlan[idx - 1] is read, so index -1 is
            // never accessed.
            if ((idx == 0 && arrayPlan[idx] != ' ') || (arrayPlan[idx] != ' ' && arrayPlan[idx - 1] == ' ')) {
                if (arrayPlan[idx] >= 'a' && arrayPlan[idx] <= 'z') {
                    // convert "a-z"   --->"A-Z"
                    arrayPlan[idx] = (char) (arrayPlan[idx] - 'a' + 'A');
                }
            } else {
                if (arrayPlan[idx] >= 'A' && arrayPlan[idx] <= 'Z')
                    // convert   "A-Z" -->  "a-z"
                    arrayPlan[idx] = (char) (arrayPlan[idx] + 'a' - 'A');
            }
        }
        return new String(arrayPlan);
    }

    /**
     * Rotates the arrow about its center from 0 to 90 degrees on expand, or from 90 back to 0 on
     * collapse, over 500 ms. setFillAfter keeps the final angle once the animation ends.
     */
    private void animateButtonsImages(AppCompatImageView _Image, boolean expand) {
        RotateAnimation _Rotate;
        if (expand) {
            _Rotate = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            _Rotate.setInterpolator(new DecelerateInterpolator());
            _Rotate.setRepeatCount(0);
            _Rotate.setDuration(500);
            _Rotate.setFillEnabled(true);
            _Rotate.setFillAfter(true);
            _Image.setAnimation(_Rotate);
            _Image.startAnimation(_Rotate);
        } else {
            _Rotate = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            _Rotate.setInterpolator(new DecelerateInterpolator());
            _Rotate.setRepeatCount(0);
            _Rotate.setDuration(500);
            _Rotate.setFillEnabled(true);
            _Rotate.setFillAfter(true);
            _Image.setAnimation(_Rotate);
            _Image.startAnimation(_Rotate);
        }

    }

    /**
     * Hides the keyboard, then sets the selected state and the text and arrow color of the header
     * matching the layout: white when selected, black otherwise. Any layout that is neither the
     * credit nor the bank-slip layout is treated as the gift panel.
     */
    private void manageSelectedViews(ExpandableLayout _ExpandLay, boolean isSelected, AppCompatImageView _Image) {
        if (getActivity() != null) {
            KeyBoardManagerUtils.hideKeyboard(getActivity());
        }
        if (_ExpandLay == mCreditExpandable) {
            if (isSelected) {
                mCreditView.setSelected(true);
                mMasterImg.setSelected(true);
                mVisaImg.setSelected(true);
                mEloimg.setSelected(true);
                mCreditPayTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                changeImgColor(ContextCompat.getColor(getActivity(), R.color.white), _Image);
            } else {
                mCreditView.setSelected(false);
                mMasterImg.setSelected(false);
                mVisaImg.setSelected(false);
                mEloimg.setSelected(false);
                mCreditPayTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                changeImgColor(ContextCompat.getColor(getActivity(), R.color.black), _Image);
            }
        } else if (_ExpandLay == mBoletoExpandable) {
            if (isSelected) {
                mBoletoView.setSelected(true);
                mBoletoPayTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                changeImgColor(ContextCompat.getColor(getActivity(), R.color.white), _Image);
            } else {
                mBoletoView.setSelected(false);
                mBoletoPayTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                changeImgColor(ContextCompat.getColor(getActivity(), R.color.black), _Image);
            }
        } else {
            if (isSelected) {
                mGiftView.setSelected(true);
                mGiftPayTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                changeImgColor(ContextCompat.getColor(getActivity(), R.color.white), _Image);
            } else {
                mGiftView.setSelected(false);
                mGiftPayTxt.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                changeImgColor(ContextCompat.getColor(getActivity(), R.color.black), _Image);
            }
        }
    }

    private void changeImgColor(int _ColorCode, AppCompatImageView _Image) {
        Drawable changeColor = _Image.getDrawable();
        // mutate() gives this image its own drawable state, so the color filter does not spread to
        // other views that share the same drawable resource.
        changeColor.mutate().setColorFilter(new PorterDuffColorFilter(_ColorCode, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Toggles one panel while keeping at most one open, and reports the net frame change. Example:
     * credit is open at 300 and boleto is clicked at 500, so sizeChanged is 200; credit collapses,
     * boleto expands, the frame grows by 200 and 500 is recorded. Clicking boleto again gives
     * sizeChanged 500 and shrinks the frame by 500.
     */
    private void expanClickManager(ExpandableLayout _ExpanLay, int frameSize, AppCompatImageView _Img) {
        Log.i(TAG, "ahjdfhsakjlf");
        if (mCanManagePaymentContainers) {
            int sizeChanged;
            if (mOpenedExpan != null && mOpenedExpan != _ExpanLay) {
                sizeChanged = frameSize - mOpenedSpanSize;
            } else {
                sizeChanged = frameSize;
            }
            // The previous panel's header and arrow are reset through mRotatedArrow, which holds
            // the arrow saved when that panel opened.
            if (mOpenedExpan != null && mOpenedExpan != _ExpanLay) {
                manageSelectedViews(mOpenedExpan, false, mRotatedArrow);
                animateButtonsImages(mRotatedArrow, false);
                mOpenedExpan.collapse(true);
            }

            if (_ExpanLay.isExpanded()) {

                manageSelectedViews(_ExpanLay, false, _Img);
                animateButtonsImages(_Img, false);
                _ExpanLay.collapse(true);
                // Closing the open panel gives back its full height, and mOpenedExpan is cleared
                // so the next click starts with no panel open.
                mSignUpViewModel.changeFrameSize(sizeChanged * -1);
                mOpenedExpan = null;
            } else {
                manageSelectedViews(_ExpanLay, true, _Img);
                animateButtonsImages(_Img, true);
                _ExpanLay.expand(true);
                mSignUpViewModel.changeFrameSize(sizeChanged);
                // The full height, not the net change, is recorded, because that is what must be
                // removed when this panel later closes.
                mOpenedSpanSize = frameSize;
                mOpenedExpan = _ExpanLay;
                mRotatedArrow = _Img;
            }
        }

    }

    private void setScreeSize() {
        mSignUpViewModel.getScreenSize().observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, integer);
            }
        });
    }
}
