/*
 * Shows the login form inside LoginActivity: an email field with suggestions from device accounts,
 * a password field, and links for sign-up, forgotten password and back. Each user action is
 * forwarded to the host through LoginInterface. onAttach stores the host and registers this
 * fragment with it, which must happen before onCreateView because setLayoutParams reads the host's
 * screen height. loginClick checks the email, puts the button into its busy state and asks the
 * host to log in; the host later calls setLoginButtonNormalState to restore it.
 */
package br.com.fennobex.univer.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.looke.ui.utils.KeyBoardManagerUtils;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.universal.univer.R;

public class LoginFragment extends Fragment implements LoginFragmentInterface {


    private ConstraintLayout mContainer;
    private AppCompatButton mLoginButton;
    private AutoCompleteTextView mEmail;
    private AppCompatEditText mPassword;
    private AppCompatTextView mTextForgottenPassword;
    private AppCompatTextView mNotSignedTxt;
    private AppCompatTextView mBackTxt;
    private LoginInterface mParent;
    private Activity mActivity;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        // The "loginFragment" tag stored here is what keeps LoginActivity.loadFragment from adding
        // this fragment to the back stack.
        args.putString(LoginActivity.FRAGMENT_TAG, "loginFragment");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.new_login_univer, container, false);
        mContainer = (ConstraintLayout) view.findViewById(R.id.parent_container);
        // Sets the root container's height to the host's full screen height in pixels.
        setLayoutParams();
        mEmail = (AutoCompleteTextView) view.findViewById(R.id.email_edt);
        mNotSignedTxt = (AppCompatTextView) view.findViewById(R.id.not_signup);
        SpannableString ss = new SpannableString(mNotSignedTxt.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                signUpClick();
            }
        };
        // The clickable part runs from character 27 to the end of the not_signup text, so that
        // string must be at least 27 characters long. Tapping the span calls signUpClick.
        ss.setSpan(clickableSpan, 27, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNotSignedTxt.setText(ss);
        // The ClickableSpan only receives taps when LinkMovementMethod is set.
        mNotSignedTxt.setMovementMethod(LinkMovementMethod.getInstance());
        mLoginButton = (AppCompatButton) view.findViewById(R.id.enter_btn);
        mLoginButton.setOnClickListener(sendBtnlistener);
        // Account names that match the email pattern become autocomplete suggestions. The HashSet
        // drops duplicates and leaves their order unspecified.
        Account[] accounts = AccountManager.get(mActivity).getAccounts();
        Set<String> emailSet = new HashSet<>();
        for (Account account : accounts) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                emailSet.add(account.name);
            }
        }
        ArrayList<String> arrayList = new ArrayList<>(emailSet);
        mEmail.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_dropdown_item_1line, arrayList));
        mPassword = (AppCompatEditText) view.findViewById(R.id.pass_edt);
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action submits the form like the button does; other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginClick();
                    return true;
                }
                return false;
            }
        });
        mTextForgottenPassword = (AppCompatTextView) view.findViewById(R.id.forgot_txt);
        mTextForgottenPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgottenPasswordView();
            }
        });
        // Debug builds prefill both fields from string resources.
        if (DebugLog.isDebuggable()) {
            mEmail.setText(R.string.fast_login_email);
            mPassword.setText(R.string.fast_login_pw);
        }
        mBackTxt = (AppCompatTextView) view.findViewById(R.id.back_txt);
        mBackTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });
        return view;
    }

    private void backClick() {
        mParent.backTxtClick();
    }

    private void setLayoutParams() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mParent.getScreenHeight());
        mContainer.setLayoutParams(params);

    }

    public void showForgottenPasswordView() {
        mParent.loadForgotFragment();
    }

    /**
     * Created along with the instance, so it already exists when onCreateView attaches it to the
     * button.
     */
    View.OnClickListener sendBtnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loginClick();
        }
    };

    /**
     * Null or empty text fails before the pattern is tested.
     */
    private boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void signUpClick() {
        mParent.signUpClick();
    }

    /**
     * Always hides the keyboard first. A valid email puts the button into its busy state and
     * passes email and password, as typed, to the host. An invalid email only shows a short
     * snackbar and leaves the button enabled.
     */
    public void loginClick() {
        KeyBoardManagerUtils.hideKeyboard(mActivity);
        final String email = mEmail.getText().toString();
        final String pass = mPassword.getText().toString();
        if (isValidEmail(email)) {
            setLoginButtonLoggingState();
            mParent.loginClick(email, pass);
        } else {
            mParent.showMessage(getResources().getString(R.string.invalid_email), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void setLoginButtonLoggingState() {
        mLoginButton.setText(R.string.progress_login);
        mLoginButton.setEnabled(false);
    }

    @Override
    public void setLoginButtonNormalState() {
        // Runs on the UI thread, so the host may call it from login or join-domain callbacks on
        // any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoginButton.setText(R.string.enter);
                mLoginButton.setEnabled(true);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This Activity is used for the account lookup, the suggestion adapter, hiding the
        // keyboard and posting to the UI thread.
        mActivity = getActivity();
        // The host must implement LoginInterface; otherwise attaching throws.
        if (context instanceof LoginInterface) {
            mParent = (LoginInterface) context;
            mParent.setChildInterface(this);
        } else {
            throw new RuntimeException("Activity must implement ClaroNavigationView");
        }
    }

}
