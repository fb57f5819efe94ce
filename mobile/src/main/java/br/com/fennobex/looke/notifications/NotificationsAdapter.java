/*
 * Binds a list of Notification objects to RecyclerView rows. Each row shows a title, a message and
 * a thumbnail loaded by Picasso, and tapping a row passes its notification to the presenter's
 * openNotification. The list and presenter come in through the constructor and are held as given,
 * and the row count is always the list size.
 */
package br.com.fennobex.looke.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.notifications.Notification;
import br.com.fennobex.looke.R;

import com.squareup.picasso.Picasso;

import java.util.List;

class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private NotificationsContract.Presenter presenter;

    /**
     * Kept by reference and read by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<Notification> notificationList;

    NotificationsAdapter(
            List<Notification> notificationList,
            NotificationsContract.Presenter presenter) {

        this.notificationList = notificationList;
        this.presenter = presenter;
    }

    @Override
    public ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View notificationView = inflater.inflate(R.layout.cell_notifications, parent, false);

        // Return a new holder instance
        return new ViewHolder(notificationView);
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The item is looked up by the holder's adapter position, not the position argument. A
        // null entry leaves the row's views untouched, so a recycled holder keeps showing the
        // previous row's content.
        Notification notification = notificationList.get(viewHolder.getAdapterPosition());
        if (notification != null) {
            viewHolder.showNotificationTitle(notification.getTitle());
            viewHolder.showNotificationMessage(notification.getMessage());
            viewHolder.showNotificationThumb(notification.getThumbUrl());
            viewHolder.setAction(notification);

        }
    }

    // User ViewHolder implementation to cache the child views for each row
    public class ViewHolder extends RecyclerView.ViewHolder  {

        private ImageView mImageNotificationThumb;
        private TextView mLabelNotificationTitle;
        private TextView mLabelNotificationMessage;

        /**
         * The three child views are looked up once per holder, so binding does not repeat
         * findViewById for every row.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            mImageNotificationThumb = (ImageView)
                    itemView.findViewById(R.id.imageNotificationThumb);

            mLabelNotificationTitle = (TextView)
                    itemView.findViewById(R.id.labelNotificationTitle);

            mLabelNotificationMessage = (TextView)
                    itemView.findViewById(R.id.labelNotificationMessage);
        }

        void showNotificationTitle(String title) {
            mLabelNotificationTitle.setText(title);
        }

        void showNotificationMessage(String message){mLabelNotificationMessage.setText(message);}
        /**
         * Picasso loads the URL asynchronously into this ImageView. When a row is recycled, a
         * newer load into the same view replaces the older pending one.
         */
        void showNotificationThumb(String url){ Picasso.get()
                .load(url)
                .into(mImageNotificationThumb);}

        void setAction(Notification notification){
            // Each bind replaces the row's click listener, so a recycled row opens the
            // notification it currently shows. The listener can reach the adapter's presenter
            // because ViewHolder is a non-static inner class.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   presenter.openNotification(notification);
                }
            });

        }
    }
}
