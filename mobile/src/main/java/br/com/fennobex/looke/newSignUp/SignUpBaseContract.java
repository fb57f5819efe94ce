/*
 * Defines how the sign-up activity, its pages and its presenter talk to each other. The activity
 * side implements SignUpBaseView; pages implement SignUpBaseViewPage. The view hands signUp,
 * findZip and validateForm to a SignUpPagePresenter, and asynchronous results come back through
 * SignUpSimpleCallback. SignUpPageType names the page that setIndicatorStatus marks.
 */
package br.com.fennobex.looke.newSignUp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import br.com.fennobex.looke.models.SignUpModel;

public class SignUpBaseContract {

    /**
     * Declaration order is not page order: the address page is shown third but declared second, so
     * an ordinal cannot stand in for a pager index.
     */
    public enum SignUpPageType {
        PageAccessData,
        PageAddress,
        PagePersonalData
    }

    public interface SignUpBaseView {

        /**
         * show sets the page's error marker; moveScreen also switches to that page.
         */
        void setIndicatorStatus(SignUpPageType page, boolean show, boolean moveScreen);

        void navigateToNext(ViewGroup formLayout);

        boolean validateForm(ViewGroup formLayout);

        void showBirthDateDialog(CharSequence birthDate);

        void showMessageUi(String message);

        void showMessageUi(int messageResId);

        void onSignUpSuccess();

        void signUp(SignUpModel signUpModel, SignUpSimpleCallback simpleCallback);

        void findZip(SignUpModel signUpModel, SignUpSimpleCallback simpleCallback);

        void setLoadingIndicator(boolean block);

        /**
         * Show the view with the user term page and his conditions data.
         */
        void showTermsAgree();
    }

    public interface SignUpBaseViewPage {

        void signUpClick(View view);

        void navigateToNextClick(View view);

        void findZipClick(View view);

        void showTermsAgreeClick(View view);

        void showBirthDateClick(View view);

        boolean isFormValidated();

        void setBirthDate(String birthDate);

        void onGenderChanged(RadioGroup view, int id);
    }

    public interface SignUpPagePresenter {

        void signUp(SignUpModel signUpModel, SignUpSimpleCallback simpleCallback);

        void findZip(SignUpModel signUp, SignUpSimpleCallback callback);

        boolean validateForm(ViewGroup formLayout);
    }

    /**
     * Errors arrive either as text or as a string resource id, matching the two showMessageUi
     * overloads of the view.
     */
    public interface SignUpSimpleCallback {

        void onError(String message);

        void onError(int messageResId);

        void onSucess(Object object);
    }
}
