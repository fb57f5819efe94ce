/*
 * Shows the logged-in user's account screen, with personal data, plan status and the latest
 * payment, and lets the user change their email, password and personal details through inline
 * forms. onCreate binds the views, wires the click handlers, turns on the full-screen loading
 * state and registers the LiveData observers on MyAccountViewModel before starting three loads.
 * Results come back through those observers, which store the user in UserLocalCache and redraw the
 * read-only texts from that cache. Each update form builds a SignUpRequest for the view model, and
 * mActualLoading records which button shows the spinner. Plan, payment and renewal changes open
 * SignUpActivity with a boolean extra and finish this screen with RESULT_OK.
 */
package br.com.fennobex.univer.ui.myAccount;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.model.Country;
import br.com.fennobex.framework.video.signup.Address;
import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;
import br.com.fennobex.framework.video.subscription.SubscriptionInfoPaymentResponse;
import br.com.fennobex.framework.video.subscription.SubscriptionInfoPaymentResult;
import br.com.fennobex.framework.video.subscription.funcodedetail.FuncodeDetail;
import br.com.fennobex.looke.MainLookeApplication;
import br.com.fennobex.looke.ui.utils.KeyBoardManagerUtils;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.example.myloadingbutton.MyLoadingButton;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.neovisionaries.i18n.CountryCode;

import org.universal.univer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as the listener for the gift SimpleDialogFragment, so that dialog's buttons arrive in
 * the three ISimpleDialogListener callbacks at the end of the class.
 */
public class MyFullAccountActivity extends AppCompatActivity implements ISimpleDialogListener {

    private static final String TAG = MyFullAccountActivity.class.getSimpleName();

    //Get user personal items
    private AppCompatTextView mUserName, mName, mCep, mBirth, mCountry,
            mCpf, mStreet, mComp, mDistrict, mCityState, mUserTitle, mGenderTxt;

    //Get plan items
    private AppCompatTextView mChangePlan, mPlanName, mPeriodName, mNextPayName, mValueName;

    //Get payment items
    private AppCompatTextView mChangePay, mAquiredName, mPayMethodName, mValidateLabel, mValidationName,
            mStatusName, mValuePayName;

    /**
     * Toggle links for the email and personal editors. Whether an editor is open is read back from
     * the link's displayed text (edit or cancel string), not from a separate flag.
     */
    private AppCompatTextView mEditPersonal, mEditUsername;

    /**
     * Each save button assigns itself to mActualLoading before loading starts, so its own spinner
     * replaces the full-screen one.
     */
    private MyLoadingButton mSavePersonal, mSaveUserName, mSavePass;

    private ConstraintLayout mPersoContainer, mParentContainer;
    private RelativeLayout mSignUpContainer, mChangePassContainer;

    private AppCompatImageView mChangeDownArrow;

    //Change email and password fields
    private LinearLayout mUserNameContainer, mEditPassContainer;
    private ValidatedEdtText mNewEmailEdt, mNewPassEdt, mConfirmPassEdt;

    //change personal info fields
    private ValidatedEdtText mNameEdt, mCpfEdt, mbirthEdt, mStateEdt,
            mStreetEdt, mCityEdt, mNumberEdt, mDistrictEdt, mCepEdt;
    private RadioGroup mGenderGroup;
    private RadioButton mRbMale, mRbFemale;

    private CountryCodePicker mCountryEdt;

    private AppCompatTextView mCancelChangePassTxt;

    private MyAccountViewModel mAccountViewModel;

    /**
     * Compared with CountryCode.getNumeric() of the picker's country to decide whether the CEP
     * field is shown, address fields are filled and state validation is on.
     */
    private static final int ISO_BRASIL_CODE = 76;

    private List<Country> mCountriesList;

    private int mShortAnimationDuration;

    private Snackbar mySnackbar;

    /**
     * mActualLoading is the button whose spinner stands for the request in flight. When it is
     * null, mMainLoading is used. manageLoadingViews(false) resets it to null.
     */
    private MyLoadingButton mActualLoading, mRenewAccountButton;

    private ProgressBar mMainLoading, mPayHistoryLoading;
    private Button mDuplicateButton;
    private Group mPaymentTicketGroup;

    private FrameLayout mFooterFrame;
    private NestedScrollView mScrollContainer;
    private DialogFragment mFunCodeDialog;

