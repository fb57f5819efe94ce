/*
 * Pairs the donation screen's view and presenter interfaces. The presenter is Parcelable so it can
 * travel in a fragment's arguments bundle. It receives its view through setView and can then call
 * back into it with values, dialogs, messages and the saved-card form.
 */
package br.com.fennobex.looke.donation;

import android.content.DialogInterface;
import android.os.Parcelable;

import br.com.fennobex.framework.video.donation.DonationRequest;

public class DonationContract {
    /**
     * Donation view (v)
     */
    public interface DonationView{
        void showDonationValue(double value);
        void doDonationClick();
        void doDonationWithOneClick();
        void showLoadIndicator(boolean nowLoading);
        void showConfirmDonationMessage(double donationValue, DialogInterface.OnClickListener listener);
        void showInvalidValueMessage();
        void showSuccessMessage();
        void showErrorMessage();
        void clearDonationSelection();
        void showMessage(String message);
        void showMessage(int stringId);
        void showOneClickForm(String maskedCreditCard);
    }

    /**
     * Donation presenter(p)
     */
    public interface DonationPresenter extends Parcelable {
        void setView(DonationView donationView);
        void setDonationValue(double donationValue);
        /**
         * Takes the raw text typed for a custom amount, where setDonationValue takes a number.
         */
        void setDonationCustomValue(String donationValue);
        double getDonationValue();
        void doDonation(DonationRequest request);
        void getSavedCreditCard(int userId);
    }
}
