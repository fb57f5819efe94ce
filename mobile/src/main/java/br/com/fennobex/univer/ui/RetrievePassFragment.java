/*
 * Shows a password-recovery form with a single email field and hands the trimmed address to the
 * host activity, which must implement LoginInterface. Pressing Send or the keyboard's Done action
 * hides the keyboard, locks the form, checks the email, and either calls the host's retrievePass
 * or unlocks the form and shows an error. During onCreateView the fragment passes itself to the
 * host as a RetrievePassInterface. When the host calls retrieveFeedback, the form is unlocked
 * again, so after a valid submit it stays locked until that call.
 */
package br.com.fennobex.univer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import br.com.fennobex.base.InputValidateUtils;
import br.com.fennobex.looke.ui.utils.KeyBoardManagerUtils;

import org.universal.univer.R;

public class RetrievePassFragment extends Fragment implements
                                                  RetrievePassInterface {


    private ConstraintLayout mContainer;
    private LoginInterface mParent;
    private AppCompatEditText mEmail;
    private AppCompatButton   mSendBtn;
    private AppCompatTextView mBackTxt;

    private InputValidateUtils mInputValidateUtils;

    private Activity mActivity;

    /**
     * The "my_tag" argument is stored in the bundle but is not read anywhere in this class.
     */
    public static RetrievePassFragment newInstance() {

        RetrievePassFragment myFragment = new RetrievePassFragment();

        Bundle args = new Bundle();
        args.putString("my_tag", "retrieveFragment");
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.retrieve_pass_layout, container, false);
        mInputValidateUtils = new InputValidateUtils();
        mActivity = getActivity();
        mContainer = v.findViewById(R.id.container_layout);
        // Needs mParent, which onAttach sets before onCreateView runs; the container's height
        // comes from the host.
        setLayoutParams();

        // Registering here lets the host reach retrieveFeedback later to unlock the form.
        sendRetrieveInterface();

        mSendBtn = v.findViewById(R.id.send_btn);
        mSendBtn.setOnClickListener(sendListener);

        mEmail = v.findViewById(R.id.email_edt);
        mEmail.setOnEditorActionListener(userEditorActionListener);

        mBackTxt = v.findViewById(R.id.back_txt);
        mBackTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                backClick();
            }
        });

        return v;
    }

    private void sendRetrieveInterface() {
        mParent.setRetrieveInterface(this);
    }

    View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            retrievePass();
        }
    };

    /**
     * The form is locked before validation. Invalid input unlocks it at once and shows the error.
     * Valid input leaves it locked, showing the sending label, until the host calls
     * retrieveFeedback.
     */
    private void retrievePass() {

        KeyBoardManagerUtils.hideKeyboard(mActivity);
        lockScreen(true);
        if (validInput()) {

            mParent.retrievePass(mEmail.getText().toString().trim());
        }
        else {
            lockScreen(false);
            setInputError();
        }
    }

    TextView.OnEditorActionListener userEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only IME_ACTION_DONE submits and returns true to consume the action; any other
            // action returns false so the default editor handling still runs.
            switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                retrievePass();
                return true;
            default:
                return false;
            }
        }
    };


    private boolean validInput() {
        // Clears the previous error first, so a corrected address does not keep a stale error
        // icon.
        mEmail.setError(null);
        String email = mEmail.getText().toString().trim();

        // Empty or whitespace-only text fails here without reaching isValidEmail.
        return !TextUtils.isEmpty(email) && mInputValidateUtils.isValidEmail(
                email);
    }

    private void setInputError() {

        mEmail.setError(getString(R.string.invalid_user));

    }

    private void lockScreen(boolean lock) {

        // Does nothing once no longer added or while being removed, so a late retrieveFeedback
        // from the host doesn't touch the views.
        if (!isAdded() || isRemoving()) {
            return;
        }

        // Locking swaps the button label to the sending text and disables both the field and the
        // button; unlocking restores the send label and re-enables them.
        if (lock) {
            mSendBtn.setText(getString(R.string.prompt_sending));
            blockScreen();
        }
        else {
            mSendBtn.setText(getString(R.string.prompt_send));
            releaseScreen();
        }
    }

    private void  blockScreen() {

        mEmail.setEnabled(false);
        mSendBtn.setEnabled(false);
    }

    private void  releaseScreen() {

        mEmail.setEnabled(true);
        mSendBtn.setEnabled(true);
    }

    private void backClick() {

        mParent.backTxtClick();
    }

    private void setLayoutParams() {
        // Width fills the parent, while the height is whatever pixel value the host reports as the
        // screen height.
        ConstraintLayout.LayoutParams layoutParams =
                new    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        mParent.getScreenHeight());
        mContainer.setLayoutParams(layoutParams);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws when the host context does not implement LoginInterface, since every click path
        // calls through mParent.
        if (!(context instanceof LoginInterface)) {
            throw new RuntimeException("Activity must implement " +
                                                       "ClaroNavigationView");
        }

        mParent = (LoginInterface) context;
    }

    /**
     * Called by the host when its recovery request has finished.
     */
    @Override
    public void retrieveFeedback() {

        lockScreen(false);

    }
}
