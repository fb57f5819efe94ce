/*
 * Declares the typed view holder for the address sign-up layout, fragment_address. It holds final
 * references to that layout's buttons, validated edit texts, scroll view and text views, plus the
 * bindable SignUpModel and handler. Subclasses supply setSignUpModel and setHandler, while the
 * getters simply return the protected fields those setters fill. Instances come from the static
 * inflate overloads, which build a new view tree, or from bind, which wraps an existing view. The
 * shorter overloads pass DataBindingUtil's default component on to the deprecated ones that do the
 * work.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.models.SignUpModel;
import br.com.fennobex.looke.newSignUp.SignUpBaseContract;
import br.com.fennobex.looke.ui.components.ValidatedEditText;

public abstract class FragmentAddressBinding extends ViewDataBinding {
    @NonNull
    public final Button btFindZipcode;
    @NonNull
    public final Button btnSignup;
    @NonNull
    public final ValidatedEditText etAddress;
    @NonNull
    public final ValidatedEditText etAddressDistrict;
    @NonNull
    public final ValidatedEditText etCity;
    @NonNull
    public final ValidatedEditText etNumber;
    @NonNull
    public final ValidatedEditText etOther;
    @NonNull
    public final ValidatedEditText etState;
    @NonNull
    public final ValidatedEditText etZipCode;
    @NonNull
    public final ScrollView scrollRoot;
    @NonNull
    public final TextView textTermsAgree;
    @NonNull
    public final TextView tvTitleAddress;
    /**
     * Starts null and is filled only by the subclass's setSignUpModel; getSignUpModel returns it
     * as is.
     */
    @Bindable
    protected SignUpModel mSignUpModel;
    @Bindable
    protected SignUpBaseContract.SignUpBaseViewPage mHandler;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The view arguments are stored exactly as given, so a subclass must pass them in this order.
     */
    protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btFindZipcode, Button btnSignup, ValidatedEditText etAddress,
        ValidatedEditText etAddressDistrict, ValidatedEditText etCity, ValidatedEditText etNumber,
        ValidatedEditText etOther, ValidatedEditText etState, ValidatedEditText etZipCode,
        ScrollView scrollRoot, TextView textTermsAgree, TextView tvTitleAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFindZipcode = btFindZipcode;
        this.btnSignup = btnSignup;
        this.etAddress = etAddress;
        this.etAddressDistrict = etAddressDistrict;
        this.etCity = etCity;
        this.etNumber = etNumber;
        this.etOther = etOther;
        this.etState = etState;
        this.etZipCode = etZipCode;
        this.scrollRoot = scrollRoot;
        this.textTermsAgree = textTermsAgree;
        this.tvTitleAddress = tvTitleAddress;
    }
    public abstract void setSignUpModel(@Nullable SignUpModel signUpModel);
    @Nullable
    public SignUpModel getSignUpModel() {
        return mSignUpModel;
    }
    public abstract void setHandler(@Nullable SignUpBaseContract.SignUpBaseViewPage handler);
    @Nullable
    public SignUpBaseContract.SignUpBaseViewPage getHandler() {
        return mHandler;
    }

    /**
     * Inflates fragment_address under root with the default binding component; attachToRoot
     * decides whether the new tree is added as a child of root at once.
     */
    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root The parent view of the binding layout, or null.
     * @param attachToRoot True if the inflated binding layout should be immediately attached
     *                     to the {@code root} view as a child.
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding created for the layout id, and the cast holds
        // because fragment_address is paired with this binding type.
        return (FragmentAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view. The view must come from fragment_address, because the cast
     * in the overload below relies on it.
     */
    public static FragmentAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param view The view for which to create a binding object.
     * @param bindingComponent The bindingComponent associated with the binding object.
     */
    @Deprecated
    public static FragmentAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentAddressBinding)bind(bindingComponent, view, R.layout.fragment_address);
    }
}
