/*
 * Gives typed, final references to the views of the content_address_brazil layout: a lookup
 * button, seven ValidatedEdtText inputs, the form container and a loading frame. An instance comes
 * from one of the static inflate methods, which build the view tree from the layout, or from bind,
 * which wraps a view tree already inflated from it. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.content_address_brazil.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * fields are filled once, by the protected constructor that a concrete subclass calls.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

@SuppressWarnings("unchecked")
public abstract class ContentAddressBrazilBinding extends ViewDataBinding {
    @NonNull
    public final Button buscarCep;
    @NonNull
    public final ValidatedEdtText textAddress;
    @NonNull
    public final ValidatedEdtText textAddressCity;
    @NonNull
    public final ValidatedEdtText textAddressDistrict;
    @NonNull
    public final ValidatedEdtText textAddressNumber;
    @NonNull
    public final ValidatedEdtText textAddressOther;
    @NonNull
    public final ValidatedEdtText textAddressState;
    @NonNull
    public final ValidatedEdtText textZip;
    @NonNull
    public final LinearLayout viewAddressForm;
    @NonNull
    public final FrameLayout viewZipCodeLoading;

    /**
     * Argument order matters because each view is stored in the field of the same name. Six of
     * them share the ValidatedEdtText type, so swapping two would still compile but point, say,
     * textAddressCity at the district box.
     */
    protected ContentAddressBrazilBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buscarCep, ValidatedEdtText textAddress, ValidatedEdtText textAddressCity,
        ValidatedEdtText textAddressDistrict, ValidatedEdtText textAddressNumber,
        ValidatedEdtText textAddressOther, ValidatedEdtText textAddressState,
        ValidatedEdtText textZip, LinearLayout viewAddressForm, FrameLayout viewZipCodeLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buscarCep = buscarCep;
        this.textAddress = textAddress;
        this.textAddressCity = textAddressCity;
        this.textAddressDistrict = textAddressDistrict;
        this.textAddressNumber = textAddressNumber;
        this.textAddressOther = textAddressOther;
        this.textAddressState = textAddressState;
        this.textZip = textZip;
        this.viewAddressForm = viewAddressForm;
        this.viewZipCodeLoading = viewZipCodeLoading;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
     * root only supplies layout parameters.
     */
    @NonNull
    public static ContentAddressBrazilBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentAddressBrazilBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentAddressBrazilBinding>inflateInternal(inflater, R.layout.content_address_brazil, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view has no layout parameters from a
     * container until the caller adds it to one.
     */
    @NonNull
    public static ContentAddressBrazilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentAddressBrazilBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ContentAddressBrazilBinding>inflateInternal(inflater, R.layout.content_address_brazil, null, false, component);
    }

    /**
     * The view must be the root of a content_address_brazil tree, because the cast in the
     * two-argument overload assumes the binding found for it is of this type.
     */
    public static ContentAddressBrazilBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentAddressBrazilBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentAddressBrazilBinding)bind(component, view, R.layout.content_address_brazil);
    }
}
