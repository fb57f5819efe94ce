/*
 * Validates a form field's text on demand against rules read from XML attributes. The two- and
 * three-argument constructors read the attributes once. isValid trims the text and runs check,
 * which returns the message resource of the first failing rule, then sets or clears the field
 * error to match. setCanValidateState can switch the whole check off, and isValid then clears the
 * error and passes.
 */
package br.com.fennobex.univer.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.fennobex.base.DocumentValidator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.universal.univer.R;

/**
 * Edit text of the univer forms that checks its own content when asked (isValid) and shows the
 * reason with setError. It reads the ValidatedEditText attributes it shares with the looke field:
 * dataType (email, cep, cpf, date, creditCard, phone, password; anything else only needs text),
 * matchWith (a field in the same screen that must hold the same text, e.g. the password
 * confirmation), minLength, required (true unless set) and validationErrorMessage.
 */
public class ValidatedEdtText extends AppCompatEditText {

    private static final int TYPE_NONE = 0;
    private static final int TYPE_EMAIL = 1;
    private static final int TYPE_CEP = 2;
    private static final int TYPE_CPF = 3;
    private static final int TYPE_DATE = 4;
    /**
     * Values that have no constant here, including 5 and 6, reach the default case of check. Such
     * a field passes once the required, length and match rules hold.
     */
    private static final int TYPE_CREDIT_CARD = 7;
    private static final int TYPE_PHONE = 8;

    private int mDataType = TYPE_NONE;
    private int mMatchWith = View.NO_ID;
    /**
     * -1 means no minimum. Because check tests mMinLength > -1, a value of 0 also imposes nothing.
     */
    private int mMinLength = -1;
    private boolean mRequired = true;
    private int mErrorMessage = R.string.invalid_field;
    /**
     * Only setCanValidateState changes this field; while it is true, every isValid call runs
     * check.
     */
    private boolean mCanValidate = true;

    /**
     * A field built from code keeps the defaults: no type, no match partner, no minimum, required.
     */
    public ValidatedEdtText(Context context) {
        super(context);
    }

    public ValidatedEdtText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ValidatedEdtText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.ValidatedEdtText);
        mDataType = style.getInt(R.styleable.ValidatedEdtText_dataType, TYPE_NONE);
        mMatchWith = style.getResourceId(R.styleable.ValidatedEdtText_matchWith, View.NO_ID);
        mMinLength = style.getInt(R.styleable.ValidatedEdtText_minLength, -1);
        mRequired = style.getBoolean(R.styleable.ValidatedEdtText_required, true);
        mErrorMessage = style.getResourceId(R.styleable.ValidatedEdtText_validationErrorMessage, R.string.invalid_field);
        // The values are copied into fields before the TypedArray is recycled.
        style.recycle();
    }

    /**
     * Checks the current text, shows the error on the field when it fails and clears it otherwise.
     */
    public boolean isValid() {
        if (!mCanValidate) {
            setError(null);
            return true;
        }
        // Every rule sees the trimmed text, so "   " counts as empty and surrounding spaces do not
        // count toward minLength.
        String text = getText() == null ? "" : getText().toString().trim();
        int error = check(text);
        // 0 is the pass code because no string resource id is 0; any other value is looked up as
        // the message.
        setError(error == 0 ? null : getContext().getString(error));
        return error == 0;
    }

    /**
     * Whether the field is checked at all: the state field is only checked for a Brazilian address.
     */
    public void setCanValidateState(boolean canValidate) {
        mCanValidate = canValidate;
    }

    /**
     * The string resource of the first rule the text breaks, or 0 when it passes.
     */
    private int check(String text) {
        // Empty text stops here, so an optional empty field passes without the length, match or
        // type rules.
        if (text.isEmpty()) {
            return mRequired ? R.string.required_field : 0;
        }
        if (mMinLength > -1 && text.length() < mMinLength) {
            return mErrorMessage;
        }
        if (mMatchWith != View.NO_ID) {
            // The search covers the whole window's view tree, not just the parent, so the partner
            // field may sit elsewhere on the screen. A missing or non-text view fails the match.
            View other = getRootView().findViewById(mMatchWith);
            if (!(other instanceof TextView) || !text.equals(((TextView) other).getText().toString().trim())) {
                return mErrorMessage;
            }
        }
        // Formatting signs are dropped before the length checks. For example, "01310-100" leaves 8
        // digits and passes as CEP, and "(11) 98765-4321" leaves 11 digits and passes as a phone.
        String digits = text.replaceAll("[^0-9]", "");
        switch (mDataType) {
            case TYPE_EMAIL:
                return Patterns.EMAIL_ADDRESS.matcher(text).matches() ? 0 : mErrorMessage;
            case TYPE_CEP:
                return digits.length() == 8 ? 0 : mErrorMessage;
            case TYPE_CPF:
                return DocumentValidator.isValidCpf(text) ? 0 : mErrorMessage;
            case TYPE_DATE:
                return isDate(text) ? 0 : mErrorMessage;
            case TYPE_CREDIT_CARD:
                return digits.length() >= 13 && digits.length() <= 19 ? 0 : mErrorMessage;
            case TYPE_PHONE:
                return digits.length() >= 10 && digits.length() <= 11 ? 0 : mErrorMessage;
            default:
                return 0;
        }
    }

    private static boolean isDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        format.setLenient(false);
        try {
            format.parse(text);
            // Non-lenient parsing rejects days like 31/02/2020. parse stops at a valid prefix and
            // ignores the rest, so the length check is what rejects "01/01/2020x" (11 characters)
            // and "1/1/2020" (8 characters).
            return text.length() == 10;
        } catch (ParseException e) {
            return false;
        }
    }
}
