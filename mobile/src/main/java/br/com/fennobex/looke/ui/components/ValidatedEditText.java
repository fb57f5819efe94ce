/*
 * An auto-complete text field that checks its own text when it loses focus. Its rules come from
 * XML attributes: a required flag, minimum and maximum length, a data type, a mask, the id of a
 * view to match, and the id of a TextInputLayout that shows errors. The attribute constructor
 * reads these and installs the date picker, the match listener, the mask watcher and the length
 * filter. onFocusChanged runs check() on blur, then forwards the event to the extra focus
 * listeners. check() stores the outcome in mIsValid and routes any message through setError.
 * isValid() re-runs check() so callers always get a fresh result.
 */
package br.com.fennobex.looke.ui.components;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.Spinner;

import br.com.fennobex.base.DocumentValidator;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.helpers.Mask;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ValidatedEditText extends AutoCompleteTextView {

    private int mMinLength;
    private int mMaxLength;
    /**
     * String resource id looked up in LookeApplication.StringsDictionary; -1 when the attribute is
     * absent.
     */
    private int mValidationErrorMessage;

    /**
     * Ordinals follow the integer the layout attribute supplies, e.g. 3 maps to CPF. check() tests
     * only STATE, CPF and EMAIL; DATE changes input handling in the constructor instead.
     */
    public enum DataType {
        NONE, EMAIL, CEP, CPF, DATE, FULLDATE, FULLNAME, CREDITCARD, PHONE,
        PASSWORD, STATE
    }

    private DataType mDataType;

    private boolean mIsRequired;
    private String mMask;
    private boolean mIsValid = true;

    private Context mContext;

    /**
     * View ids; -1 means unset and disables the match check or the TextInputLayout error path.
     */
    private int mMatchWith;
    private int mInputLayoutId;

    /**
     * Filled by setupMatch and setupDateInput and invoked from onFocusChanged after check(). Both
     * constructors create it so the loop there always has a list.
     */
    private ArrayList<OnFocusChangeListener> mOnFocusChangedListeners;

    private Spinner spinner1;

    private Spinner  spinner2, spinner3;

    private String  vlrSpinner;

    private int mPassIdError;

    public ValidatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        mOnFocusChangedListeners = new ArrayList<>();

        // Attributes are read by position, so each index used below must follow the declared order
        // of the ValidatedEditText styleable.
        TypedArray style = context.obtainStyledAttributes(attrs,
                R.styleable.ValidatedEditText);

        mIsRequired = style.getBoolean(6, false);
        // Resolved by name at runtime; getIdentifier yields 0 when no such string exists.
        mPassIdError = this.getResources().getIdentifier("password_space_error", "string", context.getPackageName());

        mValidationErrorMessage = style.getResourceId(7, -1);
        mMatchWith = style.getResourceId(3, -1);
        mInputLayoutId = style.getResourceId(1, -1);
        mMinLength = style.getInt(5, -1);
        mMaxLength = style.getInt(4, -1);

        int dataTypeIndex = style.getInt(0, 0);
        if (dataTypeIndex >= 0 && dataTypeIndex < DataType.values().length)
            mDataType = DataType.values()[dataTypeIndex];

        if (mDataType == DataType.DATE)
            setupDateInput();

        if (mMatchWith > -1)
            setupMatch();

        mMask = style.getString(2);
        if (mMask != null)
            setupMask();

        // LengthFilter caps the raw character count. The minimum-length test uses the overridden
        // length(), which counts trimmed text.
        if (mMaxLength > -1)
            setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(mMaxLength) });
    }

    /**
     * Reads no XML attributes. The defaults leave only the required-free, type-free path of
     * check() and the background-drawable error display.
     */
    public ValidatedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mOnFocusChangedListeners = new ArrayList<>();
        mDataType = DataType.NONE;
        mInputLayoutId = -1;
        mMatchWith = -1;
    }

    public boolean isValid() {
        check();
        return mIsValid;
    }

    /**
     * Steps run in a fixed order: required, minimum length, data type, match. The first two return
     * early with their own message. Example: with a minimum of 8, the text "  abc  " trims to
     * length 3 and shows min_length_error formatted with 8.
     */
    protected void check() {

        mIsValid = true;

        // Spaces-only text passes this untrimmed test but counts as length 0 in the next one.
        if (mIsRequired && getText().toString().equals("")) {
            mIsValid = false;
            // With no configured message the field becomes invalid without showing any error.
            if (mValidationErrorMessage != -1)
                setError(LookeApplication.StringsDictionary.get(mValidationErrorMessage));
            return;
        }

        if (mMinLength > -1 && length() < mMinLength) {
            mIsValid = false;
            String error = LookeApplication.StringsDictionary.get(R.string.min_length_error);
            setError(String.format(error, mMinLength));
            return;
        }

        // NONE, CEP, DATE and the other unlisted types keep mIsValid true here.
        switch (mDataType) {
            case STATE:
                mIsValid = isStateValid();
                break;
            case CPF:
                mIsValid = isValidCPF();
                break;
            case EMAIL:
                mIsValid = isValidEmail();
                break;
        }

        if (mIsValid && mMatchWith > -1) {
            // Passes only when the found view is another ValidatedEditText holding exactly the
            // same untrimmed text.
            View matchView = getRootView().findViewById(mMatchWith);
            mIsValid = matchView instanceof ValidatedEditText
                    && ((ValidatedEditText) matchView).getText().toString().equals(getText().toString());
        }

        if (!mIsValid)
            setError(LookeApplication.StringsDictionary.get(mValidationErrorMessage));
        else
            setError(null);
    }

    /**
     * Upper-cases the input and compares it exactly against each entry of the state array, so "sp"
     * passes if the array holds "SP".
     */
    private boolean isStateValid() {
        String[] states = getResources().getStringArray(R.array.state_array_autocomplete);
        boolean contains = false;
        String text = getText().toString().toUpperCase();
        for (String state: states) {
            if (text.equals(state)) {
                contains = true;
            }
        }
        return contains;
    }

    private boolean isValidEmail() {
        String email = getText().toString();
        if (StringUtils.isEmpty(email))
            return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Leading or trailing spaces fail and switch the message to the password_space_error resource.
     */
    private boolean isValidPassword() {
        String password = getText().toString();
        if (StringUtils.isEmpty(password))
            return false;

        if (password.startsWith(" ") || password.endsWith(" ")) {
            password.trim();
            mValidationErrorMessage = mPassIdError;
            return false;
        }

        return true;
    }

    @Override
    public int length() {
        // Trimmed count; the minimum-length check in check() relies on it.
        return getText().toString().trim().length();
    }

    private boolean isValidCPF() {
        return DocumentValidator.isValidCpf(getText().toString());
    }

    private void setupMask() {
        // Mask.insert supplies a text watcher that applies the mMask pattern to this field as the
        // user types.
        addTextChangedListener(Mask.insert(mMask, this));
    }

    /**
     * On blur, compares this text with the matched view looked up in the Activity. Any failure is
     * caught and treated as a mismatch: a context that is not an Activity, an id not found, or a
     * view of another type.
     */
    private void setupMatch() {

        mOnFocusChangedListeners.add(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    try {
                        ValidatedEditText editTextConfirmatinPass = (ValidatedEditText) ((Activity) getContext())
                                .findViewById(mMatchWith);
                        String passConfirmedText = editTextConfirmatinPass
                                .getText().toString();

                        if (!passConfirmedText.equals(getText().toString())) {
                            mIsValid = false;
                            setError(LookeApplication.StringsDictionary.get(mValidationErrorMessage));
                        } else {
                            setError(null);
                        }
                    } catch (Exception ex) {
                        mIsValid = false;
                        setError(LookeApplication.StringsDictionary.get(mValidationErrorMessage));
                    }
                }

            }
        });
    }

    /**
     * Unwraps nested ContextWrappers until an Activity is found; returns null when the chain has
     * none.
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    @Override
    public void setError(CharSequence error) {
        // Shows the error on the TextInputLayout in the hosting Activity. If that lookup or cast
        // throws, the id is cleared and the call repeats once through the drawable branch with the
        // configured message.
        if (mInputLayoutId > -1) {
            try {
                TextInputLayout inputLayout = ((TextInputLayout) scanForActivity(
                        getContext()).findViewById(mInputLayoutId));
                inputLayout.setError(error);
            }
            catch (Exception exception) {
                mInputLayoutId = -1;
                setError(LookeApplication.StringsDictionary.get(mValidationErrorMessage));
            }
        } else {
            // A null error restores the normal background; any message switches to the error
            // shape.
            int errorResource = error == null ? R.drawable.shape_input_text
                    : R.drawable.shape_input_text_error;
            setBackgroundDrawable(mContext.getResources().getDrawable(
                    errorResource));
            super.setError(error);
        }
    }

    private void setupDateInput() {
        // A null key listener blocks typing, so text only arrives from the picker.
        setKeyListener(null);

        mOnFocusChangedListeners.add(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Activity activity;

                    activity = scanForActivity(getContext());
                    if (activity == null)
                        return;

                    DatePickerFragment datePicker = new DatePickerFragment();
                    datePicker.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // DatePicker months start at 0, so day 5 and month 0 give "05/01/"
                            // followed by the year.
                            setText(String.format("%02d/%02d/%d", day, month+1, year));
                        }
                    });


                    datePicker.show(activity.getFragmentManager(), "datePicker");

                }
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        // check() runs before the listeners, so on blur the match listener's error replaces
        // check()'s result. The state is read from hasFocus() rather than the focused argument.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (!hasFocus())
            check();

        for (OnFocusChangeListener onFocusChangeListener : mOnFocusChangedListeners) {
            onFocusChangeListener.onFocusChange(this, hasFocus());
        }
    }
}
