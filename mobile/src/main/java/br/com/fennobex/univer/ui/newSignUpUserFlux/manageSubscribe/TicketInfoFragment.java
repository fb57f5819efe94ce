/*
 * Shows the cached user's first subscription, with its plan, period, next payment date, price and
 * payment kind, and wires three buttons to it. The cancel button starts CancelActivity through the
 * host activity. When the activity-scoped ManageSubViewModel then reports a true cancel feedback,
 * the fragment opens SignUpActivity with direct_pay and finishes its host. The two ticket buttons
 * both open the stored bank-slip URL with a PDF viewer. retrieveSubData runs inside onCreateView
 * and sets mInfo, which printPaymentTicket reads later.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.framework.video.login.SubscriptionInfo;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.univer.ui.myAccount.cancel.CancelActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.universal.univer.R;

public class TicketInfoFragment extends Fragment {

  public static TicketInfoFragment newInstance() {
    return new TicketInfoFragment();
  }

  private static final String TAG = TicketInfoFragment.class.getSimpleName();

  private AppCompatButton mCancelBtn, mPrintTicketBtn, mSendMailBtn;

  private ManageSubViewModel mInfoViewModel;
  private ManageSubViewModel mManageViewModel;
  /**
   * Holds the first entry of the cached user's subscription list, or null when that list is null
   * or empty; printPaymentTicket checks it for null before using it.
   */
  private SubscriptionInfo mInfo;

  @Nullable
  @Override
  public View onCreateView(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {

    final View parentView = inflater.inflate(R.layout.ticket_info_layout, container, false);

    //binded viewModel instance
    mInfoViewModel = ViewModelProviders.of(getActivity()).get(ManageSubViewModel.class);

    //got views instances.
    mCancelBtn = parentView.findViewById(R.id.cancel_btn);
    mCancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        manageCancelSignature();
      }
    });
    mPrintTicketBtn = parentView.findViewById(R.id.print_boleto);
    mPrintTicketBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        printPaymentTicket();
      }
    });
    mSendMailBtn = parentView.findViewById(R.id.mail_boleto);
    mSendMailBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        printPaymentTicket();
      }
    });

    // Reads the cache and fills the texts at once, each time the view is created.
    retrieveSubData(parentView);

    setUpThisObservables();
    return parentView;
  }

  private void setUpThisObservables() {

    if (getActivity() != null) {
      // The activity is the lifecycle owner, so an observer added here lives until the activity is
      // destroyed, and each new onCreateView adds another one.
      mInfoViewModel.getCancelFeedback().observe(getActivity(), new Observer<Boolean>() {
        @Override
        public void onChanged(final Boolean aBoolean) {
          // A null or false value is ignored; only true leads on to the new-payment flow.
          if (aBoolean != null && aBoolean) {
            chooseNewPayment();
          }
        }
      });
    }
  }

  private void chooseNewPayment() {

    if (getActivity() != null) {
      final Intent signUpIntent = new Intent(getActivity(), SignUpActivity.class);
      signUpIntent.putExtra("direct_pay", true);
      startActivity(signUpIntent);
      // The host is finished right after the sign-up screen starts, so pressing back does not
      // return to it.
      getActivity().finish();
    }
  }

  private void retrieveSubData(final View parentView) {

    mInfo = null;

    final UserLocalCache mCachedUser = new UserLocalCache(getActivity());
    final User user = mCachedUser.getCachedUser();

    // Only the first subscription is used; a null or empty list leaves mInfo null, the whole block
    // below is skipped and the views keep their layout text.
    mInfo = (user.getSubscriptionInfo() == null || user.getSubscriptionInfo().isEmpty()) ?
        null : user.getSubscriptionInfo().get(0);

    if (mInfo != null) {

      final AppCompatTextView tvPlanName = parentView.findViewById(R.id.plan_name);
      final AppCompatTextView tvPeriodName = parentView.findViewById(R.id.period_name);
      final AppCompatTextView tvGiftName = parentView.findViewById(R.id.gift_name);
      final AppCompatTextView tvNextPaymentName = parentView.findViewById(R.id.next_payment_name);
      // Uses a fixed day/month/four-digit-year pattern, whatever order the locale would normally
      // use.
      tvNextPaymentName.setText(
          new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
              .format(mInfo.getNextPaymentDate())
      );
      final AppCompatTextView tvValueName = parentView.findViewById(R.id.value_name);
      final AppCompatTextView tvPaymentName = parentView.findViewById(R.id.payment_name);

      tvPlanName.setText(mInfo.getPlanName());
      tvPeriodName.setText(mInfo.getSubPlanName());
      // The gift value is always 0.00, formatted through the same simply_value string as the price
      // below.
      tvGiftName.setText(getActivity().getResources()
          .getString(R.string.simply_value, 0.00));
      tvValueName.setText(getActivity().getResources()
          .getString(R.string.simply_value, mInfo.getPrice()));

      // The payment kind is picked in priority order: a non-empty card number means credit card,
      // otherwise a non-empty bank-slip URL means ticket, and otherwise prepaid. For example, a
      // subscription with both a card number and a slip URL shows credit card.
      if (mInfo.getCardNumber() != null && !mInfo.getCardNumber().isEmpty()) {
        tvPaymentName.setText(getActivity().getResources()
            .getString(R.string.credit_card_two_line));
      } else if (mInfo.getBankSlipUrl() != null && !mInfo.getBankSlipUrl().isEmpty()) {
        tvPaymentName.setText(getActivity().getResources()
            .getString(R.string.ticket_card_two_line));
      } else {
        tvPaymentName.setText(getActivity().getResources()
            .getString(R.string.prepaid_card_two_line));
      }

    }
  }

  public void printPaymentTicket() {

    // Does nothing unless there is an activity, a loaded subscription and a non-empty bank-slip
    // URL.
    if (getActivity() != null && mInfo != null && !TextUtils.isEmpty(mInfo.getBankSlipUrl())) {
      final Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
      pdfIntent.setDataAndType(Uri.parse(mInfo.getBankSlipUrl()), "application/pdf");
      // Starting only when some app resolves the PDF intent avoids ActivityNotFoundException; with
      // no viewer installed, the tap has no effect.
      if (pdfIntent.resolveActivity(getActivity().getPackageManager()) != null) {
        startActivity(pdfIntent);
      }

    }
  }

  private void manageCancelSignature() {

    if (getActivity() != null) {
      final Intent startCancelFlow = new Intent(getActivity(), CancelActivity.class);
      // Started through the activity, so the result with request code 1 goes to the host
      // activity's onActivityResult, not to this fragment's.
      getActivity().startActivityForResult(startCancelFlow, 1);
    }
  }
}
