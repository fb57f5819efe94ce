/*
 * Shows a password-reset form that takes an email or CPF, or a masked phone number when the intent
 * extra asks for it, validates the input and sends it to RetrievePasswordProxy. onCreate has to
 * let verifyInputType pick the input field before setEditorListener runs, because mEditText stays
 * null until then. The button and the keyboard Done key both submit through doForgotten, which
 * disables the form while a request is pending. The proxy is built with this activity, which
 * implements PasswordManager.ForgottenCallback; onForgottenResponse and onForgottenError show the
 * outcome in a Snackbar whose action closes the screen.
 */
package br.com.fennobex.looke.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.fennobex.base.InputValidateUtils;
import br.com.fennobex.framework.video.password.ForgottenResponse;
import br.com.fennobex.framework.video.password.PasswordManager;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.proxy.RetrievePasswordProxy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

public class ForgottenActivity extends AppCompatActivity implements PasswordManager.ForgottenCallback {

    /**
     * Intent extra key whose boolean value, when true, switches the screen to phone mode; a
     * missing key reads as false.
     */
    private static final String IMPUT_TYPE = "imput_type";

    @BindView(R.id.button_forgotten)
    Button mBtnForgotten;

    @BindView(R.id.container_forgotten)
    LinearLayout mContainer;

    @BindView(R.id.input_layout_password)
    TextInputLayout mTextInputLayout;

    @BindView(R.id.input_layout_pass_phone)
    TextInputLayout mPhoneinput;

    @BindView(R.id.txt_label_forgotten)
    TextView mLabelText;

    private RetrievePasswordProxy mRetrievePasswordProxy;

    private InputValidateUtils mInputValidateUtils;

    private EditText mEditText;

    /**
     * Digits-only phone with the 55 prefix, written by isValidPhone and read by doForgotten; it is
     * meaningful only right after isValidPhone returned true.
     */
    private String mPhoneClean;

