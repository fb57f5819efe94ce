/*
 * Presenter for a donation screen. It holds the chosen amount, checks the card data in a
 * DonationRequest, asks the view to confirm, and then sends the request through DonationManager,
 * with results coming back through one shared callback. It also fetches a saved card on a task
 * pool and shows the card's masked number. Only the amount survives parceling, so setView must run
 * after creation or restore, before any method that uses mDonationView.
 */
package br.com.fennobex.looke.donation;

import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import br.com.fennobex.base.Encryption;
import br.com.fennobex.base.TaskPoolExecutor;
import br.com.fennobex.framework.video.donation.DonationManager;
import br.com.fennobex.framework.video.donation.DonationRequest;
import br.com.fennobex.framework.video.donation.DonationResponse;
import br.com.fennobex.framework.video.paymentMethods.SavedCreditCardDataFetcher;
import br.com.fennobex.framework.video.paymentMethods.SavedCreditCardRequest;
import br.com.fennobex.framework.video.paymentMethods.SavedCreditCardResponse;
import br.com.fennobex.looke.R;

public class DonationPresenter implements DonationContract.DonationPresenter {

  private final String TAG = DonationPresenter.class.getSimpleName();
  private DonationContract.DonationView mDonationView;
  private double mDonationValue;
  /**
   * Every sendDonation call uses this one callback. Each outcome first hides the loader that the
   * confirm click turned on, then shows a success text, a resource-id message or a generic error.
   */
  private final DonationManager.Callbacks mDonationCallback = new DonationManager.Callbacks() {
    @Override
    public void onSuccess(final DonationResponse response) {
      Log.d(TAG, "onSuccess: ");
      mDonationView.showLoadIndicator(false);
      mDonationView.showSuccessMessage();
    }

    @Override
    public void onError(final int error) {
      Log.d(TAG, "onError: " + error);
      mDonationView.showLoadIndicator(false);
      mDonationView.showMessage(error);
    }

    @Override
    public void onError(final Throwable throwable) {
      Log.e(TAG, "onError: ", throwable);
      mDonationView.showLoadIndicator(false);
      mDonationView.showErrorMessage();
    }
  };
  /**
   * Rebuilds a presenter from the single double that writeToParcel stores; the view is not
   * restored.
   */
  public static final Parcelable.Creator<DonationPresenter> CREATOR =
      new Parcelable.Creator<DonationPresenter>() {
        public DonationPresenter createFromParcel(final Parcel source) {
          return new DonationPresenter(source);
        }

        public DonationPresenter[] newArray(final int size) {
          return new DonationPresenter[size];
        }
      };

  public DonationPresenter() {
  }

  /**
   * Reads in the same order as writeToParcel writes, so mDonationView stays null until setView is
   * called.
   */
  protected DonationPresenter(final Parcel in) {
    this.mDonationValue = in.readDouble();
  }

  @Override
  public void setView(final DonationContract.DonationView view) {
    this.mDonationView = view;
    this.mDonationView.showDonationValue(mDonationValue);
  }

  @Override
  public void doDonation(final DonationRequest request) {
    if (!isValidRequest(request)) {
      return;
    }

    if (mDonationValue > 0) {
      mDonationView.showConfirmDonationMessage(request.getPaymentAmount(),
          new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
              mDonationView.showLoadIndicator(true);
              DonationManager.getInstance().sendDonation(request, mDonationCallback);
            }
          });
    } else {
      mDonationView.showInvalidValueMessage();
    }

  }

  @Override
  public void setDonationValue(final double donationValue) {
    this.mDonationValue = donationValue;
    mDonationView.showDonationValue(donationValue);
  }

  @Override
  public void setDonationCustomValue(final String donationValue) {
    // Null or empty input keeps the previous value. A decimal comma counts as a point; text that
    // is still no number gives 0, which doDonation refuses as an invalid value.
    if (!TextUtils.isEmpty(donationValue)) {
      mDonationView.clearDonationSelection();
      try {
        this.mDonationValue = Double.parseDouble(donationValue.replace(',', '.'));
      } catch (NumberFormatException e) {
        this.mDonationValue = 0;
      }
      mDonationView.showDonationValue(mDonationValue);
    }
  }

  @Override
  public double getDonationValue() {
    return this.mDonationValue;
  }

  @Override
  public void getSavedCreditCard(final int creditCardId) {
    String encryptedCreditCardId = Encryption.encrypt(String.valueOf(creditCardId));

    SavedCreditCardRequest request = new SavedCreditCardRequest(encryptedCreditCardId);

    SavedCreditCardDataFetcher savedCreditCardDataFetcher = new SavedCreditCardDataFetcher();
    savedCreditCardDataFetcher.prepare(request, new SavedCreditCardDataFetcher.OnSavedCreditCardResponse() {
      @Override
      public void onSavedCreditCardResponse(SavedCreditCardResponse data) {
        mDonationView.showOneClickForm(data.getMaskedCardNumber());
      }
    }, new SavedCreditCardDataFetcher.OnSavedCreditCardError() {
      @Override
      public void onSavedCreditCardError(int message) {
        mDonationView.showMessage(message);
      }

      @Override
      public void onSavedCreditCardError(String errorMessage) {
        mDonationView.showMessage(errorMessage);
      }
    });

    // A new pool per call runs the fetcher, which reports back through the callbacks prepared
    // above.
    TaskPoolExecutor taskPool = TaskPoolExecutor.createPool();
    taskPool.addTask(savedCreditCardDataFetcher).executeAll(null, null);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel parcel, final int i) {
    parcel.writeDouble(this.mDonationValue);
  }

  /**
   * Shows a message and returns false at the first failed check. A saved card needs only a
   * security code. A new card is checked in order: expiration, holder, number, code. A
   * whitespace-only value passes TextUtils.isEmpty but fails the trimmed-length test, which
   * requires exactly 7 characters for the expiration and 16 for the number, so 1234 5678 9012 3456
   * (19 characters) is rejected.
   */
  private boolean isValidRequest(DonationRequest request) {

    if(request.isUseSavedCard()) {
      if(TextUtils.isEmpty(request.getCreditCardSecurityCode())) {
        mDonationView.showMessage(R.string.message_invalid_cvv);
        return false;
      }
    } else {
      if (TextUtils.isEmpty(request.getCreditCardExpirationDate())
              || request.getCreditCardExpirationDate().trim().length() != 7) {
        mDonationView.showMessage(R.string.invalid_expiration_date);
        return false;
      }
      else if(TextUtils.isEmpty(request.getCreditCardHolder())) {
        mDonationView.showMessage(R.string.form_invalid_first_name);
        return false;
      }
      else if(TextUtils.isEmpty(request.getCreditCardNumber()) || request.getCreditCardNumber().trim().length() != 16) {
        mDonationView.showMessage(R.string.message_invalid_creditcard_number);
        return false;
      }
      else if(TextUtils.isEmpty(request.getCreditCardSecurityCode())) {
        mDonationView.showMessage(R.string.message_invalid_cvv);
        return false;
      }
    }

    return true;
  }
}
