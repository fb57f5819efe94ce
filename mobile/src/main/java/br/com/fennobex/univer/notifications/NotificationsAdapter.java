/*
 * Lists notifications in a RecyclerView, with each row showing a title, a message and a thumbnail
 * loaded from the network. Rows hold no logic of their own: a tap goes to the presenter given at
 * construction, which decides what opening a notification does. The list is used as passed in, so
 * the item count follows that list's size.
 */
package br.com.fennobex.univer.notifications;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fennobex.base.images.ImageCacheManager;
import br.com.fennobex.framework.video.notifications.Notification;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import org.universal.univer.R;

class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private List<Notification> notificationList;
    private NotificationsContract.Presenter presenter;

    NotificationsAdapter(List<Notification> list, NotificationsContract.Presenter presenter) {
        this.notificationList = list;
        this.presenter = presenter;
    }

    @Override
    public NotificationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View collectionView = inflater.inflate(R.layout.cell_notifications, parent, false);

        return new ViewHolder(collectionView);
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads the item at the holder's current adapter position rather than the position
        // argument. A null entry is skipped, which leaves a recycled row showing whatever it last
        // displayed and keeping its old click action.
        final Notification notification = notificationList.get(holder.getAdapterPosition());

        if (notification != null) {
            holder.showNotificationTitle(notification.getTitle());
            holder.showNotificationMessage(notification.getMessage());
            holder.showNotificationThumb(notification.getThumbUrl());
            // Each bind replaces the row's click listener, so a recycled row opens the
            // notification it was most recently bound to.
            holder.setAction(notification);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private NetworkImageView mImageNotificationThumb;
        private TextView mLabelNotificationTitle;
        private TextView mLabelNotificationMessage;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding only has to set values.
            mImageNotificationThumb = (NetworkImageView) itemView.findViewById(R.id.imageNotificationThumb);

            mLabelNotificationTitle = (TextView) itemView.findViewById(R.id.labelNotificationTitle);

            mLabelNotificationMessage = (TextView) itemView.findViewById(R.id.labelNotificationMessage);
        }

        void showNotificationTitle(String title) {
            mLabelNotificationTitle.setText(title);
        }

        void showNotificationMessage(String message) {
            mLabelNotificationMessage.setText(message);
        }

        void showNotificationThumb(String thumbUrl) {
            // Thumbnails are fetched through the shared ImageLoader held by the ImageCacheManager
            // singleton.
            mImageNotificationThumb.setImageUrl(thumbUrl, ImageCacheManager.getInstance().getImageLoader());
        }

        void setAction(final Notification notification) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openNotification(notification);
                }
            });
        }
    }
}
