/*
 * Asks the user to confirm cancelling a plan and returns the typed feedback to the caller. The
 * plan name comes in as an intent extra and appears in a confirmation dialog when the confirm
 * button is pressed. OK finishes with RESULT_OK and the feedback text under EXTRA_FEEDBACK. The
 * close button and the dialog's cancel button both finish without setting a result.
 */
package br.com.fennobex.univer.ui.subscriptions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.universal.univer.R;

public class CancelSubscriptionActivity extends AppCompatActivity {

  @BindView(R.id.close) ImageView mButtonClose;
  @BindView(R.id.txt_label_title) TextView mTextTitle;
  @BindView(R.id.edit_feedback) AppCompatEditText mEditFeedback;
  @BindView(R.id.button_confirm) Button mButtonConfirm;

  public static final String EXTRA_FEEDBACK = "extra_feedback";
  public static final String EXTRA_SUBPLAN_NAME = "extra_subplan_description";

  /**
   * Empty by default, so the dialog text still formats when the caller sends no plan name.
   */
  private String mExtraSubplanName = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cancel_subscription);
    ButterKnife.bind(this);

    // Get value from extras
    if(getIntent().getExtras() != null) {
      // Checking hasExtra first keeps the empty default when the name is missing, instead of the
      // null that getStringExtra would return.
      if(getIntent().hasExtra(EXTRA_SUBPLAN_NAME)) {
        mExtraSubplanName = getIntent().getStringExtra(EXTRA_SUBPLAN_NAME);
      }
    }
  }

  @OnClick(R.id.button_confirm)
  public void cancelSubscriptionConfirm(View view) {

    // Ask about confirmation
    new AlertDialog.Builder(this)
        .setMessage(String.format("Confirma o cancelamento do plano %s ?", mExtraSubplanName))
        .setPositiveButton(com.fennobex.data.R.string.ok, new SetResultOk())
        .setNegativeButton(com.fennobex.data.R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
            dismissActivity(null);
          }
        }).show();
  }

  @OnClick(R.id.close)
  public void dismissActivity(View view) {

    finish();
  }

  private class SetResultOk implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
      Intent resultData = new Intent();
      // The feedback is sent as typed and may be an empty string.
      resultData.putExtra(EXTRA_FEEDBACK, mEditFeedback.getText().toString());
      setResult(Activity.RESULT_OK, resultData);
      finish();
    }
  }
}
