/*
 * Shows a sign-up step where the user may enter a fun code, and moves the host sign-up screen to
 * its next page either with no code or after the server returns the code's details. The host
 * activity is taken as SignUpContract.SignUpView in onAttach, and every later step talks to it:
 * setting the header, toggling the loading indicator, passing the code detail and advancing pages.
 * A proceed click with an empty field skips the request. Otherwise a valid code is sent with the
 * current user id, and mFuncodeCallback decides between advancing and showing the server message.
 */
package br.com.fennobex.univer.newSignUp.pages.funcode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.subscription.funcodedetail.GetFuncodeDetailManager;
import br.com.fennobex.framework.video.subscription.funcodedetail.GetFuncodeDetailResponse;
import br.com.fennobex.looke.databinding.FragmentSignUpGiftCodeBinding;
import br.com.fennobex.looke.proxy.GetFuncodeDetailsProxy;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.newSignUp.SignUpContract;

import org.universal.univer.R;

public class SignUpFuncodeFragment extends Fragment {

  /**
   * Host activity, set in onAttach. onCreateView and both callbacks dereference it, so the
   * fragment must be attached before its view is created, which the fragment lifecycle ensures.
   */
  private SignUpContract.SignUpView mSignUpView;

  private FragmentSignUpGiftCodeBinding mBinding;

  private final View.OnClickListener mProceedClick = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // The raw text is checked without trimming, so input of only spaces is not empty and falls
      // through to getFuncodeInfo, where the field's own validation decides. An empty field counts
      // as no code: the host gets a null detail and advances without any request.
      if(TextUtils.isEmpty(mBinding.etFuncode.getText())) {
        mSignUpView.setFunCodeDetail(null);
        mSignUpView.nextPage();
      } else {
        getFuncodeInfo();
      }
    }
  };

  public static final String TAG = SignUpFuncodeFragment.class.getSimpleName();
  public SignUpFuncodeFragment() {}

  public static SignUpFuncodeFragment newInstance() {
    Bundle args = new Bundle();
    SignUpFuncodeFragment fragment = new SignUpFuncodeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_gift_code, container, false);
    mBinding.setHandler(mSignUpView);
    mBinding.btnProceed.setOnClickListener(mProceedClick);
    mSignUpView.setHeader(getString(R.string.prompt_header_step_funcode));
    return mBinding.getRoot();
  }

  @Override public void onAttach(Context context) {
    try {
      mSignUpView = (SignUpContract.SignUpView) context;
    } catch(final ClassCastException e) {
      // Rethrown with the context named, so a host that lacks the interface fails at attach time
      // rather than on the first click.
      throw new ClassCastException(context.toString() + " must implement SignUpView");
    }
    super.onAttach(context);
  }

  public void getFuncodeInfo() {
    // Invalid input makes the click do nothing here: no request, no loading indicator and no page
    // change.
    if(isValid()) {
      mSignUpView.showLoadingIndicator(true);
      // Trimmed before sending, so "  ABC " is looked up as "ABC".
      final String funcode = mBinding.etFuncode.getText().toString().trim();
      final int userId = UserManager.getInstance().getUserId();
      new GetFuncodeDetailsProxy().getFuncodeDetail(funcode, userId, mFuncodeCallback);
    }
  }

  public boolean isValid() {
    return mBinding.etFuncode.isValid();
  }

  private final GetFuncodeDetailManager.Callbacks mFuncodeCallback = new GetFuncodeDetailManager.Callbacks() {
    @Override public void onFuncodeDetailResponse(GetFuncodeDetailResponse response) {
      final int result = response.getFuncodeDetailResult().getResult();
      final String message = response.getFuncodeDetailResult().getMessage();
      // Result -1 shows the server message and leaves the page in place. Any other result, for
      // example 0 or 1, stores the returned detail and advances. The default label sits first, but
      // the switch still routes -1 to its own case.
      switch(result) {
        default:
          mSignUpView.setFunCodeDetail(response.getFuncodeDetailResult().getFuncodeDetail());
          mSignUpView.nextPage();
          break;
        case -1:
          mSignUpView.showMessage(message);
          break;
      }
      // The indicator is cleared after either branch, so it is hidden even when the page has just
      // changed.
      mSignUpView.showLoadingIndicator(false);
    }

    // The int error code goes straight to the host's showMessage(int) overload, and the page stays
    // where it is.
    @Override public void onFuncodeDetailError(int errorCode) {
      mSignUpView.showLoadingIndicator(false);
      mSignUpView.showMessage(errorCode);
    }
  };
}
