/*
 * Displays the notifications screen: a list and a loading spinner, driven by the presenter through
 * the view interface. When its view is created, it tints the spinner, reads the fade duration and
 * starts the presenter if one is set. The presenter then calls back to toggle the spinner, supply
 * the list, show Snackbar messages or open the media details screen.
 */
package br.com.fennobex.univer.notifications;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import com.google.android.material.snackbar.Snackbar;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.fennobex.framework.video.notifications.Notification;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.univer.BaseFragmentViewImpl;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;

import java.util.List;

import org.universal.univer.R;

public class NotificationsFragment extends BaseFragmentViewImpl<NotificationsContract.Presenter> implements NotificationsContract.View {

    private RecyclerView mNotificationsView;
    private ProgressBar mLoadingSpinner;

    /**
     * Fade length shared by the spinner and list animations. It stays 0 until onCreateView reads
     * it from the integer resource.
     */
    private long crossfadeDuration = 0;

    public static NotificationsFragment newInstance(Activity activity) {
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setActivity(activity);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);

        // Set up notifications view
        mNotificationsView = (RecyclerView) root.findViewById(R.id.notificationsView);
        mLoadingSpinner = (ProgressBar) root.findViewById(R.id.loadingSpinner);

        // Tints the indeterminate spinner drawable with the blue color resource. SRC_IN keeps the
        // drawable's shape and replaces its colors.
        mLoadingSpinner.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.blue), PorterDuff.Mode.SRC_IN);

        crossfadeDuration = getResources().getInteger(R.integer.mr_controller_volume_group_list_fade_in_duration_ms);

        // Loading begins here only if a presenter was attached before the view was built. Without
        // one, this path loads no data.
        if (mPresenter != null) {
            mPresenter.start();
        }
        return root;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            AnimUtils.fadeInView(mLoadingSpinner, crossfadeDuration);
        } else {
            AnimUtils.fadeOutView(mLoadingSpinner, crossfadeDuration);
        }
    }

    @Override
    public void showNotificationList(List<Notification> notifications) {
        // Each call builds a new adapter and a new layout manager, which replace any list shown
        // before instead of updating it.
        NotificationsAdapter adapter = new NotificationsAdapter(notifications, mPresenter);
        mNotificationsView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNotificationsView.setHasFixedSize(true);
        mNotificationsView.setAdapter(adapter);
        AnimUtils.fadeInView(mNotificationsView, crossfadeDuration);
    }

    @Override
    public void showMessage(@StringRes int messageId) {
        // Messages are dropped while the fragment has no view, because a Snackbar needs a view to
        // attach to.
        if (getView() != null) {
            Snackbar.make(getView(), messageId, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String messageString) {
        if (getView() != null) {
            Snackbar.make(getView(), messageString, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMediaDetails(int mediaId) {
        Intent detailsIntent = new Intent(getContext(), NewDetailsActivity.class);
        // The details screen is opened with the media id passed under the media_id extra key.
        detailsIntent.putExtra("media_id", mediaId);
        startActivity(detailsIntent);
    }
}
