package br.com.fennobex.univer.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.fennobex.base.base.RequestCallback;
import br.com.fennobex.framework.video.login.LoginManager;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.framework.video.notifications.GetNotificationsDataFetcher;
import br.com.fennobex.framework.video.notifications.GetNotificationsRequest;
import br.com.fennobex.framework.video.notifications.GetNotificationsResponse;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.download.DownloadActivity;
import br.com.fennobex.looke.history.recents.RecentsActivity;
import br.com.fennobex.looke.notifications.NotificationsActivity;
import br.com.fennobex.looke.ui.utils.PreferencesUtils;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;
import br.com.fennobex.univer.util.UserNavigation;

import java.lang.ref.SoftReference;

import org.universal.univer.R;

/**
 * Side menu whose entries depend on login state. It rebinds on login, on first-name changes and on
 * logout, and it shows a badge with the count of unviewed notifications.
 */
public class MenuFragment extends Fragment implements LoginManager.OnLoginCallback, SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = MenuFragment.class.getSimpleName();
    private View mRootView;
    private TextView labelNotificationsBadge;
    private View roundedBadge;
    private Callbacks mCallbacks;

    /**
     * Values passed to Callbacks.onItemSelected so the host can react to a menu choice.
     */
    public enum Items {
        HOME,
        LOGIN
    }

    /**
     * bindView reads mRootView, and getView() is null until onCreateView has returned, so a login
     * reported before then is ignored. onCreateView binds the current user itself.
     */
    @Override
    public void onLoginSuccess(User user) {
        // Stop execution if the view hasn't been initialized yet.
        if (getView() == null) {
            return;
        }
        bindView(user);
    }

    @Override
    public void onLoginFailure(int i) {

    }

    /**
     * Only a change to "first_name" triggers a rebind, so the login button label stays current.
     * getUser throws UserNotLoggedException when nobody is logged in, so the catch covers that.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        Log.i(TAG,"SharedListener");
        try {
            if ("first_name".equals(s)  && UserManager.getInstance().isLoggedIn())
                bindView(UserManager.getInstance().getUser());
        } catch (UserNotLoggedException e) { e.printStackTrace(); }
    }

    /**
     * Implemented by the host to hear about Home and Login taps. It is optional: every call site
     * checks mCallbacks for null first.
     */
    public interface Callbacks {
        void onItemSelected(Items item);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener is registered wrapped in a SoftReference, so this registration alone does
        // not keep the fragment strongly reachable. A new registration happens each time the view
        // is created.
        new LoginManager().addOnLoginCallback(new SoftReference<LoginManager.OnLoginCallback>(this));
        mRootView = inflater.inflate(R.layout.view_menu, container, false);
        // getUser throws when no one is logged in, and the menu then falls back to its logged-out
        // layout.
        try {
            bindView(UserManager.getInstance().getUser());
        } catch(UserNotLoggedException e) {
            bindView(null);
        }
        return mRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The badge views are only assigned when a user is bound, so a logged-out menu skips this. The
     * count comes from the value the notifications callback cached. With no valid cached value,
     * the badge keeps its current state.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(labelNotificationsBadge != null) {
            int count = 0;

            if(DataHolder.getInstance().hasValidInstance("notifications_count")) {
                count = (int) DataHolder.getInstance().get("notifications_count");
                if(count > 0){
                    labelNotificationsBadge.setText(String.valueOf(count));
                    roundedBadge.setVisibility(View.VISIBLE);
                } else {
                    roundedBadge.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebuilds the menu for the given user, or for the logged-out state when user is null. Every
     * call with a user also starts a new notifications fetch.
     */
    public void bindView(User user) {
        TextView loginButton = mRootView.findViewById(R.id.loginButton);
        TextView homeButton = mRootView.findViewById(R.id.homeButton);

        LinearLayout loggedOptions = mRootView.findViewById(R.id.loggedOptions);
        // The logged-in-only entries are hidden as one group rather than item by item.
        loggedOptions.setVisibility(user != null ? View.VISIBLE : View.GONE);

        if (loginButton != null) {
            // The login listener is always set first; when a user is present it is replaced just
            // below by the account click.
            loginButton.setOnClickListener(new MenuFragment.LoginButtonClick());

            if (user != null) {
                // TextUtils.isEmpty also treats null as empty, so a missing first name falls back
                // to the email.
                loginButton.setText(!TextUtils.isEmpty(user.getFirstName()) ? user.getFirstName() : user.getEmail());
                loginButton.setOnClickListener(new UserNavigation(getActivity()).getMyAccountClick());
            } else {
                loginButton.setText(getString(R.string.enter));
                // The logged-out label is short, so the button shrinks to its text.
                loginButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        if (homeButton != null)
            homeButton.setOnClickListener(new MenuFragment.HomeButtonClick());

        // These views are only looked up and wired for a logged-in user, because they live inside
        // loggedOptions.
        if (user != null) {
            TextView liveEventsButton = mRootView.findViewById(R.id.liveEventsButton);
            TextView kidsButton = mRootView.findViewById(R.id.kidsButton);
            TextView recentsButton = mRootView.findViewById(R.id.recentsButton);
            TextView myVideosButton = mRootView.findViewById(R.id.myVideosButton);
            MenuFragment.DownloadsButtonClick downloadsButtonClick = new MenuFragment.DownloadsButtonClick();
            mRootView.findViewById(R.id.downloadsButton).setOnClickListener(downloadsButtonClick);

            // These fields stay null until a user has been bound once. onResume and the fetch
            // callback both check them before touching the badge.
            labelNotificationsBadge = mRootView.findViewById(R.id.notificationsBadge);
            roundedBadge = mRootView.findViewById(R.id.roundedBadge);

            GetNotificationsRequest request = new GetNotificationsRequest();
            request.setUserId(user.getUserId());

            // The result arrives in GetNotificationsCallback, which updates the cache, the
            // preferences and the badge.
            new GetNotificationsDataFetcher().fetchData(request, new GetNotificationsCallback());

            liveEventsButton.setOnClickListener(new LiveEventsButtonClick());
            kidsButton.setOnClickListener(new KidsButtonClick());

            myVideosButton.setOnClickListener(v -> startActivity(CustomMyVideosActivity.start(getContext())));

            recentsButton.setOnClickListener(v -> startActivity(RecentsActivity.start(getContext())));

            mRootView.findViewById(R.id.notificationsButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent notificationsIntent = new Intent(getContext(), NotificationsActivity.class);
                    startActivity(notificationsIntent);

                }
            });
        }

        mRootView.invalidate();
    }

    public void logoutPerformed() {
        bindView(null);
    }

    /**
     * Handles the unviewed-notification count. It caches the count for onResume, persists it when
     * a context is available, and updates the badge.
     */
    public class GetNotificationsCallback implements RequestCallback<GetNotificationsResponse> {

        @Override
        public void onSuccess(GetNotificationsResponse response) {
            // Cached under the same key that onResume reads, so the badge can be restored without
            // fetching again.
            DataHolder.getInstance().put("notifications_count", response.getTotalNotViewed());

            // The response can arrive after the fragment has detached, and then getContext() is
            // null.
            if(getContext() != null) {
                PreferencesUtils.saveNotificationNotViewed(getContext(), response.getTotalNotViewed());
            }

            if(labelNotificationsBadge != null) {
                // Counts above 9 show the notifications9 string instead of the number. A count
                // from 1 to 9 is shown as is, and 0 or less hides the badge; for example, 12 shows
                // notifications9 and 3 shows "3".
                if    (response.getTotalNotViewed() > 9) {
                    labelNotificationsBadge.setText(labelNotificationsBadge.getContext().getString(R.string.notifications9));
                    roundedBadge.setVisibility(View.VISIBLE);
                } else {
                    if    (response.getTotalNotViewed() > 0) {
                        labelNotificationsBadge.setText(String.valueOf(response.getTotalNotViewed()));
                        roundedBadge.setVisibility(View.VISIBLE);
                    } else{
                        roundedBadge.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onError(int i) {
            Log.d("MenuFragment", "Notifications get error");
        }

        @Override
        public void onError(String s) {
            Log.d("MenuFragment", "Notifications get error");
        }
    }

    private class LiveEventsButtonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), LiveEventActivity.class);
            startActivity(intent);
        }
    }

    private class DownloadsButtonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), DownloadActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the generic list screen in kids mode. MoreActivity maps TYPE_KIDS to its fixed kids
     * section and a white background.
     */
    private class KidsButtonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), MoreActivity.class);
            intent.putExtra(MoreActivity.TITLE, getContext().getString(R.string.navigation_kids));
            intent.putExtra(MoreActivity.TYPE, MoreActivity.TYPE_KIDS);
            getContext().startActivity(intent);
        }
    }

    /**
     * Opens the login screen, then tells the host that LOGIN was chosen.
     */
    private class LoginButtonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);

            if (mCallbacks != null)
                mCallbacks.onItemSelected(Items.LOGIN);
        }
    }

    /**
     * Home does not start anything itself; nothing happens unless a Callbacks is set.
     */
    private class HomeButtonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (mCallbacks != null)
                mCallbacks.onItemSelected(Items.HOME);
        }
    }
}
