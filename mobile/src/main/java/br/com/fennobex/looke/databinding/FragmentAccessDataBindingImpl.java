/*
 * Keeps the access-data sign-up screen (email, confirm email, password, confirm password and a
 * continue button) in step with a SignUpModel in both directions. Setters and model change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and touches only the views whose inputs changed. Text the user types flows back
 * through four InverseBindingListener fields that write into signUpModel.accessData, while the
 * continue button forwards clicks to the handler through a reused OnClickListenerImpl. The
 * dirty-bit word is the shared state, and every read or write of it happens inside
 * synchronized(this).
 */
package br.com.fennobex.looke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract;

public class FragmentAccessDataBindingImpl extends FragmentAccessDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag: the title text view lands in slot 6 of the
     * bindings array, which matches the TextView passed last to the super constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_access_data, 6);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mHandlerNavigateToNextClickAndroidViewViewOnClickListener;

    /**
     * mapBindings scans root into an array of 7 views (slots 0 to 6), which the private
     * constructor then unpacks by index.
     */
    public FragmentAccessDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccessDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is later claimed by
        // updateRegistration for the SignUpModel. Each bindings[i] cast must match the view type
        // at that slot, or a ClassCastException follows.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[2]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[4]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[1]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // The six tagged views have their tags cleared once mapping is done; the title view, found
        // by id, is left as it is.
        this.btnContinue.setTag(null);
        this.etConfirmEmail.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the model text, wires the
        // click listener and attaches the text watchers.
        invalidateAll();
    }

    /**
     * Sets only the 0x4 bit, yet the 0x5 and 0x6 masks in executeBindings both include it, so
     * every block runs on a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains. The field starts as all ones and is narrowed to
     * 0x4 by the constructor's invalidateAll. After executeBindings zeroes it, this returns false
     * until a setter or a model change sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by id to its typed setter, using the same ids the setters pass to
     * notifyPropertyChanged. Any other id leaves state untouched and returns false, and a value of
     * the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setSignUpModel((SignUpModel) variable);
        }
        else if (3 == variableId) {
            setHandler((SignUpBaseContract.SignUpBaseViewPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignUpModel(@Nullable SignUpModel SignUpModel) {
        // Registering the model at local field 0 makes its change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, SignUpModel);
        this.mSignUpModel = SignUpModel;
        synchronized(this) {
            // Bit 0x1 selects the text-copying block in executeBindings (mask 0x5) but not the
            // listener block (mask 0x6).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable SignUpBaseContract.SignUpBaseViewPage Handler) {
        // Unlike the model, the handler is not registered for change observation. It is only
        // stored and flagged with 0x2, which reruns just the click-listener block.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only local field 0, the SignUpModel, is observed, so any other local field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpModel((SignUpModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 marks the model dirty and returns true. A change reported for any other
     * property id is ignored, so the edit texts are not refreshed for it.
     */
    private boolean onChangeSignUpModel(SignUpModel SignUpModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setHandler alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the button
     * listener is reset, while 0x2 & 0x5 and 0x2 & 0x4 are zero, so the text fields and watchers
     * are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signUpModelAccessDataEmailConfirmation = null;
        java.lang.String signUpModelAccessDataPassword = null;
        java.lang.String signUpModelAccessDataEmail = null;
        java.lang.String signUpModelAccessDataPasswordConfirmation = null;
        // The fields are read once into locals, so the whole pass works on one model and one
        // handler even if a setter replaces them meanwhile.
        SignUpModel signUpModel = mSignUpModel;
        SignUpBaseContract.SignUpBaseViewPage handler = mHandler;
        br.com.fennobex.looke.models.SignUpModel.AccessData signUpModelAccessData = null;
        OnClickListenerImpl handlerNavigateToNextClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model or a null accessData leaves all four strings null, and those nulls
                // are then written into the edit texts.
                if (signUpModel != null) {
                    // read signUpModel.accessData
                    signUpModelAccessData = signUpModel.accessData;
                }


                if (signUpModelAccessData != null) {
                    // read signUpModel.accessData.password
                    signUpModelAccessDataPassword = signUpModelAccessData.password;
                    // read signUpModel.accessData.email
                    signUpModelAccessDataEmail = signUpModelAccessData.email;
                    // read signUpModel.accessData.emailConfirmation
                    signUpModelAccessDataEmailConfirmation = signUpModelAccessData.emailConfirmation;
                    // read signUpModel.accessData.passwordConfirmation
                    signUpModelAccessDataPasswordConfirmation = signUpModelAccessData.passwordConfirmation;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // read handler
                if (handler != null) {
                    // read handler::navigateToNextClick, reusing the cached listener
                    if (mHandlerNavigateToNextClickAndroidViewViewOnClickListener == null) {
                        // The listener object is created lazily on the first non-null handler and
                        // then kept for the life of this binding, only re-pointed on later passes.
                        mHandlerNavigateToNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // This branch only runs for a non-null handler. With a null handler the local
                    // stays null, so the button's click listener is cleared below.
                    handlerNavigateToNextClickAndroidViewViewOnClickListener = mHandlerNavigateToNextClickAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnContinue.setOnClickListener(handlerNavigateToNextClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmEmail, signUpModelAccessDataEmailConfirmation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, signUpModelAccessDataPasswordConfirmation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, signUpModelAccessDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, signUpModelAccessDataPassword);
        }
        // Watchers are attached only on a pass that carries 0x4, that is after invalidateAll. The
        // setters never set that bit, so they never add watchers a second time.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The handler that clicks are forwarded to; it is replaced on each binding pass through
         * setValue.
         */
        private SignUpBaseContract.SignUpBaseViewPage value;

        /**
         * Returning null for a null handler lets the caller install no listener at all, rather
         * than one with nothing to call.
         */
        public OnClickListenerImpl setValue(SignUpBaseContract.SignUpBaseViewPage value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to the handler's navigateToNextClick.
            this.value.navigateToNextClick(arg0);
        }
    }
    /**
     * Runs when the confirm-email text changes. It reads the text as a string and stores it in
     * accessData.emailConfirmation, and silently does nothing if the model or accessData is null.
     * The field is assigned directly, so no method is called that could raise a change
     * notification and loop back into a rebind.
     */
    private InverseBindingListener etConfirmEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpModel.accessData.emailConfirmation
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmEmail);
            // localize variables for thread safety
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel
            SignUpModel signUpModel = mSignUpModel;
            // signUpModel.accessData != null
            boolean signUpModelAccessDataJavaLangObjectNull = false;
            // signUpModel.accessData
            br.com.fennobex.looke.models.SignUpModel.AccessData signUpModelAccessData = null;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {


                signUpModelAccessData = signUpModel.accessData;

                signUpModelAccessDataJavaLangObjectNull = (signUpModelAccessData) != (null);
                if (signUpModelAccessDataJavaLangObjectNull) {




                    signUpModelAccessData.emailConfirmation = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as the confirm-email listener, but it copies the confirm-password text into
     * accessData.passwordConfirmation.
     */
    private InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpModel.accessData.passwordConfirmation
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel
            SignUpModel signUpModel = mSignUpModel;
            // signUpModel.accessData != null
            boolean signUpModelAccessDataJavaLangObjectNull = false;
            // signUpModel.accessData
            br.com.fennobex.looke.models.SignUpModel.AccessData signUpModelAccessData = null;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {


                signUpModelAccessData = signUpModel.accessData;

                signUpModelAccessDataJavaLangObjectNull = (signUpModelAccessData) != (null);
                if (signUpModelAccessDataJavaLangObjectNull) {




                    signUpModelAccessData.passwordConfirmation = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, copying the email text into accessData.email.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpModel.accessData.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel
            SignUpModel signUpModel = mSignUpModel;
            // signUpModel.accessData != null
            boolean signUpModelAccessDataJavaLangObjectNull = false;
            // signUpModel.accessData
            br.com.fennobex.looke.models.SignUpModel.AccessData signUpModelAccessData = null;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {


                signUpModelAccessData = signUpModel.accessData;

                signUpModelAccessDataJavaLangObjectNull = (signUpModelAccessData) != (null);
                if (signUpModelAccessDataJavaLangObjectNull) {




                    signUpModelAccessData.email = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, copying the password text into accessData.password.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpModel.accessData.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel
            SignUpModel signUpModel = mSignUpModel;
            // signUpModel.accessData != null
            boolean signUpModelAccessDataJavaLangObjectNull = false;
            // signUpModel.accessData
            br.com.fennobex.looke.models.SignUpModel.AccessData signUpModelAccessData = null;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {


                signUpModelAccessData = signUpModel.accessData;

                signUpModelAccessDataJavaLangObjectNull = (signUpModelAccessData) != (null);
                if (signUpModelAccessDataJavaLangObjectNull) {




                    signUpModelAccessData.password = ((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signUpModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
