/*
 * Re-sends the logged-in user's id, first name, email and document through UpdateUserProxy from an
 * IntentService worker thread. Each of the three callbacks logs its outcome and calls stopSelf.
 * When nobody is logged in, the intent ends without a request.
 */
package br.com.fennobex.looke.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.signup.SignUpResponse;
import br.com.fennobex.framework.video.signup.UpdateUserManager;
import br.com.fennobex.looke.proxy.UpdateUserProxy;
import br.com.fennobex.looke.user.UserManager;

public class UpdateUserService extends IntentService {

    private static final String TAG = UpdateUserService.class.getSimpleName();
    private static final String EXTRA_USER_TIM = "extra_user";

    public UpdateUserService() {
        super(UpdateUserService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        User user = null;
        try {
            // getUser signals a missing login by throwing rather than returning null, so the catch
            // leaves user as null and falls through to the early return below.
            user = UserManager.getInstance().getUser();
        } catch (UserNotLoggedException e) {
            e.printStackTrace();
        }

        // Nothing to update without a logged-in user
        if (user == null) {
            return;
        }

        int userId = user.getUserId();
        String nome = user.getFirstName();
        String email = user.getEmail();
        String cpf = user.getDocument();

        UpdateUserProxy updateUserProxy = new UpdateUserProxy();
        // The intent's own contents are never read; the data comes entirely from UserManager's
        // current user.
        updateUserProxy.updateUser(userId, nome, email, cpf, new UpdateUserManager.UpdateUserRequestCallback() {
            @Override
            public void onUpdateUserResponse(SignUpResponse signUpResponse) {
                Log.d(TAG, "onUpdateUserResponse: Sucesso");
                stopSelf();
            }

            @Override
            public void onUpdateUserError(int errorCode) {
                // The int error code is resolved as a string resource id, so a code that is not a
                // valid resource would make getString throw.
                Log.d(TAG, "onUpdateUserError: " + getString(errorCode));
                stopSelf();
            }

            @Override
            public void onUpdateUserError(String errorMessage) {
                Log.d(TAG, "onUpdateUserError: " + errorMessage);
                stopSelf();
            }
        });
    }
}
