/*
 * Updates a user's profile by filling a new SignUpRequest with id, first name, email and document.
 * It passes the request to an UpdateUserManager that is either injected or created here, with the
 * callback given per call.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.signup.SignUpRequest;
import br.com.fennobex.framework.video.signup.UpdateUserManager;

public class UpdateUserProxy {

    private UpdateUserManager mUpdateUserManager;

    public UpdateUserProxy(UpdateUserManager updateUserManager) {
        mUpdateUserManager = updateUserManager;
    }

    public UpdateUserProxy() {
        mUpdateUserManager = new UpdateUserManager();
    }

    public void updateUser(int userId, String firstName, String email, String document, UpdateUserManager.UpdateUserRequestCallback callback) {
        SignUpRequest request = new SignUpRequest();
        request.userID = userId;
        request.firstName = firstName;
        // The email is written into the request's userName field, so the manager receives it as
        // the user name.
        request.userName = email;
        request.document = document;

        mUpdateUserManager.update(request, callback);
    }
}
