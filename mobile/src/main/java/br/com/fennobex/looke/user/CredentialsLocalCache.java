/*
 * Keeps the login username, password and source id in a private SharedPreferences file, so a login
 * can be replayed without user input; it also keeps a signup flag. UserManager writes the three
 * values after a successful login, reads them back when a login is requested without credentials,
 * and wipes them on login failure or logout.
 */
package br.com.fennobex.looke.user;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.fennobex.framework.video.login.Credentials;

public class CredentialsLocalCache {
    private static final String CACHE_CREDENTIAL = "cached_credentials";
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";
    private static final String SOURCEID = "sourceId";
    private static final String SIGNUP_COMP = "signup_comp";

    private SharedPreferences mPreferences;

    public CredentialsLocalCache(Context context) {
        mPreferences = context.getSharedPreferences(CACHE_CREDENTIAL, Context.MODE_PRIVATE);
    }

    /**
     * All three values go into one editor batch ended by apply. Readers in this process see them
     * at once, while the disk write happens in the background.
     */
    void saveCredentials(Credentials credentials) {
        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putString(USER_NAME, credentials.getUsername());
        editor.putString(PASSWORD, credentials.getPassword());
        editor.putInt(SOURCEID, credentials.getSourceId());

        editor.apply();
    }

    void signupComp() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(SIGNUP_COMP, true);
        editor.apply();
    }

    /**
     * clear removes every key in the file, so the flag written by signupComp is erased along with
     * the credentials.
     */
    void clearCredentials() {
        SharedPreferences.Editor editor = mPreferences.edit();

        editor.clear();

        editor.apply();
    }

    public String getUsername() {
        return mPreferences.getString(USER_NAME, "");
    }

    public String getPassword() {
        return mPreferences.getString(PASSWORD, "");
    }

    /**
     * Returns -1 when nothing is stored, which is the value UserManager uses for no source id.
     */
    public int getSourceId() {
        return mPreferences.getInt(SOURCEID, -1);
    }

    /**
     * All three keys must exist, so a partly written set never counts as stored credentials for
     * UserManager's silent login.
     */
    boolean hasCredentials() {
        return mPreferences.contains(USER_NAME) && mPreferences.contains(PASSWORD) && mPreferences.contains(SOURCEID);
    }
}
