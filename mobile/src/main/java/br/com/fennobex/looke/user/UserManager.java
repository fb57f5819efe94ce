/*
 * Holds the app-wide session: one shared instance keeps the in-memory User, runs logins through
 * LoginManager and notifies registered listeners of login and logout. At construction it loads the
 * user cached by UserLocalCache and, if there is none, tries a silent login with the credentials
 * kept by CredentialsLocalCache. A login request stores the typed or cached credentials in fields.
 * The asynchronous result then arrives in onLoginSuccess or onLoginFailure, which update the
 * caches, post an EventBus event and only then call listeners. Listeners are held by weak
 * references, so registering does not keep them alive.
 */
package br.com.fennobex.looke.user;

import android.content.Context;
import android.util.Log;

import br.com.fennobex.base.utils.StringUtils;
import br.com.fennobex.framework.video.business.TransactionSource;
import br.com.fennobex.framework.video.login.Credentials;
import br.com.fennobex.framework.video.login.LoginManager;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.MainLookeApplication;
import br.com.fennobex.looke.login.dto.LoginException;
import br.com.fennobex.looke.login.dto.LoginResult;
import br.com.fennobex.looke.user.presence.UserPresence;
import br.com.fennobex.looke.user.presence.UserPresenceFactory;
import br.com.fennobex.univer.ui.marketingcloud.MarketingCloudSdkManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserManager implements LoginManager.OnLoginCallback {
    private static UserManager instance;
    private static final String TAG = UserManager.class.getSimpleName();
    private UserLocalCache mUserLocalCache;
    private CredentialsLocalCache mCredentialsLocalCache;
    private User mCachedUser;
    private String mUsername;
    private String mPassword;
    private int mSourceId;
    /**
     * Weak references let registered listeners be collected without unregistering. Collected
     * entries stay in the list and are skipped when callbacks fire.
     */
    private ArrayList<WeakReference<LoginManager.OnLoginCallback>> mLoginCallbackList = new ArrayList<>();
    private ArrayList<WeakReference<LoginManager.OnLogoutCallback>> mLogoutCallbackList = new ArrayList<>();

    private UserManager(Context context) {
        Log.d(TAG, "UserManager: ");
        mUserLocalCache = new UserLocalCache(context);
        mCredentialsLocalCache = new CredentialsLocalCache(context);
        mCachedUser = mUserLocalCache.getCachedUser();
        if (mCachedUser == null) {
            // Null credentials force the cached-credentials branch of performLogin, and with
            // nothing cached it returns without sending a request. The 0 source id is replaced by
            // the cached one.
            performLogin(null, null, 0);
        }
    }

    /**
     * Creates the instance lazily from the application on first use. setupInstance can create it
     * earlier with a given context, and whichever call runs first decides the context.
     */
    public static UserManager getInstance() {
        Log.d(TAG, "getInstance: ");
        if (instance == null) {
            instance = new UserManager(MainLookeApplication.getInstance());
        }
        return instance;
    }

    public static void setupInstance(Context context) {
        Log.d(TAG, "setupInstance: ");
        if (instance == null) {
            instance = new UserManager(context);
        }
    }

    /**
     * A user whose id is 0 or below counts as logged out even when an object is held.
     */
    public boolean isLoggedIn() {
        return mCachedUser != null && mCachedUser.getUserId() > 0;
    }

    public int getUserId() {
        Log.d(TAG, "getUserId: ");
        return mCachedUser != null ? mCachedUser.getUserId() : 0;
    }

    public boolean isSubscriber() {
        return mCachedUser != null && mCachedUser.isSubscriber();
    }

    public boolean isCancelled() {
        return mCachedUser != null && mCachedUser.isCancelled();
    }

    /**
     * True when no user is loaded, or when the user's source id, looked up through
     * TransactionSource.get, is none of the six sources listed.
     */
    public boolean isUserDefault() {
        if (mCachedUser != null) {
            List<TransactionSource> transactionList = Arrays.asList(
                    TransactionSource.Tim, TransactionSource.Nextel,
                    TransactionSource.TimLive, TransactionSource.NetClaro,
                    TransactionSource.NetNow, TransactionSource.Claro
            );
            return !transactionList.contains(TransactionSource.get(mCachedUser.getSourceId()));
        }
        return true;
    }

    public UserPresence getUserPresense() {
        return UserPresenceFactory.getUserPresence(mCachedUser);
    }

    public boolean isSignUpCompleted() {
        if (mCachedUser != null) {
            String email = "";
            if (mCachedUser.getEmail() != null) {
                email = mCachedUser.getEmail().toLowerCase();
            }
            for (TransactionSource source : TransactionSource.values()) {
                if (source.getDefaultDomain() != null && (email.isEmpty() || email.contains("@"+ source.getDefaultDomain().toLowerCase()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Throws instead of returning null, so callers must check isLoggedIn first or catch
     * UserNotLoggedException.
     */
    public User getUser() throws UserNotLoggedException {
        if (isLoggedIn()) {
            return mCachedUser;
        } else {
            throw new UserNotLoggedException();
        }
    }

    /**
     * Removes only the first entry whose live referent equals the argument. A null argument
     * matches nothing.
     */
    public void removeLogoutCallback(LoginManager.OnLogoutCallback logoutCallback) {
        int found = -1;
        for (int iRef = 0; iRef < mLogoutCallbackList.size(); iRef++) {
            LoginManager.OnLogoutCallback callback = null;
            if (mLogoutCallbackList.get(iRef) != null && mLogoutCallbackList.get(iRef).get() != null) {
                callback = mLogoutCallbackList.get(iRef).get();
            }
            if (callback != null && callback.equals(logoutCallback)) {
                found = iRef;
                break;
            }
        }
        if (found > -1) {
            mLogoutCallbackList.remove(found);
        }
    }

    /**
     * A callback already registered (by equals) is not added again. A null callback is still added
     * as an empty reference, which firing ignores.
     */
    public void addLogoutCallback(LoginManager.OnLogoutCallback logoutCallback) {
        WeakReference<LoginManager.OnLogoutCallback> callbackRef = new WeakReference<>(logoutCallback);

        if (logoutCallback != null) {
            boolean addItem = true;

            for (WeakReference<LoginManager.OnLogoutCallback> ref : mLogoutCallbackList) {
                if (ref != null && ref.get() != null && ref.get().equals(logoutCallback)) {
                    addItem = false;
                    break;
                }
            }
            if (addItem) {
                mLogoutCallbackList.add(callbackRef);
            }
        } else {
            mLogoutCallbackList.add(callbackRef);
        }
    }

    /**
     * Uses the same matching rules as removeLogoutCallback, applied to the login list.
     */
    public void removeLoginCallback(LoginManager.OnLoginCallback loginCallback) {
        int found = -1;
        for (int iRef = 0; iRef < mLoginCallbackList.size(); iRef++) {
            LoginManager.OnLoginCallback callback = null;
            if (mLoginCallbackList.get(iRef) != null && mLoginCallbackList.get(iRef).get() != null) {
                callback = mLoginCallbackList.get(iRef).get();
            }
            if (callback != null && callback.equals(loginCallback)) {
                found = iRef;
                break;
            }
        }
        if (found > -1) {
            mLoginCallbackList.remove(found);
        }
    }

    /**
     * Uses the same duplicate and null rules as addLogoutCallback, applied to the login list.
     */
    public void addLoginCallback(LoginManager.OnLoginCallback loginCallback) {
        WeakReference<LoginManager.OnLoginCallback> callbackRef = new WeakReference<>(loginCallback);

        if (loginCallback != null) {
            boolean addItem = true;

            for (WeakReference<LoginManager.OnLoginCallback> ref : mLoginCallbackList) {
                if (ref != null && ref.get() != null && ref.get().equals(loginCallback)) {
                    addItem = false;
                    break;
                }
            }
            if (addItem) {
                mLoginCallbackList.add(callbackRef);
            }
        } else {
            mLoginCallbackList.add(callbackRef);
        }
    }

    public void performLogin(String username, String password) {
        // -1 means no source id is passed to LoginManager.
        performLogin(username, password, -1);
    }

    public void performLogin(String username, String password, int sourceId) {
        mUsername = username;
        mPassword = password;
        mSourceId = sourceId;

        LoginManager loginManager = new LoginManager();

        // If either value is missing, all three are replaced from the cache, so a source id passed
        // in is dropped. With no cache the call ends quietly and no callback fires.
        if (StringUtils.isNullOrEmpty(mUsername) || StringUtils.isNullOrEmpty(mPassword)) {
            if (mCredentialsLocalCache.hasCredentials()) {
                mUsername = mCredentialsLocalCache.getUsername();
                mPassword = mCredentialsLocalCache.getPassword();
                mSourceId = mCredentialsLocalCache.getSourceId();
            } else {
                return;
            }
        }

        // Only the copies given to LoginManager are trimmed; the fields keep the untrimmed text
        // that onLoginSuccess saves.
        loginManager.setUsername(mUsername.trim());
        loginManager.setPassword(mPassword.trim());

        if (mSourceId != -1) {
            loginManager.setSourceId(mSourceId);
        }

        // The manager registers itself only weakly; the static instance field keeps it reachable
        // until the result arrives.
        loginManager.addOnLoginCallback(new WeakReference<LoginManager.OnLoginCallback>(this));
        loginManager.performLogin();
    }

    /**
     * Runs the general logout first and then calls the given callback, so a callback that is also
     * registered is called twice.
     */
    public void performLogout(LoginManager.OnLogoutCallback logoutCallback) {
        performLogout();
        if (logoutCallback != null) {
            logoutCallback.onLogoutCallback();
        }
    }

    /**
     * Clears both caches and the in-memory user before firing callbacks, so listeners already see
     * a logged-out state.
     */
    public void performLogout() {
        mCredentialsLocalCache.clearCredentials();
        mUserLocalCache.clearCache();
        mCachedUser = null;
        for (WeakReference<LoginManager.OnLogoutCallback> ref : mLogoutCallbackList) {
            if (ref.get() != null) {
                ref.get().onLogoutCallback();
            }
        }
    }

    @Override
    public void onLoginSuccess(User user) {
        // Saves the credentials that produced this success so a later start can log in silently.
        // The source id stays -1 when none was given.
        mCredentialsLocalCache.saveCredentials(new Credentials(mUsername, mPassword, mSourceId));
        mUserLocalCache.saveUser(user);
        // The cache and the field are updated before the event and the callbacks, so a listener
        // that calls getUser sees the new user.
        mCachedUser = user;
        MarketingCloudSdkManager.getInstance().setContactKey(user.userId);
        EventBus.getDefault().post(new LoginResult(user));
        executeLoginCallbacksSuccess(user);
    }

    @Override
    public void onLoginFailure(int error) {
        // Dropping the stored credentials stops the next silent login from retrying them. The
        // cached user is left as it was.
        mCredentialsLocalCache.clearCredentials();
        // error is a string resource id: it is resolved to text for the event and passed unchanged
        // to the callbacks.
        EventBus.getDefault().post(new LoginException(LookeApplication.getInstance().getString(error)));
        executeLoginCallbacksError(error);
    }

    private void executeLoginCallbacksSuccess(User user) {
        for (WeakReference<LoginManager.OnLoginCallback> ref : mLoginCallbackList) {
            if (ref.get() != null) {
                ref.get().onLoginSuccess(user);
            }
        }
    }

    private void executeLoginCallbacksError(int error) {
        for (WeakReference<LoginManager.OnLoginCallback> ref : mLoginCallbackList) {
            if (ref.get() != null) {
                ref.get().onLoginFailure(error);
            }
        }
    }


    /**
     * Empties only the login list; logout callbacks stay registered.
     */
    public void clearloginCallbacksReferences() {
        mLoginCallbackList.clear();
    }
}