    /**
     * Chooses phone mode over email/CPF mode; it is set only in onCreate, from the extra.
     */
    private boolean mTelecomLoginType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_retrieve_password);
        // Binding must come before changeImputType, which uses the bound layouts and label.
        ButterKnife.bind(this);

        mInputValidateUtils = new InputValidateUtils();
        mRetrievePasswordProxy = new RetrievePasswordProxy(this);
        Bundle extras = getIntent().getExtras();

        // Only a true extra changes the layout; a false or missing extra keeps the email/CPF
        // input.
        if (extras != null && extras.getBoolean(IMPUT_TYPE)) {
            mTelecomLoginType = extras.getBoolean(IMPUT_TYPE);
            changeImputType();
        }

        verifyInputType();
        setEditorListener();

        mEditText.getHeight();
        mBtnForgotten.getHeight();

        mContainer.getHeight();

        showSoftKeyboard(getWindow().getDecorView());

        // Keeps the window width wrapped to its content and sets the height to half the display,
        // e.g. 960 px on a 1920 px display.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                getWindowManager().getDefaultDisplay().getHeight() / 2);

        ButterKnife.bind(this);
    }

    private void setEditorListener() {
        mEditText.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Treats the keyboard Done action as a submit by calling doForgotten with a null view, which
     * is fine because doForgotten never reads it; other actions return false so default handling
     * runs.
     */
    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mContainer.getRootView(), 0);
                doForgotten(null);
                handled = true;
            }
            return handled;
        }
    };

    /**
     * Picks which EditText becomes mEditText: the masked phone field in phone mode, otherwise the
     * email/CPF field. Every later read of the input goes through this choice.
     */
    private void verifyInputType() {
        if (mTelecomLoginType) {
            mEditText = findViewById(R.id.masked_imput_user);
            putMask();
        } else {
            mEditText = findViewById(R.id.edit_input_email_cpf);
        }
    }

    private void putMask() {
        // The pattern's eleven # slots line up with the 11 characters isValidPhone requires once
        // punctuation is stripped.
        mEditText.addTextChangedListener(MaskEditUtil.mask(mEditText, "(##)#####-####"));
    }


    /**
     * Hides the email/CPF layout, shows the phone layout, and replaces the label with the SMS
     * notice at 16sp.
     */
    private void changeImputType() {
        mTextInputLayout.setVisibility(View.GONE);
        mPhoneinput.setVisibility(View.VISIBLE);
        mLabelText.setTextSize(16);
        mLabelText.setText("Você receberá um SMS com o link para redefinir sua senha.");

    }

    /**
     * Strips the parentheses and the hyphen, requires exactly 11 remaining characters that match
     * Patterns.PHONE, then adds the 55 prefix. For example, "(21)91234-5678" becomes "21912345678"
     * and is stored as "5521912345678". On failure the field keeps the unprefixed digits.
     */
    public boolean isValidPhone(String phone) {
        mPhoneClean = phone.replace("(", "")
                .replace(")", "").replace("-", "");

        if (mPhoneClean.length() == 11 && Patterns.PHONE.matcher(mPhoneClean).matches()) {

            mPhoneClean = "55".concat(mPhoneClean);
            return true;
        }
        return false;
    }

    public void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }


    /**
     * Clears any earlier error, then rejects blank text. Phone mode defers to isValidPhone, which
     * also fills mPhoneClean; in the other mode, either a valid email or a valid CPF passes.
     */
    public boolean validInput() {
        mEditText.setError(null);

        String userEmail = mEditText.getText().toString().trim();

        if (TextUtils.isEmpty(userEmail)) {
            return false;
        } else if (mTelecomLoginType) {
            return isValidPhone(userEmail);
        }

        return mInputValidateUtils.isValidEmail(userEmail) || mInputValidateUtils.isValidCPF(userEmail);
    }

    public void setInputError() {
        mEditText.setError(getString(R.string.invalid_user));
    }

    @OnClick(R.id.button_forgotten)
    public void doForgotten(View view) {
        // Locking before validation disables the button, so a second click cannot start another
        // request. Invalid input unlocks the form and shows the error; valid input sends either
        // the prefixed phone or the trimmed email/CPF.
        lockScreen(true);
        if (!validInput()) {
            lockScreen(false);
            setInputError();
        } else if (mTelecomLoginType) {
            mRetrievePasswordProxy.retrievePassword(mPhoneClean);
        } else {
            mRetrievePasswordProxy.retrievePassword(mEditText.getText().toString().trim());
        }
    }

    /**
     * An indefinite Snackbar stays on screen until its exit action, which finishes the activity.
     */
    public void showMessage(String result) {
        Snackbar snackbar = Snackbar
                .make(mContainer, result, Snackbar.LENGTH_INDEFINITE);

        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        snackbar.setAction(R.string.prompt_exit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        snackbar.show();
    }


    /**
     * Sets the button label to the sending or send prompt together with disabling or enabling both
     * the field and the button.
     */
    public void lockScreen(boolean lock) {
        if (lock){
            mBtnForgotten.setText(getString(R.string.prompt_sending));
            blockScreen();
        }else{
            mBtnForgotten.setText(getString(R.string.prompt_send));
            releaseScreen();
        }
    }

    public void blockScreen(){
        mEditText.setEnabled(false);
        mBtnForgotten.setEnabled(false);
    }

    public void releaseScreen(){
        mEditText.setEnabled(true);
        mBtnForgotten.setEnabled(true);
    }

    @Override
    public void onForgottenResponse(ForgottenResponse forgottenResponse) {

        // Empty text is shown when the response carries no result object.
        String result = "";
        if (forgottenResponse.getForgottenResult() != null) {
            result = forgottenResponse.getForgottenResult().getMessage();
        }

        showMessage(result);
    }

    @Override
    public void onForgottenError(int errorResId) {
     // errorResId must be a string resource id, because it is resolved with getString.
     showMessage(getString(errorResId));
    }
}
