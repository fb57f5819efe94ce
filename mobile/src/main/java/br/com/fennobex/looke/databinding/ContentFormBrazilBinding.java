/*
 * Gives typed, final references to the views of the content_form_brazil layout: name, birth date,
 * document and phone inputs, two gender radio buttons and the root LinearLayout. It also holds the
 * nested bindings of the included email/password and address layouts. The inputs mix two classes,
 * ValidatedEditText from the looke package and ValidatedEdtText from the univer package. Instances
 * come from the static inflate methods for R.layout.content_form_brazil or from bind on a tree
 * already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.ValidatedEditText;
import br.com.fennobex.univer.ui.components.ValidatedEdtText;

@SuppressWarnings("unchecked")
public abstract class ContentFormBrazilBinding extends ViewDataBinding {
    /**
     * Nested binding for the included content_form_email_password layout, whose inputs are reached
     * through its own fields such as etEmail.
     */
    @NonNull
    public final ContentFormEmailPasswordBinding contentEmailPassword;
    @NonNull
    public final ValidatedEditText etBirthDate;
    @NonNull
    public final ValidatedEdtText etCelphone;
    @NonNull
    public final ValidatedEdtText etDocument;
    @NonNull
    public final ValidatedEditText etFirstName;
    @NonNull
    public final ValidatedEditText etLastName;
    @NonNull
    public final ContentAddressBrazilBinding includeAddress;
    @NonNull
    public final RadioButton radioFemale;
    @NonNull
    public final RadioButton radioMale;
    @NonNull
    public final LinearLayout rootForm;

    /**
     * Each of the two included bindings is registered with setContainedBinding right after being
     * stored, which makes it a child of this binding. The other arguments are plain views stored
     * by name, so their order must match the parameters.
     */
    protected ContentFormBrazilBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentFormEmailPasswordBinding contentEmailPassword, ValidatedEditText etBirthDate,
        ValidatedEdtText etCelphone, ValidatedEdtText etDocument, ValidatedEditText etFirstName,
        ValidatedEditText etLastName, ContentAddressBrazilBinding includeAddress,
        RadioButton radioFemale, RadioButton radioMale, LinearLayout rootForm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEmailPassword = contentEmailPassword;
        setContainedBinding(this.contentEmailPassword);
        this.etBirthDate = etBirthDate;
        this.etCelphone = etCelphone;
        this.etDocument = etDocument;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.includeAddress = includeAddress;
        setContainedBinding(this.includeAddress);
        this.radioFemale = radioFemale;
        this.radioMale = radioMale;
        this.rootForm = rootForm;
    }

    @NonNull
    public static ContentFormBrazilBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentFormBrazilBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentFormBrazilBinding>inflateInternal(inflater, R.layout.content_form_brazil, root, attachToRoot, component);
    }

    @NonNull
    public static ContentFormBrazilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the form's root comes back detached.
     */
    @NonNull
    @Deprecated
    public static ContentFormBrazilBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ContentFormBrazilBinding>inflateInternal(inflater, R.layout.content_form_brazil, null, false, component);
    }

    public static ContentFormBrazilBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view is the root of a content_form_brazil tree.
     */
    @Deprecated
    public static ContentFormBrazilBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentFormBrazilBinding)bind(component, view, R.layout.content_form_brazil);
    }
}
