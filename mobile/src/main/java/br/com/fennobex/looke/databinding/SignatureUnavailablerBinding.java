/*
 * Gives typed access to the signature_unavailabler layout, which exposes a single text view. It
 * can be inflated or bound on its own through the static factories. MyaccountSignupStatusBinding
 * also uses it as the included binding incSignatureUnavailabler. Overloads without a component
 * pass DataBindingUtil's default component on.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

public abstract class SignatureUnavailablerBinding extends ViewDataBinding {
  /**
   * The layout's only view with an id. The root is reached through getRoot.
   */
  @NonNull
  public final TextView notFoundTextView;

  protected SignatureUnavailablerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notFoundTextView) {
    // This layout has no includes, so the constructor registers no contained bindings and only
    // stores the text view.
    super(_bindingComponent, _root, _localFieldCount);
    this.notFoundTextView = notFoundTextView;
  }

  @NonNull
  public static SignatureUnavailablerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignatureUnavailablerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates signature_unavailabler and casts the result to this type.
    return ViewDataBinding.<SignatureUnavailablerBinding>inflateInternal(inflater, R.layout.signature_unavailabler, root, attachToRoot, component);
  }

  @NonNull
  public static SignatureUnavailablerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignatureUnavailablerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the view keeps no parent layout params.
    return ViewDataBinding.<SignatureUnavailablerBinding>inflateInternal(inflater, R.layout.signature_unavailabler, null, false, component);
  }

  public static SignatureUnavailablerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignatureUnavailablerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from signature_unavailabler, or the cast fails.
    return (SignatureUnavailablerBinding)bind(component, view, R.layout.signature_unavailabler);
  }
}