    /**
     * Dirty flag for the personal form. It is set by a country pick or by any field that passes
     * managePersonalValues, and personalUpdate sends a request only while it is true, clearing it
     * after sending.
     */
    private boolean mPersoUpdateNotEmpty;
    private TextView mStatusWarningMessage;
    private AppCompatTextView mStatusPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_full_account_layout);

        mScrollContainer = findViewById(R.id.scroll_container);
        mScrollContainer.setVerticalScrollBarEnabled(false);

        mFooterFrame = findViewById(R.id.bottom_frame);

        mSaveUserName = findViewById(R.id.save_username);
        // All three save buttons follow the same pattern: run the update, then hide the soft
        // keyboard so the snackbar and the result are visible.
        mSaveUserName.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                emailUpdate();
                KeyBoardManagerUtils.hideKeyboard(MyFullAccountActivity.this);
            }
        });

        mSavePersonal = findViewById(R.id.save_personal);
        mSavePersonal.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                personalUpdate();
                KeyBoardManagerUtils.hideKeyboard(MyFullAccountActivity.this);
            }
        });

        mSavePass = findViewById(R.id.save_pass);
        mSavePass.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                passUpdate();
                KeyBoardManagerUtils.hideKeyboard(MyFullAccountActivity.this);
            }
        });

        // These binders must run before the observers and loads below.
        // subsCriptionInfoPaymentManager uses mChangePay from bindPaymentTexts, and updatePlanInfo
        // uses mRenewAccountButton from bindPlanTexts.
        bindEditUserName();
        bindEditPersonal();
        bindEditPass();
        bindPlanTexts();
        bindPaymentTexts();
        bindFooterFrame();

        mMainLoading = findViewById(R.id.loaded_start);
        mMainLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this,
                R.color.colorProgressBar), PorterDuff.Mode.SRC_IN);

        mCancelChangePassTxt = findViewById(R.id.cancel_change_pass);
        mChangeDownArrow = findViewById(R.id.down_arrow_pass);

        mEditPassContainer = findViewById(R.id.change_container);

        mChangePassContainer = findViewById(R.id.change_pass_container);
        // Opens or closes the password editor. A visible down arrow means the editor is closed, so
        // the click fades in the cancel text and the form and fades out the arrow. Otherwise it
        // does the reverse. The arrow only becomes GONE when its fade-out ends.
        mChangePassContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardManagerUtils.hideKeyboard(MyFullAccountActivity.this);
                if(mChangeDownArrow.getVisibility() == View.VISIBLE) {
                    crossFadeView(mCancelChangePassTxt,mChangeDownArrow);
                    crossFadeView(mEditPassContainer, null);
                }else{
                    crossFadeView(mChangeDownArrow,mCancelChangePassTxt);
                    crossFadeView(null, mEditPassContainer);
                }
            }
        });

        // The view model is scoped to this activity, so its LiveData values outlive configuration
        // changes and are delivered again to the new observers.
        mAccountViewModel = ViewModelProviders.of(this).get(MyAccountViewModel.class);

        mParentContainer = findViewById(R.id.parent_container);

        // Retrieve and cache the system's default "short" animation time.
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);

        mSignUpContainer = findViewById(R.id.personal_container_texts);
        mPersoContainer = findViewById(R.id.change_perso_container);
        mUserNameContainer = findViewById(R.id.change_username_container);

        mEditUsername = findViewById(R.id.edit_username);
        mEditUsername.setPaintFlags(mEditUsername.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mEditUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardManagerUtils.hideKeyboard(MyFullAccountActivity.this);
                // If the link currently reads the edit string, the email editor is closed. It is
                // then opened and the link switches to cancel. Otherwise the container fades out
                // and the link goes back to edit.
                if(mEditUsername.getText().toString().equals(getResources().getString(R.string.underline_edit))) {
                    mEditUsername.setText(Html.fromHtml(getResources().getString(R.string.underline_cancel)));
                    crossFadeView(mUserNameContainer, null);
                }else{
                    mEditUsername.setText(Html.fromHtml(getResources().getString(R.string.underline_edit)));
                    crossFadeView(null, mUserNameContainer);
                }
            }
        });
        mEditPersonal = findViewById(R.id.edit_signup);
        mEditPersonal.setPaintFlags(mEditPersonal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mEditPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardManagerUtils.hideKeyboard(MyFullAccountActivity.this);
                // Same toggle for the personal editor, except that the form and the read-only
                // texts swap places instead of the form only appearing and disappearing.
                if(mEditPersonal.getText().toString().equals(getResources().getString(R.string.underline_edit))) {
                    mEditPersonal.setText(Html.fromHtml(getResources().getString(R.string.underline_cancel)));
                    crossFadeView(mPersoContainer, mSignUpContainer);
                }else{
                    mEditPersonal.setText(Html.fromHtml(getResources().getString(R.string.underline_edit)));
                    crossFadeView(mSignUpContainer, mPersoContainer);
                }
            }
        });

        // The read-only text views have to be bound before any observer calls updatePersonalInfo.
        bindPersonalTexts();

        // mActualLoading is still null here, so this shows the full-screen mMainLoading and
        // disables the whole view tree until a response or error observer ends loading.
        manageLoadingViews(true, mParentContainer);

        setThisObservables();

        // Three independent loads: user data, which drives getUserResponse; payment info, which
        // drives getSubsInfoPaymentResponse; and signature history, whose result is not observed
        // in this class.
        mAccountViewModel.checkUserData();
        subsCriptionInfoPaymentManager();
        mAccountViewModel.getSignatureHistoryListMethod();
    }

    /**
     * Keeps the change-payment link disabled until payment info arrives (updatePaymentInfo) or an
     * error id arrives; both turn it back on.
     */
    private void subsCriptionInfoPaymentManager(){
        mChangePay.setEnabled(false);
        mAccountViewModel.getSubscriptionInfoPayment();
    }

    /**
     * Places HistoricAndGiftFragment in the footer frame under its TAG. replace() discards any
     * fragment already in that container.
     */
    private void bindFooterFrame(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        HistoricAndGiftFragment historicFragment = HistoricAndGiftFragment.newInstance();
        transaction.replace(mFooterFrame.getId(), historicFragment, HistoricAndGiftFragment.TAG);
        transaction.commit();
    }

    private void setThisObservables(){
        // The error flag is reset to false right after handling. The observer ignores false, so
        // resetting stops the same error from being handled again when the value is redelivered.
        mAccountViewModel.getZipError().observe(MyFullAccountActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean res) {
                if(res != null && res){
                    manageLoadingViews(false, mParentContainer);
                    mAccountViewModel.setZipError(false);
                }
            }
        });

        // When a user update fails, the read-only texts are redrawn from the cached user so they
        // show the stored values again. The flag is then reset as above.
        mAccountViewModel.getErrorUpdateUserInfo().observe(MyFullAccountActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean res) {
                if(res != null && res){
                    updatePersonalInfo();
                    updatePlanInfo();
                    mAccountViewModel.setErrorUpdateUserInfo(false);
                }
            }
        });

        // Merges the response into a User: it uses the response's user or, if there is none, the
        // current UserManager user, and copies the subscription list onto it. The user is saved to
        // UserLocalCache before the UI update because updatePersonalInfo and updatePlanInfo read
        // from that cache. setUserLive then refills the edit form through onUserChanged.
        mAccountViewModel.getUserResponse().observe(MyFullAccountActivity.this, new Observer<GetUserSubscriptionResponse>() {
            @Override
            public void onChanged(@Nullable GetUserSubscriptionResponse getUserSubscriptionResponse) {
                if(getUserSubscriptionResponse != null){
                    manageLoadingViews(false, mParentContainer);
                    User user = null;
                    try {
                        //Get the object
                        if(getUserSubscriptionResponse.getUserSubscriptionResult().getUser() != null)
                            user = getUserSubscriptionResponse.getUserSubscriptionResult().getUser();
                        else
                            user = UserManager.getInstance().getUser();

                        //Update it
                        user.setSubscriptionInfo(getUserSubscriptionResponse.getUserSubscriptionResult().getSubscriptionInfoList());
                        if(getUserSubscriptionResponse.getUserSubscriptionResult().getUser() != null) {
                            user.setPlanId(getUserSubscriptionResponse.getUserSubscriptionResult().getUser().getPlanId());
                            user.setRegisterNotCompleted(getUserSubscriptionResponse.getUserSubscriptionResult().getUser().isRegisterNotCompleted());
                        }

                        UserLocalCache userLocalCache = new UserLocalCache(MainLookeApplication.getInstance());
                        userLocalCache.saveUserImediate(user);

                        //Update the UI
                        updatePersonalInfo();
                        updatePlanInfo();

                        mAccountViewModel.setUserLive(user);
                    } catch (UserNotLoggedException e) {
                        Log.e(TAG, "onUserSubscriptionResponse: " + e.getMessage());
                    }
                }
            }
        });

        // An error id also stops the payment loader and re-enables the change-payment link,
        // because payment info may never arrive after a failure.
        mAccountViewModel.getErrorId().observe(MyFullAccountActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer id) {
                if(id != null){
                    manageLoadingViews(false, mParentContainer);
                    if(mPayHistoryLoading.getVisibility() == View.VISIBLE)
                        mPayHistoryLoading.setVisibility(View.GONE);
                    mChangePay.setEnabled(true);
                    showMessage(id, Snackbar.LENGTH_SHORT);
                }
            }
        });

        // Unlike the error-id path, this leaves mPayHistoryLoading and mChangePay as they are.
        mAccountViewModel.getErrorMsg().observe(MyFullAccountActivity.this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                if(msg != null){
                    manageLoadingViews(false, mParentContainer);
                    showMessage(msg, Snackbar.LENGTH_SHORT);
                }
            }
        });

        // A CEP lookup result stops loading and fills street, district, city and state in the edit
        // form.
        mAccountViewModel.getZipResponse().observe(MyFullAccountActivity.this, new Observer<Address>() {
            @Override
            public void onChanged(@Nullable Address address) {
                if(address != null){
                    manageLoadingViews(false, mParentContainer);
                    setUpCepResult(address);
                }
            }
        });

        mAccountViewModel.getSubsInfoPaymentResponse().observe(MyFullAccountActivity.this, new Observer<SubscriptionInfoPaymentResponse>() {
            @Override
            public void onChanged(@Nullable SubscriptionInfoPaymentResponse subscriptionInfoPaymentResponse) {
                if(subscriptionInfoPaymentResponse != null)
                    updatePaymentInfo(subscriptionInfoPaymentResponse);
            }
        });

        mAccountViewModel.getFunCodeDetails().observe(MyFullAccountActivity.this, new Observer<FuncodeDetail>() {
            @Override
            public void onChanged(@Nullable FuncodeDetail details) {
                if(details != null)
                    buildGiftDialog(details);
            }
        });

        mAccountViewModel.getUserLive().observe(MyFullAccountActivity.this, (User user) -> onUserChanged(user));
    }

    /**
     * Fills the personal edit form from the user. Address fields are filled only when the picker's
     * country is Brazil (numeric 76) and are cleared otherwise. For example, picker "BR" gives
     * getNumeric() 76, so zipCode, number, city, district and state are copied. Any other country
     * gives empty fields and a hidden CEP.
     */
    private void onUserChanged(User user) {
        CountryCode selectedCountry =
                CountryCode.getByAlpha2Code(mCountryEdt.getSelectedCountryNameCode());
        manageAddressFields(selectedCountry.getNumeric());
        boolean isBrazilian = ISO_BRASIL_CODE == selectedCountry.getNumeric();
        mNameEdt.setText(String.format(Locale.getDefault(), "%s %s",
                user.getFirstName(), user.getLastName()));
        mCpfEdt.setText("");mCpfEdt.setText(user.document);
        String birthday = user.getBirthday() != null ?
                convertDateToString(user.getBirthday()) : "";
        mbirthEdt.setText("");mbirthEdt.setText(birthday);
        mCepEdt.setText(isBrazilian ? user.zipCode : "");
        mNumberEdt.setText(isBrazilian ? user.addressNumber : "");
        mCityEdt.setText(isBrazilian ? user.addressCity : "");
        mDistrictEdt.setText(isBrazilian ? user.addressDistrict : "");
        mStateEdt.setText(isBrazilian ? user.addressState : "");
        String gender = user.getGender();
        // "F" checks the female button and "M" checks the male one. Any other value, including
        // null, leaves both unchecked.
        mRbFemale.setChecked("F".equals(gender));
        mRbMale.setChecked("M".equals(gender));
    }

    /**
     * Only the search action starts loading and sends the CEP lookup, whose result or error comes
     * back through the zip observers.
     */
    private boolean onZipCodeEditorAction(int actionId){
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            // The CEP lookup uses the personal save button's spinner. The result or error arrives
            // in the zip observers.
            mActualLoading = mSavePersonal;
            manageLoadingViews(true, mParentContainer);
            KeyBoardManagerUtils.hideKeyboard(MyFullAccountActivity.this);
            mAccountViewModel.makeCepRequest(mCepEdt.getText().toString());
            return true;
        }

        // Returning false for other actions leaves them to the field's default handling.
        return false;
    }

    private void bindPersonalTexts(){
        mUserName = findViewById(R.id.username_txt);
        mName = findViewById(R.id.name_txt);
        mCep = findViewById(R.id.cep_txt);
        mBirth = findViewById(R.id.birth_txt);
        mCpf = findViewById(R.id.cpf_txt);
        mCountry = findViewById(R.id.country_txt);
        mStreet = findViewById(R.id.street_txt);
        mComp = findViewById(R.id.compl_txt);
        mDistrict = findViewById(R.id.district_txt);
        mCityState = findViewById(R.id.city_state_txt);
        mGenderTxt = findViewById(R.id.sex_txt);
    }

    /**
     * Redraws the read-only texts from the cached user and syncs the country picker. Worked
     * example: a 30-character first name is cut to its first 20 characters plus "..", giving 22
     * characters. A 25-character name is kept whole. The title keeps its previous text when the
     * name is null or empty.
     */
    private void updatePersonalInfo(){
        UserLocalCache cache = new UserLocalCache(this);
        User thisUser = cache.getCachedUser();
        String nameTruncated = thisUser.firstName;

        if(nameTruncated != null){
            if(nameTruncated.length() > 25)
                nameTruncated = nameTruncated.substring(0, 20).concat("..");
        }

        if(nameTruncated != null && !nameTruncated.isEmpty())
            mUserTitle.setText(nameTruncated);
        mUserName.setText(thisUser.email);
        mName.setText(nameTruncated);
        mCep.setText(thisUser.zipCode);
        mCpf.setText(thisUser.document);
        // convertDateToString returns "" for a null birthday, so the field is cleared rather than
        // failing.
        mBirth.setText(convertDateToString(thisUser.birthday));
        mGenderTxt.setText(getgenderText(thisUser.gender));

        mCountry.setText(getCountry(thisUser.countryCode));

        String fullStreet = getFullStreet(thisUser.address, thisUser.addressNumber);

        mStreet.setText(fullStreet);

        String districtTruncated = thisUser.addressDistrict;

        if(districtTruncated != null) {
            // Districts longer than 24 characters keep their first 23 plus "..". For example, 30
            // characters become 25.
            if(districtTruncated.length() > 24)
                districtTruncated = thisUser.addressDistrict.substring(0, 23).concat("..");
        }

        if(districtTruncated != null)
            mDistrict.setText(districtTruncated);

        mCityState.setText(getCityState(thisUser.addressCity, thisUser.addressState));

        // getByCode with an int looks up by numeric code. For an unknown code it returns null and
        // the picker keeps its current country.
        CountryCode countryCode = CountryCode.getByCode(thisUser.countryCode);

        if(countryCode != null)
            mCountryEdt.setCountryForNameCode(countryCode.getAlpha2());

        // Address-field visibility follows the picker's actual selection, which may differ from
        // the user's stored country when that code was unknown.
        manageAddressFields(CountryCode.getByAlpha2Code(mCountryEdt
                .getSelectedCountryNameCode()).getNumeric());

        // The listener is replaced each time this method runs. Any pick marks the personal form
        // dirty and refills it through onUserChanged for the new country. If no user is logged in,
        // it throws instead of continuing.
        mCountryEdt.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener(){

            @Override
            public void onCountrySelected() {
                mPersoUpdateNotEmpty = true;
                CountryCode selectedCountry =
                        CountryCode.getByAlpha2Code(mCountryEdt.getSelectedCountryNameCode());
                manageAddressFields(selectedCountry.getNumeric());
                if(selectedCountry.getNumeric() == ISO_BRASIL_CODE) {
                    mStateEdt.setCanValidateState(true);
                }else {
                    mStateEdt.setCanValidateState(false);
                }
                try {
                    onUserChanged(UserManager.getInstance().getUser());
                } catch (
                        UserNotLoggedException e) {
                    throw new RuntimeException("User must be logged");
                }
            }
        });

        // Once a document is shown, the CPF field is locked for editing.
        if(!mCpf.getText().toString().isEmpty())
            cantChangeDocument();
    }

    /**
     * Brazil turns on state validation and shows the CEP field. Any other country turns validation
     * off and hides the CEP field.
     */
    private void manageAddressFields(int numeric) {
        if(numeric == ISO_BRASIL_CODE) {
            mStateEdt.setCanValidateState(true);
            mCepEdt.setVisibility(View.VISIBLE);
        }else {
            mStateEdt.setCanValidateState(false);
            mCepEdt.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the CPF field non-focusable so it cannot be typed into, shows the cached document, and
     * turns a tap into a warning dialog.
     */
    private void cantChangeDocument(){
        UserLocalCache cache = new UserLocalCache(this);
        User thisUser = cache.getCachedUser();
        mCpfEdt.setFocusable(false);
        mCpfEdt.setText(thisUser.document);
        mCpfEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buildDialog(SweetAlertDialog.WARNING_TYPE);
            }
        });

    }

    /**
     * The type selects the alert style. The text is always the cant_change_cpf message, and OK
     * dismisses the dialog with its animation.
     */
    private void buildDialog(int type){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, type);
        sweetAlertDialog.setContentText(getResources().getString(R.string.cant_change_cpf))
                .setConfirmText(getResources().getString(com.fennobex.data.R.string.ok))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Same alert as buildDialog but with caller-supplied text. It is used for the ticket due-date
     * warning.
     */
    private void buildTicketAlertDialog(int type, String msg){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, type);
        sweetAlertDialog.setContentText(msg)
                .setConfirmText(getResources().getString(com.fennobex.data.R.string.ok))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Returns the "active until" notice only for an Active or Pending subscription whose type is
     * Cancelled and that has a next payment date. Example: Active, Cancelled and a known next date
     * give active_until with that date as dd/MM/yyyy. Every other case returns "".
     */
    private String getStatusWarningMessage(SubscriptionInfo.Status status, SubscriptionInfo.SubscriptionType subscriptionType, Date nextPaymentDate){
        if((SubscriptionInfo.Status.Active.equals(status) || SubscriptionInfo.Status.Pending.equals(status))
                && SubscriptionInfo.SubscriptionType.Cancelled.equals(subscriptionType)
                && nextPaymentDate != null){
            return getString(R.string.active_until, convertDateToString(nextPaymentDate));
        }
        return "";
    }

    /**
     * Maps status and type to a label. For example, CancelledByPayment with a Blocked type gives
     * cancelled, CancelledByPayment with any other type gives suspended, and CancelledByUser, or
     * Active with a Cancelled type, gives interrupted. Anything outside the outer condition, such
     * as Active with a non-cancelled type, gives active.
     */
    private String getSubscriptionStatus(SubscriptionInfo.Status status, SubscriptionInfo.SubscriptionType subscriptionType) {
        if(SubscriptionInfo.SubscriptionType.Cancelled.equals(subscriptionType) ||
                SubscriptionInfo.Status.CancelledByPayment.equals(status) ||
                SubscriptionInfo.Status.CancelledByUser.equals(status)){
            if(SubscriptionInfo.SubscriptionType.Blocked.equals(subscriptionType)) {
                return getString(R.string.cancelled);
            } else if (SubscriptionInfo.Status.CancelledByPayment.equals(status)) {
                return getString(R.string.suspended);
            } else if (SubscriptionInfo.Status.CancelledByUser.equals(status) || SubscriptionInfo.SubscriptionType.Cancelled.equals(subscriptionType)) {
                return getString(R.string.interrupted);
            } else if ((SubscriptionInfo.Status.Active.equals(status) || SubscriptionInfo.Status.Pending.equals(status))
                        && SubscriptionInfo.SubscriptionType.Cancelled.equals(subscriptionType)){
                    return getString(R.string.interrupted);
            }
        }
        return getResources().getString(R.string.active);
    }

    /**
     * Uses only the first entry of the cached subscription list. With no entries, it hides the
     * plan and payment change links and leaves the other plan texts untouched.
     */
    private void updatePlanInfo() {
        UserLocalCache cache = new UserLocalCache(this);
        User thisUser = cache.getCachedUser();
        SubscriptionInfo subscriptionInfo;
        if (thisUser.getSubscriptionInfo() == null || thisUser.getSubscriptionInfo().isEmpty()) {
            subscriptionInfo = null;
        } else {
            subscriptionInfo = thisUser.getSubscriptionInfo().get(0);
        }

        if(subscriptionInfo != null){
            // The status labels need both status and type. If either is missing, the plan shows
            // inactive and the warning text is left as it was.
            if(subscriptionInfo.getStatus() != null && subscriptionInfo.getSubscriptionType() != null) {
                mStatusPlan.setText(getSubscriptionStatus(subscriptionInfo.getStatus(), subscriptionInfo.getSubscriptionType()));
                mStatusWarningMessage.setText(getStatusWarningMessage(subscriptionInfo.getStatus(), subscriptionInfo.getSubscriptionType(), subscriptionInfo.getNextPaymentDate()));
            } else {
                mStatusPlan.setText(getResources().getString(R.string.inactive));
            }

            // Change plan is offered only to subscribers, and renew only to cancelled users. This
            // overrides the initial renew visibility set in bindPlanTexts.
            mChangePlan.setVisibility(thisUser.isSubscriber() ? View.VISIBLE:View.GONE);
            mRenewAccountButton.setVisibility(thisUser.isCancelled() ? View.VISIBLE : View.GONE);
            mPlanName.setText(subscriptionInfo.getPlanName());

            // A null sub-plan name leaves the period text as it was instead of clearing it.
            if (subscriptionInfo.getSubPlanName() != null)
                mPeriodName.setText(subscriptionInfo.getSubPlanName());

            // Next payment date and price are written only for Active or Pending subscriptions
            // with a known type. The price is formatted through the any_price string.
            if((subscriptionInfo.getStatus() != null && subscriptionInfo.getSubscriptionType() != null) &&
                    (subscriptionInfo.getStatus() == SubscriptionInfo.Status.Active || subscriptionInfo.getStatus() == SubscriptionInfo.Status.Pending)
                    && (subscriptionInfo.getSubscriptionType() != SubscriptionInfo.SubscriptionType.Cancelled
                    || subscriptionInfo.getSubscriptionType() != SubscriptionInfo.SubscriptionType.Blocked)
            ){

                if (subscriptionInfo.getNextPaymentDate() != null)
                    mNextPayName.setText(convertDateToString(subscriptionInfo.getNextPaymentDate()));

                mValueName.setText(getResources().getString(R.string.any_price, subscriptionInfo.getPrice()));

            }
        } else {
            mChangePlan.setVisibility(View.GONE);
            mChangePay.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the payment loader and re-enables the change-payment link first. Each field is then
     * written only when its value is present (positive order id and value, non-null strings), so
     * missing values leave the layout's defaults.
     */
    private void updatePaymentInfo(SubscriptionInfoPaymentResponse subscriptionInfoPaymentResponse){
        mPayHistoryLoading.setVisibility(View.GONE);
        mChangePay.setEnabled(true);

        if(subscriptionInfoPaymentResponse.getSubscriptionInfoPaymentResult() != null){
            SubscriptionInfoPaymentResult result = subscriptionInfoPaymentResponse.getSubscriptionInfoPaymentResult();

            if(result.getOrderId() > 0) {
                mAquiredName.setText(String.valueOf(result.getOrderId()));
            }

            if(result.getPaymentMethodName() != null) {
                mPayMethodName.setText(result.getPaymentMethodName());
            }

            // The due date is shown, and its alert raised, only for a subscriber who has not
            // cancelled.
            if(result.getDueDate() != null && UserManager.getInstance().isSubscriber() && !UserManager.getInstance().isCancelled()) {
                mValidationName.setText(convertDateToString(result.getDueDate()));
                manageTicketDateAlert(result.getDueDate());
            }

            if(result.getStatusString() != null){
                mStatusName.setText(result.getStatusString());
            }

            if(result.getValue() > 0){
                mValuePayName.setText(getResources().getString(R.string.any_price, result.getValue()));
            }

            // The duplicate button appears when the status string equals "pago" (ignoring case)
            // and the due date is already past. In that case the validity label and date are
            // hidden. Otherwise the button stays hidden.
            boolean isPayed = result.getDueDate() != null && "pago".equalsIgnoreCase(result.getStatusString());
            if(isPayed && result.getDueDate() != null && result.getDueDate().getTime() < Calendar.getInstance().getTimeInMillis()){
                mDuplicateButton.setVisibility(View.VISIBLE);
                mValidateLabel.setVisibility(View.GONE);
                mValidationName.setVisibility(View.GONE);
            } else {
                mDuplicateButton.setVisibility(View.GONE);
            }

            // The ticket group uses the same condition as the due-date display: a due date, a
            // subscriber, and not cancelled.
            boolean isTicketsAvailable = result.getDueDate() != null && UserManager.getInstance().isSubscriber() && !UserManager.getInstance().isCancelled();
            mPaymentTicketGroup.setVisibility(isTicketsAvailable ? View.VISIBLE:View.GONE);
        }
    }

    /**
     * Warns only while the due date is still ahead. The remaining milliseconds are converted to
     * whole days with truncation, so 36 hours show as 1 day and 20 hours as 0. The alert appears
     * each time payment info arrives with a future date.
     */
    private void manageTicketDateAlert(Date validationDate){
        DateUtils dateUtils = new DateUtils();
        Date actualDate = dateUtils.getCurrentDate();

        if(validationDate.getTime() - actualDate.getTime() > 0){
            long diff = validationDate.getTime() - actualDate.getTime();
            buildTicketAlertDialog(SweetAlertDialog.WARNING_TYPE,
                    getResources().getString(R.string.expi_ticket_msg,
                            TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)));
        }

    }

    /**
     * The second parameter receives the address number from updatePersonalInfo. A street over 20
     * characters keeps its first 18 plus "..", and the number is added after ", ". Example: "Rua
     * A" and "10" give "Rua A, 10". A missing street gives "" even when a number is present.
     */
    private String getFullStreet(String street, String address){
        String fullStreet;
        if(street != null && street.length() > 0){

            if(street.length() > 20) {
                fullStreet = street.substring(0, 18).concat("..");
            }else {
                fullStreet = street;
            }
            if(address != null && address.length() > 0)
                fullStreet = fullStreet.concat(", ").concat(address);
        }else {
            fullStreet = "";
        }
        return fullStreet;
    }

    /**
     * Truncates the city like the street (over 20 characters becomes 18 plus "..") and joins it to
     * the state with " - ". Example: "Campinas" and "SP" give "Campinas - SP". With only one part
     * present, that part is returned alone, and with neither, "".
     */
    private String getCityState(String city, String state){
        String fullCityState = "";
        if(city != null && city.length() > 0){
            if(city.length() > 20) {
                fullCityState = city.substring(0, 18).concat("..");
            }else {
                fullCityState = city;
            }
        }else {
            fullCityState = "";
        }

        if(state == null || state.length() <= 0){
            state = "";
        }

        if(fullCityState.length() > 0 && state.length() > 0)
            fullCityState = fullCityState.concat(" - ").concat(state);
        else if(state.length() > 0)
            fullCityState = state;
        else if(fullCityState.length() > 0)
            fullCityState = fullCityState;
        else
            fullCityState = "";
        return fullCityState;
    }

    /**
     * Formats as day/month/year in the default locale. A null date yields "", which the callers
     * rely on for empty fields.
     */
    private String convertDateToString(Date dateToConvert) {
        if (dateToConvert != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            return sdf.format(dateToConvert);
        }
        return "";
    }

    /**
     * Turns a numeric country code into its display name in the device language by way of its
     * alpha-2 code. Zero, negative and unknown codes give "".
     */
    private String getCountry(int countryCode){
        if(countryCode > 0) {
            CountryCode countryCode1 = CountryCode.getByCode(countryCode);
            if(countryCode1 != null) {
                Locale locale = new Locale("", countryCode1.getAlpha2());
                return locale.getDisplayCountry();
            }
        }

        return "";
    }

    /**
     * Only "M" and "F" map to labels. Null and any other value show nothing.
     */
    private String getgenderText(String gender){
        if(gender != null){
            if(gender.equals("M"))
                return getResources().getString(R.string.male);
            else if(gender.equals("F"))
                return getResources().getString(R.string.female);
            else
                return "";
        }else {
            return "";
        }
    }

    private void bindPlanTexts(){
        mStatusWarningMessage = findViewById(R.id.statusWarningTextView);
        mStatusPlan = findViewById(R.id.sign_status_name);
        mChangePlan = findViewById(R.id.change_plan);
        mChangePlan.setOnClickListener(view -> startChangePlanActivity());
        mRenewAccountButton = findViewById(R.id.renewSignatureButton);
        // Initial renew visibility comes from UserManager's subscriber state. updatePlanInfo later
        // resets it from isCancelled once the user is loaded.
        mRenewAccountButton.setVisibility(UserManager.getInstance().isSubscriber() ? View.GONE:View.VISIBLE);
        mRenewAccountButton.setMyButtonClickListener(() -> startRenewSubscriptionActivity());
        mPlanName = findViewById(R.id.plan_name_txt);
        mPeriodName = findViewById(R.id.period_name_txt);
        mNextPayName = findViewById(R.id.next_pay_name_txt);
        mValueName = findViewById(R.id.value_name_txt);
    }

    /**
     * The renew, change-plan and change-payment actions all open SignUpActivity with their own
     * boolean extra. RESULT_OK is set before finishing so the caller learns this screen closed
     * because of an action.
     */
    private void startRenewSubscriptionActivity(){
        setResult(Activity.RESULT_OK);
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("partial_signup", true);
        startActivity(intent);
        finish();
    }

    private void startChangePlanActivity(){
        setResult(Activity.RESULT_OK);
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("change_plan", true);
        startActivity(intent);
        finish();
    }

    private void bindPaymentTexts(){
        mPaymentTicketGroup = findViewById(R.id.paymentTicketGroup);
        // Hidden until payment info confirms a due date for an active subscriber.
        mPaymentTicketGroup.setVisibility(View.GONE);

        mDuplicateButton = findViewById(R.id.duplicateButton);
        mDuplicateButton.setOnClickListener(this::printPaymentTicket);

        mChangePay = findViewById(R.id.change_pay);
        mChangePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(Activity.RESULT_OK);
                Intent intent = new Intent(MyFullAccountActivity.this, SignUpActivity.class);
                intent.putExtra("change_payment", true);
                startActivity(intent);
                finish();
            }
        });

        mAquiredName = findViewById(R.id.id_name_txt);
        mPayMethodName = findViewById(R.id.pay_method_name_txt);
        mValidateLabel = findViewById(R.id.validate_txt);
        mValidationName = findViewById(R.id.validate_name_txt);
        mStatusName = findViewById(R.id.status_name_txt);
        mValuePayName = findViewById(R.id.value_pay_name_txt);

        mPayHistoryLoading = findViewById(R.id.pay_history_loading);
        mPayHistoryLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this,
                R.color.colorProgressBar), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Sends the personal form only if the scan found something to send, or if the country was
     * changed. With nothing to send, loading stops at once. After sending, the spinner stays on
     * until an observer ends loading, and RESULT_OK is recorded for the caller.
     */
    private void personalUpdate(){
        mActualLoading = mSavePersonal;
        manageLoadingViews(true, mParentContainer);
        SignUpRequest request = checkChildViews(mPersoContainer);
        if(mPersoUpdateNotEmpty){
            mAccountViewModel.setUpdateUserRequest(request);
            setResult(Activity.RESULT_OK);
            mPersoUpdateNotEmpty = false;
        }else{
            manageLoadingViews(false, mParentContainer);
        }
    }

    /**
     * Only direct children of the container are visited, and each child's id is passed to
     * managePersonalValues. A field nested deeper is skipped unless an id it shares is matched on
     * a direct child.
     */
    private SignUpRequest checkChildViews(View rootView){
        SignUpRequest request = new SignUpRequest();
        if(rootView instanceof ViewGroup){
            for(int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++){
                View childView = ((ViewGroup) rootView).getChildAt(i);
                request = managePersonalValues(request, childView.getId());
            }
        }
        return request;
    }



    /**
     * Copies one field into the request when it is non-empty and passes its own validation, and
     * marks the form dirty. The country is always copied but does not mark the form dirty by
     * itself. For gender, any checked button other than female_radio becomes "M".
     */
    private SignUpRequest managePersonalValues(SignUpRequest request, int id){
        switch (id){
            case R.id.name_edt:
                if(!mNameEdt.getText().toString().isEmpty() && mNameEdt.isValid()) {
                    request.firstName = mNameEdt.getText().toString();
                    mPersoUpdateNotEmpty = true;
                }
                break;
            case R.id.cpf_edt:
                if(!mCpfEdt.getText().toString().isEmpty() && mCpfEdt.isValid()) {
                    request.document = mCpfEdt.getText().toString();
                    mPersoUpdateNotEmpty = true;
                }
                break;
            case R.id.birth_edt:
                if(!mbirthEdt.getText().toString().isEmpty() && mbirthEdt.isValid()) {
                    request.birthday = mbirthEdt.getText().toString();
                    mPersoUpdateNotEmpty = true;
                }
                break;
            case R.id.country_edt:
                CountryCode countryCode = CountryCode
                        .getByAlpha2Code(mCountryEdt.getSelectedCountryNameCode());
                request.countryCode = countryCode.getNumeric();
                break;
            case R.id.state_edt:
                if(!mStateEdt.getText().toString().isEmpty() && mStateEdt.isValid()) {
                    request.addressState = mStateEdt.getText().toString();
                    mPersoUpdateNotEmpty = true;
                }
                break;
            case R.id.street_edt:
                if(!mStreetEdt.getText().toString().isEmpty() && mStreetEdt.isValid()) {
                    request.address = mStreetEdt.getText().toString();
                    mPersoUpdateNotEmpty = true;
                }
                break;
            case R.id.city_edt:
                if(!mCityEdt.getText().toString().isEmpty() && mCityEdt.isValid()) {
                    request.addressCity = mCityEdt.getText().toString();
                    mPersoUpdateNotEmpty = true;
                }
                break;
            case R.id.gender_group:
                for ( int i = 0; i < mGenderGroup.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) mGenderGroup.getChildAt(i);
                    if(rb.isChecked()) {
                        if(rb.getId() == R.id.female_radio)
                            request.gender = "F";
                        else
                            request.gender = "M";
                        mPersoUpdateNotEmpty = true;
                    }
                }
                break;
            case R.id.number_edt:
                if(!mNumberEdt.getText().toString().isEmpty() && mNumberEdt.isValid()) {
                    request.addressNumber = mNumberEdt.getText().toString();
                    mPersoUpdateNotEmpty = true;
                }
                break;
            case R.id.district_edt:
                if(!mDistrictEdt.getText().toString().isEmpty() && mDistrictEdt.isValid()) {
                    request.addressDistrict = mDistrictEdt.getText().toString();
                    mPersoUpdateNotEmpty = true;
                }
                break;
            case R.id.cep_edt:
                if(!mCepEdt.getText().toString().isEmpty() && mCepEdt.isValid()) {
                    request.zip = mCepEdt.getText().toString();
                    mPersoUpdateNotEmpty = true;
                }
                break;
            default:
        }
        return request;
    }

    private void bindEditUserName(){
        mUserTitle = findViewById(R.id.user_title);
        mNewEmailEdt = findViewById(R.id.new_email_edt);
    }

    private void bindEditPersonal(){
        mNameEdt = findViewById(R.id.name_edt);
        mCpfEdt = findViewById(R.id.cpf_edt);
        mbirthEdt = findViewById(R.id.birth_edt);
        mCountryEdt = findViewById(R.id.country_edt);
        mStateEdt = findViewById(R.id.state_edt);
        mStreetEdt = findViewById(R.id.street_edt);
        mCityEdt = findViewById(R.id.city_edt);
        mCepEdt = findViewById(R.id.cep_edt);
        mCepEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return onZipCodeEditorAction(actionId);
            }
        });
        mNumberEdt = findViewById(R.id.number_edt);
        mDistrictEdt = findViewById(R.id.district_edt);
        mGenderGroup = findViewById(R.id.gender_group);
        mRbFemale = findViewById(R.id.female_radio);
        mRbMale = findViewById(R.id.male_radio);
    }

    private void bindEditPass(){
        mNewPassEdt = findViewById(R.id.new_pass);
        mConfirmPassEdt = findViewById(R.id.confirm_pass);
    }

    /**
     * The request carries only the new user name. When the field fails validation, loading stops
     * immediately and nothing is sent.
     */
    private void emailUpdate(){
        mActualLoading = mSaveUserName;
        manageLoadingViews(true, mParentContainer);

        if(mNewEmailEdt.isValid()) {

            SignUpRequest request = new SignUpRequest();
            request.userName = mNewEmailEdt.getText().toString();

            mAccountViewModel.setUpdateUserRequest(request);
        }else {
            manageLoadingViews(false, mParentContainer);
        }
    }

    /**
     * Both fields must be valid, but only the new password goes into the request. The confirmation
     * field is checked only through its own isValid.
     */
    private void passUpdate(){
        mActualLoading = mSavePass;
        manageLoadingViews(true, mParentContainer);

        if(mNewPassEdt.isValid() && mConfirmPassEdt.isValid()) {
            SignUpRequest request = new SignUpRequest();
            request.password = mNewPassEdt.getText().toString();

            mAccountViewModel.setUpdateUserRequest(request);
        }else {
            manageLoadingViews(false, mParentContainer);
        }
    }

    /**
     * Fills the address parts returned by the CEP lookup. Number and CEP are not changed.
     */
    private void setUpCepResult(Address cepData){
        mStreetEdt.setText(cepData.getStreet());
        mDistrictEdt.setText(cepData.getDistrict());
        mCityEdt.setText(cepData.getCity());
        mStateEdt.setText(cepData.getState());
    }

    /**
     * Enables or disables the view and its whole subtree and toggles the spinner. The spinner step
     * runs at every level of the recursion. When a button-driven load ends, the root call resets
     * the button and sets mActualLoading to null, and the child calls then also hide mMainLoading.
     */
    private void manageLoadingViews(boolean useLoading, View rootView){
        rootView.setEnabled(!useLoading);

        if(useLoading) {
            if (mActualLoading != null)
                mActualLoading.showLoadingButton();
            else
                mMainLoading.setVisibility(View.VISIBLE);
        } else {
            if (mActualLoading != null) {
                mActualLoading.showNormalButton();
                mActualLoading = null;
            }else{
                mMainLoading.setVisibility(View.GONE);
            }
        }

        if(rootView instanceof ViewGroup){
            for(int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++){
                View childView = ((ViewGroup) rootView).getChildAt(i);
                if(childView.getId() != mMainLoading.getId() || childView.getId() != mChangePay.getId())
                    manageLoadingViews(useLoading, childView);
            }
        }
    }

    /**
     * Locks the three editor toggles while a fade-in runs, so a second tap cannot start a
     * conflicting animation.
     */
    private void managerEditTriggers(boolean lock){
        mChangePassContainer.setClickable(!lock);
        mEditUsername.setClickable(!lock);
        mEditPersonal.setClickable(!lock);
    }

    /**
     * Either view may be null to fade in only or out only. The incoming view starts fully
     * transparent but VISIBLE, and the edit toggles are locked until its fade ends. The outgoing
     * view becomes GONE only when its fade-out ends, so visibility checks during the animation
     * still see it as visible.
     */
    private void crossFadeView(View fadeIn, View fadeOut){
        if(fadeIn != null) {
            // Set the content view to 0% opacity but visible, so that it is visible
            // (but fully transparent) during the animation.
            fadeIn.setAlpha(0f);
            fadeIn.setVisibility(View.VISIBLE);

            // Animate the content view to 100% opacity, and clear any animation
            // listener set on the view.
            fadeIn.animate()
                    .alpha(1f)
                    .setDuration(mShortAnimationDuration)
                    .setListener(null)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            managerEditTriggers(true);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            managerEditTriggers(false);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
        }

        if(fadeOut != null) {
            // Animate the loading view to 0% opacity. After the animation ends,
            // set its visibility to GONE as an optimization step (it won't
            // participate in layout passes, etc.)
            fadeOut.animate()
                    .alpha(0f)
                    .setDuration(mShortAnimationDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            fadeOut.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * The message is chosen in this order: a plan with a positive value gives gift_notifie_plan
     * with name and value; otherwise a non-empty name, with " - " and the description appended
     * when present; otherwise "". The dialog reference is kept so the button callbacks can dismiss
     * it.
     */
    private void buildGiftDialog(FuncodeDetail funCodeDetail){
        String title = getString(R.string.bank_pre_paid_card);

        String message;
        if(funCodeDetail.getSubPlanValue() > 0){
            message = getString(R.string.gift_notifie_plan,
                    funCodeDetail.getSubPlanName(),
                    funCodeDetail.getSubPlanValue());
        } else if(funCodeDetail.getName() != null && !funCodeDetail.getName().isEmpty()){
            message = funCodeDetail.getName();
            if(funCodeDetail.getDisplayDescription() != null && !funCodeDetail.getDisplayDescription().isEmpty())
                message = message.concat(" - ").concat(funCodeDetail.getDisplayDescription());
        }else{
            message = "";
        }

        mFunCodeDialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(getString(R.string.proceed))
                .setNegativeButtonText(getString(R.string.simply_cancel))
                .show();
        mFunCodeDialog.setCancelable(true);
    }

    /**
     * Negative and neutral both close the gift dialog and clear the view model's gift loading
     * state.
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {
        mFunCodeDialog.dismiss();
        mAccountViewModel.setGiftLoading(false);
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
        mFunCodeDialog.dismiss();
        mAccountViewModel.setGiftLoading(false);
    }

    /**
     * The positive button hands the gift to the view model without dismissing the dialog here.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        mAccountViewModel.useGiftManager();
    }

    /**
     * Dismisses any earlier snackbar so only one message shows at a time, then shows a new one on
     * the scroll container with an accent background.
     */
    private void showMessage(String message, int lenght){
        if(mySnackbar != null)
            mySnackbar.dismiss();

        mySnackbar = Snackbar
                .make(mScrollContainer, message, lenght);
        mySnackbar.setActionTextColor(Color.WHITE);

        View snackbarView = mySnackbar.getView();

        snackbarView.setBackgroundColor(ContextCompat.getColor(this,
                R.color.colorAccent));

        mySnackbar.show();
    }

    private void showMessage(int idRes, int lenght){
        if(mySnackbar != null)
            mySnackbar.dismiss();

        mySnackbar = Snackbar
                .make(mScrollContainer, getResources().getString(idRes), lenght);
        mySnackbar.setActionTextColor(Color.WHITE);

        View snackbarView = mySnackbar.getView();

        snackbarView.setBackgroundColor(ContextCompat.getColor(this,
                R.color.colorAccent));

        mySnackbar.show();
    }

    /**
     * A result with request code 1 and RESULT_OK closes this screen as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "Passou activityResult");
        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * Opens the first subscription's bank slip URL as a PDF viewer intent, but only if some
     * installed app can handle it. With no subscription, no URL or no handler, nothing happens. If
     * no user is logged in, the exception is only printed.
     */
    public void printPaymentTicket(View view){
        try {
            User user = UserManager.getInstance().getUser();
            SubscriptionInfo subscriptionInfo;
            if(user.getSubscriptionInfo() == null || user.getSubscriptionInfo().isEmpty()){
                subscriptionInfo = null;
            }else {
                subscriptionInfo = user.getSubscriptionInfo().get(0);
            }

            if(subscriptionInfo != null) {
                String bankSlipUrl = subscriptionInfo.getBankSlipUrl();
                if (bankSlipUrl != null && !bankSlipUrl.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(bankSlipUrl), "application/pdf");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
        }
    }
}
