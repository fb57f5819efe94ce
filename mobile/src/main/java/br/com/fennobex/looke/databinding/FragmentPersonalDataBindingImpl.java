/*
 * Keeps the personal-data sign-up screen and a SignUpModel in step in both directions, and routes
 * widget events to a handler. Setters and model change callbacks set bits in mDirtyFlags (0x1
 * model, 0x2 handler, 0x4 full refresh) and request a rebind. executeBindings then takes and
 * clears those bits under the object lock and runs only the blocks they select. The forward path
 * copies six strings from model.personalData into the edit texts and installs click and checked
 * listeners that call the handler. The reverse path runs through six InverseBindingListener
 * fields, each copying one edit text's current text back into the matching personalData field.
 */
package br.com.fennobex.looke.databinding;

import android.view.View;

import br.com.fennobex.looke.R;

/**
 * The constructor fills the widget fields inherited from FragmentPersonalDataBinding, and the
 * methods below decide when, and which, values are pushed into them.
 */
public class FragmentPersonalDataBindingImpl extends FragmentPersonalDataBinding  {

    /**
     * This layout has no included layouts, so mapBindings gets null for the include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, with their slot in the bindings
     * array. Slots 10, 11 and 12 are the ones the private constructor casts to the title text view
     * and the two radio buttons.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_personal_data, 10);
        sViewsWithIds.put(R.id.radio_male, 11);
        sViewsWithIds.put(R.id.radio_female, 12);
    }
    // variables
    private OnClickListenerImpl1 mHandlerNavigateToNextClickAndroidViewViewOnClickListener;
    /**
     * Each listener wrapper is created the first time a non-null handler is bound. After that it
     * is reused, and setValue points it at the current handler, so a rebind does not allocate new
     * listeners.
     */
    private OnCheckedChangeListenerImpl mHandlerOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnClickListenerImpl mHandlerShowBirthDateClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etBirthdateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.personalData.birthDate
            String etBirthdateandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBirthdate);
            // localize variables for thread safety
            // model
            br.com.fennobex.looke.models.SignUpModel mSignUpModel = FragmentPersonalDataBindingImpl.this.mSignUpModel;
            // model.personalData
            br.com.fennobex.looke.models.SignUpModel.PersonalData mSignUpModelPersonalData = null;
            // model.personalData != null
            boolean model_personalDataJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (mSignUpModel) != (null);
            if (modelJavaLangObjectNull) {

                mSignUpModelPersonalData = mSignUpModel.personalData;

                model_personalDataJavaLangObjectNull = (mSignUpModelPersonalData) != (null);
                if (model_personalDataJavaLangObjectNull) {

                    // This is a plain field write: no dirty bit is set and no rebind is requested,
                    // so the edit text, which already shows this text, is not set again.
                    mSignUpModelPersonalData.birthDate = etBirthdateandroidTextAttrChanged;
                }
            }
        }
    };
    /**
     * Same pattern as the birth date listener, applied to etCelphone and personalData.celPhone,
     * including the silent drop when the model or personalData is null.
     */
    private androidx.databinding.InverseBindingListener etCelphoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.personalData.celPhone
            String etCelphoneandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCelphone);
            // localize variables for thread safety
            // model
            br.com.fennobex.looke.models.SignUpModel mSignUpModel = FragmentPersonalDataBindingImpl.this.mSignUpModel;
            // model.personalData
            br.com.fennobex.looke.models.SignUpModel.PersonalData mSignUpModelPersonalData = null;
            // model.personalData != null
            boolean model_personalDataJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (mSignUpModel) != (null);
            if (modelJavaLangObjectNull) {

                mSignUpModelPersonalData = mSignUpModel.personalData;

                model_personalDataJavaLangObjectNull = (mSignUpModelPersonalData) != (null);
                if (model_personalDataJavaLangObjectNull) {

                    mSignUpModelPersonalData.celPhone = etCelphoneandroidTextAttrChanged;
                }
            }
        }
    };
    /**
     * Same pattern for etDocument, writing into personalData.document.
     */
    private androidx.databinding.InverseBindingListener etDocumentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.personalData.document
            String etDocumentandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDocument);
            // localize variables for thread safety
            // model
            br.com.fennobex.looke.models.SignUpModel mSignUpModel = FragmentPersonalDataBindingImpl.this.mSignUpModel;
            // model.personalData
            br.com.fennobex.looke.models.SignUpModel.PersonalData mSignUpModelPersonalData = null;
            // model.personalData != null
            boolean model_personalDataJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (mSignUpModel) != (null);
            if (modelJavaLangObjectNull) {

                mSignUpModelPersonalData = mSignUpModel.personalData;

                model_personalDataJavaLangObjectNull = (mSignUpModelPersonalData) != (null);
                if (model_personalDataJavaLangObjectNull) {

                    mSignUpModelPersonalData.document = etDocumentandroidTextAttrChanged;
                }
            }
        }
    };
    /**
     * Same pattern for etFirstName, writing into personalData.firstName.
     */
    private androidx.databinding.InverseBindingListener etFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.personalData.firstName
            String etFirstNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // localize variables for thread safety
            // model
            br.com.fennobex.looke.models.SignUpModel mSignUpModel = FragmentPersonalDataBindingImpl.this.mSignUpModel;
            // model.personalData
            br.com.fennobex.looke.models.SignUpModel.PersonalData mSignUpModelPersonalData = null;
            // model.personalData != null
            boolean model_personalDataJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (mSignUpModel) != (null);
            if (modelJavaLangObjectNull) {

                mSignUpModelPersonalData = mSignUpModel.personalData;

                model_personalDataJavaLangObjectNull = (mSignUpModelPersonalData) != (null);
                if (model_personalDataJavaLangObjectNull) {

                    mSignUpModelPersonalData.firstName = etFirstNameandroidTextAttrChanged;
                }
            }
        }
    };
    /**
     * Same pattern for etLastName, writing into personalData.lastName.
     */
    private androidx.databinding.InverseBindingListener etLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.personalData.lastName
            String etLastNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // localize variables for thread safety
            // model
            br.com.fennobex.looke.models.SignUpModel mSignUpModel = FragmentPersonalDataBindingImpl.this.mSignUpModel;
            // model.personalData
            br.com.fennobex.looke.models.SignUpModel.PersonalData mSignUpModelPersonalData = null;
            // model.personalData != null
            boolean model_personalDataJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (mSignUpModel) != (null);
            if (modelJavaLangObjectNull) {

                mSignUpModelPersonalData = mSignUpModel.personalData;

                model_personalDataJavaLangObjectNull = (mSignUpModelPersonalData) != (null);
                if (model_personalDataJavaLangObjectNull) {

                    mSignUpModelPersonalData.lastName = etLastNameandroidTextAttrChanged;
                }
            }
        }
    };
    /**
     * Same pattern for etPhone, writing into personalData.phone.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.personalData.phone
            String etPhoneandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // model
            br.com.fennobex.looke.models.SignUpModel mSignUpModel = FragmentPersonalDataBindingImpl.this.mSignUpModel;
            // model.personalData
            br.com.fennobex.looke.models.SignUpModel.PersonalData mSignUpModelPersonalData = null;
            // model.personalData != null
            boolean model_personalDataJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (mSignUpModel) != (null);
            if (modelJavaLangObjectNull) {

                mSignUpModelPersonalData = mSignUpModel.personalData;

                model_personalDataJavaLangObjectNull = (mSignUpModelPersonalData) != (null);
                if (model_personalDataJavaLangObjectNull) {

                    mSignUpModelPersonalData.phone = etPhoneandroidTextAttrChanged;
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the tree under root and returns a 13-slot array (indices 0 to 12) holding
     * each tagged or id-mapped view. The private constructor then unpacks that array.
     */
    public FragmentPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the number of observed local fields; only the SignUpModel
     * is observed, as local field 0. Each slot index must match the one mapBindings used for that
     * view, or the cast fails or the wrong widget lands in a field.
     */
    private FragmentPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[4]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[6]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[3]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[1]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[2]
            , (br.com.fennobex.looke.ui.components.ValidatedEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag of each bound view once mapping has located it.
        this.btnContinue.setTag(null);
        this.etBirthdate.setTag(null);
        this.etCelphone.setTag(null);
        this.etDocument.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etPhone.setTag(null);
        this.radiogroupGender.setTag(null);
        this.scrollRoot.setTag(null);
        this.tvShowBirthDate.setTag(null);
        // Ties this binding to the root view so that a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Sets bit 0x4 and schedules the first executeBindings. That full pass sets the texts,
        // installs the listeners and attaches the text watchers, since only the 0x4 bit selects
        // the watcher block.
        invalidateAll();
    }

    /**
     * The flags are overwritten rather than ORed because 0x4 alone passes every mask
     * executeBindings tests. 0x4 & 0x5, 0x4 & 0x6 and 0x4 & 0x4 are all non-zero, so a full
     * refresh runs every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, that is, between a setter or change
     * callback and the next executeBindings, which clears them.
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
     * Variable id 4 goes to setSignUpModel and id 3 to setHandler, the same ids those setters
     * announce through notifyPropertyChanged. Any other id returns false, telling the caller this
     * layout has no such variable. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setSignUpModel((br.com.fennobex.looke.models.SignUpModel) variable);
        }
        else if (3 == variableId) {
            setHandler((br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration on local field 0 runs first, moving observation to the new model so its
     * changes arrive in onFieldChange with localFieldId 0. Bit 0x1 then selects only the read and
     * setText blocks, not the listeners or watchers.
     */
    public void setSignUpModel(br.com.fennobex.looke.models.SignUpModel SignUpModel) {
        updateRegistration(0, SignUpModel);
        this.mSignUpModel = SignUpModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * The handler is stored, not observed. Bit 0x2 makes the next executeBindings rebuild the
     * three event listeners; a null handler there leaves them null.
     */
    public void setHandler(br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Local field 0 is the SignUpModel registered in setSignUpModel. Any other id returns false,
     * which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpModel((br.com.fennobex.looke.models.SignUpModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty and returns true. A change reported under any other
     * field id leaves the flags untouched and returns false.
     */
    private boolean onChangeSignUpModel(br.com.fennobex.looke.models.SignUpModel SignUpModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags in one synchronized step. A setter that runs while the views are
     * being updated sets fresh bits and gets its own later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signUpModelPersonalDataCelPhone = null;
        java.lang.String signUpModelPersonalDataBirthDate = null;
        br.com.fennobex.looke.models.SignUpModel.PersonalData signUpModelPersonalData = null;
        java.lang.String signUpModelPersonalDataDocument = null;
        java.lang.String signUpModelPersonalDataLastName = null;
        java.lang.String signUpModelPersonalDataFirstName = null;
        java.lang.String signUpModelPersonalDataPhone = null;
        android.widget.RadioGroup.OnCheckedChangeListener javaLangObjectNullHandlerOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage handler = mHandler;
        android.view.View.OnClickListener javaLangObjectNullHandlerShowBirthDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener javaLangObjectNullHandlerNavigateToNextClickAndroidViewViewOnClickListener = null;
        br.com.fennobex.looke.models.SignUpModel signUpModel = mSignUpModel;

        // Mask 0x5 covers the model bit and the full-refresh bit. For example, after
        // setSignUpModel alone the flags are 0x1: 0x1 & 0x5 is 1, so the texts are read and set,
        // while 0x1 & 0x6 and 0x1 & 0x4 are 0, so listeners and watchers stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model or null personalData, all six strings stay null, and the edit
                // texts are set from those nulls further down.
                if (signUpModel != null) {
                    // read model.personalData
                    signUpModelPersonalData = signUpModel.personalData;
                }

                if (signUpModelPersonalData != null) {
                    // read model.personalData.celPhone
                    signUpModelPersonalDataCelPhone = signUpModelPersonalData.celPhone;
                    // read model.personalData.birthDate
                    signUpModelPersonalDataBirthDate = signUpModelPersonalData.birthDate;
                    // read model.personalData.document
                    signUpModelPersonalDataDocument = signUpModelPersonalData.document;
                    // read model.personalData.lastName
                    signUpModelPersonalDataLastName = signUpModelPersonalData.lastName;
                    // read model.personalData.firstName
                    signUpModelPersonalDataFirstName = signUpModelPersonalData.firstName;
                    // read model.personalData.phone
                    signUpModelPersonalDataPhone = signUpModelPersonalData.phone;
                }
        }
        // Mask 0x6 covers the handler bit and the full-refresh bit. The cached wrappers are built
        // once and repointed with setValue; with a null handler the three listener locals stay
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

                // handler != null
                if (handler != null) {

                    // read handler::showBirthDateClick
                    javaLangObjectNullHandlerShowBirthDateClickAndroidViewViewOnClickListener = (((mHandlerShowBirthDateClickAndroidViewViewOnClickListener == null) ? (mHandlerShowBirthDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerShowBirthDateClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onGenderChanged
                    javaLangObjectNullHandlerOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mHandlerOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mHandlerOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mHandlerOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(handler));
                    // read handler::navigateToNextClick
                    javaLangObjectNullHandlerNavigateToNextClickAndroidViewViewOnClickListener = (((mHandlerNavigateToNextClickAndroidViewViewOnClickListener == null) ? (mHandlerNavigateToNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerNavigateToNextClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the handler was null, the locals are null here, so the button, radio group and
            // birth date text view are given null listeners.
            this.btnContinue.setOnClickListener(javaLangObjectNullHandlerNavigateToNextClickAndroidViewViewOnClickListener);
            // The inverse listener passed is null, so the checked radio id is not written back
            // into the model; the gender choice reaches the app only through
            // handler.onGenderChanged.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radiogroupGender, javaLangObjectNullHandlerOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.tvShowBirthDate.setOnClickListener(javaLangObjectNullHandlerShowBirthDateClickAndroidViewViewOnClickListener);
        }
        // Uses the same 0x5 mask as the read block, so the texts are set only in a pass where they
        // were read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBirthdate, signUpModelPersonalDataBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCelphone, signUpModelPersonalDataCelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDocument, signUpModelPersonalDataDocument);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, signUpModelPersonalDataFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, signUpModelPersonalDataLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, signUpModelPersonalDataPhone);
        }
        // Only a full refresh attaches the watchers, each calling the matching reverse listener
        // field, which is the same instance on every pass. On the first pass setText runs before
        // this block, so the initial model values are in place before any watcher exists.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBirthdate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBirthdateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCelphone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCelphoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDocument, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDocumentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that receives the forwarded events; it is null until setValue supplies one.
         */
        private br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value;
        /**
         * Returns null for a null handler, so the caller gets no listener to install rather than
         * one with nothing to forward to.
         */
        public OnClickListenerImpl setValue(br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to handler.showBirthDateClick; installed on tvShowBirthDate.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showBirthDateClick(arg0); 
        }
    }
    /**
     * Forwards the radio group and the newly checked button id to handler.onGenderChanged;
     * installed on radiogroupGender.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value;
        /**
         * Follows the same null rule as the other wrappers: a null handler yields null.
         */
        public OnCheckedChangeListenerImpl setValue(br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onGenderChanged(arg0, arg1); 
        }
    }
    /**
     * Click wrapper for btnContinue, forwarding the clicked view to handler.navigateToNextClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value;
        public OnClickListenerImpl1 setValue(br.com.fennobex.looke.newSignUp.SignUpBaseContract.SignUpBaseViewPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.navigateToNextClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): signUpModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
