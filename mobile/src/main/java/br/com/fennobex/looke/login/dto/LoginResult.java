/*
 * Holds the User given at construction; there is no setter, so it cannot be replaced later.
 */
package br.com.fennobex.looke.login.dto;

import br.com.fennobex.framework.video.login.User;

public class LoginResult {
    private User mUser;

    public LoginResult(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }

}
