/*
 * Binds an address form to a SignUpModel and a SignUpBaseViewPage handler in both directions.
 * executeBindings copies the model's address strings into seven ValidatedEditText fields and
 * points three click listeners at the handler, while text watchers write each edit back into
 * signUpModel.address. A long of dirty bits, shared under the instance lock, records what must be
 * refreshed: 0x1 for the model, 0x2 for the handler and 0x4 for the one-time watcher setup. The
 * setters and the model change callback set bits and request a rebind; executeBindings takes and
 * clears the bits, then reruns only the groups whose bits were set.
 */
package br.com.fennobex.looke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * The constructor fills the superclass view fields from a 12-entry array built by mapBindings; the
 * variables, listener caches and dirty bits declared here are only read and written on this
 * instance.
 */
public class FragmentAddressBindingImpl extends FragmentAddressBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings for this view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array; only the title TextView is located by id,
     * at index 11, which is why it is the last view passed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Index 11 must stay below the array size of 12 passed to mapBindings in the public
        // constructor.
        sViewsWithIds.put(R.id.tv_title_address, 11);
    }

    /**
     * Listener objects are created lazily the first time a non-null handler is bound and are then
     * reused, with setValue swapping the handler they call.
     */
    private OnClickListenerImpl mHandlerFindZipClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerShowTermsAgreeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerSignUpClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and returns an array with one slot per bound view, indexes 0 to 11,
     * which the private constructor casts to the expected view types.
     */
    public FragmentAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The casts below must follow the parameter order of the superclass constructor, for example
     * index 2 is the find-zipcode button and index 0 is the ScrollView at the root.
     */
    private FragmentAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 is the only one, used by
        // updateRegistration for the SignUpModel.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[10]
                , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[3]
                , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[6]
                , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[7]
                , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[4]
                , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[5]
                , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[8]
                , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[1]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
        );
        // Each bound view has its tag cleared once mapBindings has used it to find the view, so
        // the tags do not linger on the views.
        this.btFindZipcode.setTag(null);
        this.btnSignup.setTag(null);
        this.etAddress.setTag(null);
        this.etAddressDistrict.setTag(null);
        this.etCity.setTag(null);
        this.etNumber.setTag(null);
        this.etOther.setTag(null);
        this.etState.setTag(null);
        this.etZipCode.setTag(null);
        this.scrollRoot.setTag(null);
        this.textTermsAgree.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same root can find it
        // instead of mapping the views again.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the fields, sets the listeners and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough to rerun every group: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4,
            // so both value groups and the watcher group run.
            mDirtyFlags = 0x4L;
        }
        // Schedules an executeBindings pass instead of running it here, so several changes made in
        // a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; executeBindings clears all bits at once under the same lock,
        // so the answer flips only after a pass has started.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the one setSignUpModel notifies with and 3 the one setHandler notifies with; any
        // other id returns false, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (4 == variableId) {
            setSignUpModel((br.com.fennobex.looke.models.SignUpModel) variable);
        } else if (3 == variableId) {
            setHandler((br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSignUpModel(@Nullable br.com.fennobex.looke.models.SignUpModel SignUpModel) {
        // Registers the model in observed slot 0, so its change notifications reach onFieldChange
        // with localFieldId 0; binding another model moves the registration to it.
        updateRegistration(0, SignUpModel);
        this.mSignUpModel = SignUpModel;
        synchronized (this) {
            // Only the model bit is set, and 0x1 & 0x6 = 0, so the next pass rewrites the text
            // fields but leaves the click listeners alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage Handler) {
        // The handler is not registered for change notifications, so only a new call to this
        // setter causes its listeners to be rebound.
        this.mHandler = Handler;
        synchronized (this) {
            // 0x2 & 0x5 = 0, so a handler change rebinds only the three click listeners and leaves
            // the text fields untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; any other slot returns false, which means no rebind
        // is needed.
        switch (localFieldId) {
            case 0:
                return onChangeSignUpModel((br.com.fennobex.looke.models.SignUpModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSignUpModel(br.com.fennobex.looke.models.SignUpModel SignUpModel, int fieldId) {
        // Only a notification with fieldId 0 marks the model dirty and returns true; a
        // notification for any other field id leaves the fields as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The strings start as null, so a missing model or address hands null to every text field
        // below.
        java.lang.String signUpModelAddressDistrict = null;
        java.lang.String signUpModelAddressCity = null;
        java.lang.String signUpModelAddressState = null;
        java.lang.String signUpModelAddressAddress = null;
        java.lang.String signUpModelAddressOther = null;
        java.lang.String signUpModelAddressZipCode = null;
        java.lang.String signUpModelAddressNumber = null;
        // Reads each variable once, so the whole pass works from one model and one handler even if
        // a setter runs in between.
        br.com.fennobex.looke.models.SignUpModel signUpModel = mSignUpModel;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage handler = mHandler;
        android.view.View.OnClickListener androidViewViewOnClickListenerHandler = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerHandlerFindZipcodeAndroidViewViewOnClickListenerNull = null;

        // 0x5 combines the model bit 0x1 with the setup bit 0x4, so the fields are filled both
        // after a model change and after invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {



                // Both the model and its address are checked before any field is read; if either
                // is null, all seven strings stay null.
                if (signUpModel != null) {
                    // read signUpModel.address
                    br.com.fennobex.looke.models.SignUpModel.Address signUpModelAddress = signUpModel.address;


                    if (signUpModelAddress != null) {
                        // read signUpModel.address.district
                        signUpModelAddressDistrict = signUpModelAddress.district;
                        // read signUpModel.address.city
                        signUpModelAddressCity = signUpModelAddress.city;
                        // read signUpModel.address.state
                        signUpModelAddressState = signUpModelAddress.state;
                        // read signUpModel.address.address
                        signUpModelAddressAddress = signUpModelAddress.address;
                        // read signUpModel.address.other
                        signUpModelAddressOther = signUpModelAddress.other;
                        // read signUpModel.address.zipCode
                        signUpModelAddressZipCode = signUpModelAddress.zipCode;
                        // read signUpModel.address.number
                        signUpModelAddressNumber = signUpModelAddress.number;
                    }
                }
        }
        // 0x6 combines the handler bit 0x2 with the setup bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler all three listeners stay null, so the calls below remove the
                // clicks. Otherwise each cached listener is created once and setValue points it at
                // the current handler, returning the same instance.
                if (handler != null) {
                    // read handler::findZipClick
                    androidViewViewOnClickListenerHandlerFindZipcodeAndroidViewViewOnClickListenerNull = (((mHandlerFindZipClickAndroidViewViewOnClickListener == null) ? (mHandlerFindZipClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerFindZipClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::showTermsAgreeClick
                    androidViewViewOnClickListener = (((mHandlerShowTermsAgreeClickAndroidViewViewOnClickListener == null) ? (mHandlerShowTermsAgreeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerShowTermsAgreeClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::signUpClick
                    androidViewViewOnClickListenerHandler = (((mHandlerSignUpClickAndroidViewViewOnClickListener == null) ? (mHandlerSignUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerSignUpClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // The listeners are applied under the same mask used to compute them, so a pass with only
        // the model bit never touches the views' click listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener is set when there is no handler, which clears any listener left from
            // an earlier handler.
            this.btFindZipcode.setOnClickListener(androidViewViewOnClickListenerHandlerFindZipcodeAndroidViewViewOnClickListenerNull);
            this.btnSignup.setOnClickListener(androidViewViewOnClickListenerHandler);
            this.textTermsAgree.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the shown text already matches,
            // so refreshing unchanged values does not disturb what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, signUpModelAddressAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressDistrict, signUpModelAddressDistrict);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, signUpModelAddressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, signUpModelAddressNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOther, signUpModelAddressOther);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etState, signUpModelAddressState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etZipCode, signUpModelAddressZipCode);
        }
        // Only the setup bit installs the watchers; the setters never set 0x4, so watchers are
        // added at the first pass and again only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the last argument is live: the before, on and after callbacks are null, so each
            // text change just runs that field's inverse listener, which writes the text into the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressDistrict, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressDistrictandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOther, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOtherandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etZipCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etZipCodeandroidTextAttrChanged);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The handler this listener calls; executeBindings sets it only with a non-null handler,
         * so it is set whenever the listener is attached to a view.
         */
        private br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value;
        /**
         * Returns null for a null value, so a caller can pass the result straight to
         * setOnClickListener to clear it, and returns this otherwise.
         */
        public OnClickListenerImpl setValue(br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click on the find-zipcode button, with the clicked view, to the handler's
            // findZipClick.
            this.value.findZipClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value;
        /**
         * Same contract as OnClickListenerImpl.setValue: null in, null out; otherwise this
         * listener, now calling the new handler.
         */
        public OnClickListenerImpl1 setValue(br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click on the terms text to the handler's showTermsAgreeClick.
            this.value.showTermsAgreeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value;
        /**
         * Same null-in, null-out contract, for the sign-up button listener.
         */
        public OnClickListenerImpl2 setValue(br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click on the sign-up button to the handler's signUpClick.
            this.value.signUpClick(arg0); 
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of etAddress. Field initializers run before the constructor body,
        // so this listener already exists when executeBindings first installs it.
        @Override
        public void onChange() {
            // Inverse of signUpModel.address.address
            //         is signUpModel.address.address = newValue
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // signUpModel
            br.com.fennobex.looke.models.SignUpModel signUpModel = mSignUpModel;
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel.address
            br.com.fennobex.looke.models.SignUpModel.Address signUpModelAddress = null;
            // signUpModel.address != null
            boolean signUpModelAddressJavaLangObjectNull = false;



            // The model is read at the moment of the edit, so typing after setSignUpModel swaps
            // models writes into the new model.
            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {




                signUpModelAddress = signUpModel.address;

                signUpModelAddressJavaLangObjectNull = (signUpModelAddress) != (null);
                // If the model or its address is null, the edit stays only in the view and is not
                // stored anywhere.
                if (signUpModelAddressJavaLangObjectNull) {




                    // A plain field write: it sets no dirty bit and sends no notification, so no
                    // rebind follows and the text typed is not written back over.
                    signUpModelAddress.address = ((java.lang.String) (newValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etAddressDistrictandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back path as the address listener, storing etAddressDistrict's text in
        // address.district.
        @Override
        public void onChange() {
            // Inverse of signUpModel.address.district
            //         is signUpModel.address.district = newValue
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressDistrict);
            // signUpModel
            br.com.fennobex.looke.models.SignUpModel signUpModel = mSignUpModel;
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel.address
            br.com.fennobex.looke.models.SignUpModel.Address signUpModelAddress = null;
            // signUpModel.address != null
            boolean signUpModelAddressJavaLangObjectNull = false;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {




                signUpModelAddress = signUpModel.address;

                signUpModelAddressJavaLangObjectNull = (signUpModelAddress) != (null);
                if (signUpModelAddressJavaLangObjectNull) {




                    // Dropped when the model or address is missing, and otherwise stored without a
                    // notification.
                    signUpModelAddress.district = ((java.lang.String) (newValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores etCity's text in address.city whenever the field changes.
        @Override
        public void onChange() {
            // Inverse of signUpModel.address.city
            //         is signUpModel.address.city = newValue
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCity);
            // signUpModel
            br.com.fennobex.looke.models.SignUpModel signUpModel = mSignUpModel;
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel.address
            br.com.fennobex.looke.models.SignUpModel.Address signUpModelAddress = null;
            // signUpModel.address != null
            boolean signUpModelAddressJavaLangObjectNull = false;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {




                signUpModelAddress = signUpModel.address;

                signUpModelAddressJavaLangObjectNull = (signUpModelAddress) != (null);
                if (signUpModelAddressJavaLangObjectNull) {




                    signUpModelAddress.city = ((java.lang.String) (newValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores etNumber's text in address.number; the value is kept as a String like the other
        // fields, not parsed.
        @Override
        public void onChange() {
            // Inverse of signUpModel.address.number
            //         is signUpModel.address.number = newValue
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            // signUpModel
            br.com.fennobex.looke.models.SignUpModel signUpModel = mSignUpModel;
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel.address
            br.com.fennobex.looke.models.SignUpModel.Address signUpModelAddress = null;
            // signUpModel.address != null
            boolean signUpModelAddressJavaLangObjectNull = false;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {




                signUpModelAddress = signUpModel.address;

                signUpModelAddressJavaLangObjectNull = (signUpModelAddress) != (null);
                if (signUpModelAddressJavaLangObjectNull) {




                    signUpModelAddress.number = ((java.lang.String) (newValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etOtherandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores etOther's text in address.other.
        @Override
        public void onChange() {
            // Inverse of signUpModel.address.other
            //         is signUpModel.address.other = newValue
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOther);
            // signUpModel
            br.com.fennobex.looke.models.SignUpModel signUpModel = mSignUpModel;
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel.address
            br.com.fennobex.looke.models.SignUpModel.Address signUpModelAddress = null;
            // signUpModel.address != null
            boolean signUpModelAddressJavaLangObjectNull = false;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {




                signUpModelAddress = signUpModel.address;

                signUpModelAddressJavaLangObjectNull = (signUpModelAddress) != (null);
                if (signUpModelAddressJavaLangObjectNull) {




                    signUpModelAddress.other = ((java.lang.String) (newValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etStateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores etState's text in address.state.
        @Override
        public void onChange() {
            // Inverse of signUpModel.address.state
            //         is signUpModel.address.state = newValue
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etState);
            // signUpModel
            br.com.fennobex.looke.models.SignUpModel signUpModel = mSignUpModel;
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel.address
            br.com.fennobex.looke.models.SignUpModel.Address signUpModelAddress = null;
            // signUpModel.address != null
            boolean signUpModelAddressJavaLangObjectNull = false;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {




                signUpModelAddress = signUpModel.address;

                signUpModelAddressJavaLangObjectNull = (signUpModelAddress) != (null);
                if (signUpModelAddressJavaLangObjectNull) {




                    signUpModelAddress.state = ((java.lang.String) (newValue));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etZipCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores etZipCode's text in address.zipCode. The find-zipcode click handler can read the
        // latest typed value from the model because this write happens on each edit, not at the
        // next bind pass.
        @Override
        public void onChange() {
            // Inverse of signUpModel.address.zipCode
            //         is signUpModel.address.zipCode = newValue
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etZipCode);
            // signUpModel
            br.com.fennobex.looke.models.SignUpModel signUpModel = mSignUpModel;
            // signUpModel != null
            boolean signUpModelJavaLangObjectNull = false;
            // signUpModel.address
            br.com.fennobex.looke.models.SignUpModel.Address signUpModelAddress = null;
            // signUpModel.address != null
            boolean signUpModelAddressJavaLangObjectNull = false;



            signUpModelJavaLangObjectNull = (signUpModel) != (null);
            if (signUpModelJavaLangObjectNull) {




                signUpModelAddress = signUpModel.address;

                signUpModelAddressJavaLangObjectNull = (signUpModelAddress) != (null);
                if (signUpModelAddressJavaLangObjectNull) {




                    // Like the other six listeners, this writes directly with no null result, so
                    // an empty field stores an empty string rather than null.
                    signUpModelAddress.zipCode = ((java.lang.String) (newValue));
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
