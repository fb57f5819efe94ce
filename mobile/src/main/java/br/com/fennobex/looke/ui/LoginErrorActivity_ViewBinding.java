/*
 * Connects the try-again button in LoginErrorActivity's layout to its finish(View) method and
 * detaches that listener on unbind; no fields are assigned.
 */
package br.com.fennobex.looke.ui;

import android.view.View;

import br.com.fennobex.looke.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginErrorActivity_ViewBinding implements Unbinder {
  private LoginErrorActivity target;

  private View tryAgainView;

  public LoginErrorActivity_ViewBinding(LoginErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginErrorActivity_ViewBinding(final LoginErrorActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_try_again is missing from the layout; the view is kept so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'finish'");
    tryAgainView = view;
    // Debouncing ignores a click that follows immediately after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finish(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
