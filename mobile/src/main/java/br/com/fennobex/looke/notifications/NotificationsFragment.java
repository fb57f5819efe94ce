/*
 * Displays the notification list and the feedback for it. onCreateView injects the detail
 * launcher, inflates the layout, tints the spinner, reads the fade duration and then starts the
 * presenter if one has been set. The presenter calls back through the View methods: the spinner
 * fades in and out, a list arrives as a new adapter, errors appear as short Snackbars, and a
 * tapped media item opens the detail screen.
 */
package br.com.fennobex.looke.notifications;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.notifications.Notification;
import br.com.fennobex.univer.BaseFragmentViewImpl;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.looke.details.DetailViewLauncher;

import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class NotificationsFragment extends BaseFragmentViewImpl<NotificationsContract.Presenter> implements NotificationsContract.View {

    private ProgressBar mLoadingSpinner;

    private RecyclerView mNotificationsView;
    /**
     * Fade length in milliseconds for both the spinner and the list. It stays 0 until onCreateView
     * reads it from resources.
     */
    private long crossfadeDuration = 0;

    @Inject DetailViewLauncher mDetailViewStarter;

    /**
     * Stores the host activity through setActivity before the fragment is attached;
     * NotificationsActivity passes itself here.
     */
    public static NotificationsFragment newInstance(Activity activity) {
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setActivity(activity);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first, so mDetailViewStarter is already set when a presenter callback
        // reaches showMediaDetails.
        AndroidSupportInjection.inject(this);
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        mNotificationsView = (RecyclerView) view.findViewById(R.id.notificationsView);
        mLoadingSpinner = (ProgressBar) view.findViewById(R.id.loadingSpinner);


        mLoadingSpinner
                .getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.blue), PorterDuff.Mode.SRC_IN);

        crossfadeDuration = getResources().getInteger(
                R.integer.mr_controller_volume_group_list_fade_in_duration_ms);

        // The activity creates the presenter, which calls setPresenter, right after adding the
        // fragment. By the time the view is created mPresenter is normally set, and start()
        // triggers the notification load.
        if (mPresenter != null) {
            mPresenter.start();
        }

        return view;
    }

    /*
        NotificationsContract.View implementation
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            // Fade the loading spinner in
            AnimUtils.fadeInView(mLoadingSpinner, crossfadeDuration);
        }
        else {
            // Fade the loading spinner out
            AnimUtils.fadeOutView(mLoadingSpinner, crossfadeDuration);
        }
    }

    @Override
    public void showNotificationList(List< Notification > notifications) {
        // Every call builds a fresh adapter and layout manager, so an earlier list is replaced
        // rather than updated.
        NotificationsAdapter notificationsAdapter = new NotificationsAdapter(notifications, mPresenter);
        mNotificationsView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNotificationsView.setHasFixedSize(true);
        mNotificationsView.setAdapter(notificationsAdapter);
        AnimUtils.fadeInView(mNotificationsView, crossfadeDuration);

    }

    @Override
    public void showMessage(int messageId) {
        // getView() is null before onCreateView and after the view is destroyed. Snackbar needs a
        // view to anchor to, so in that case the message is dropped.
        if (getView() != null) {
            Snackbar.make(getView(), messageId, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMediaDetails(int mediaId) {
        // Builds the detail intent from the injected launcher and starts it from this fragment.
        startActivity(mDetailViewStarter.start(getContext(), mediaId));
    }
}
