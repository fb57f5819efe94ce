/*
 * Loads the current user's notifications and reacts to taps. start() shows the spinner and sends a
 * request carrying the user id. The fetcher then calls onSuccess or one of the onError methods,
 * and each of these hides the spinner before showing the list or a message. openNotification
 * reports the item as viewed, lowers a shared unread counter, and may open media details.
 */
package br.com.fennobex.looke.notifications;

import br.com.fennobex.base.base.RequestCallback;
import br.com.fennobex.framework.video.notifications.GetNotificationsDataFetcher;
import br.com.fennobex.framework.video.notifications.GetNotificationsRequest;
import br.com.fennobex.framework.video.notifications.GetNotificationsResponse;
import br.com.fennobex.framework.video.notifications.Notification;
import br.com.fennobex.framework.video.notifications.ViewedNotificationDataFetcher;
import br.com.fennobex.framework.video.notifications.ViewedNotificationRequest;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.user.UserManager;

class NotificationsPresenter implements NotificationsContract.Presenter, RequestCallback< GetNotificationsResponse > {

    private NotificationsContract.View mNotificationsView;
    private GetNotificationsDataFetcher mNotificationDataFetcher;

    /**
     * Registering with the view in the constructor is what lets the fragment's onCreateView call
     * start(). The fetcher is kept in a field so cancelDataFetching can cancel its request.
     */
    NotificationsPresenter(NotificationsContract.View notificationsView) {
        mNotificationsView = notificationsView;
        mNotificationsView.setPresenter(this);

        // Create the data fetchers
        mNotificationDataFetcher = new GetNotificationsDataFetcher();


    }

    @Override
    public void start() {
        loadNotifications();
    }

    @Override
    public void cancelDataFetching() {
        mNotificationDataFetcher.cancelRequest();
    }

    private void loadNotifications() {
        mNotificationsView.setLoadingIndicator(true);
        GetNotificationsRequest request = new GetNotificationsRequest();
        request.setUserId(UserManager.getInstance().getUserId());

        mNotificationDataFetcher.fetchData(request, this);
    }

    @Override
    public void onSuccess(GetNotificationsResponse response) {
        mNotificationsView.setLoadingIndicator(false);
        mNotificationsView.showNotificationList(response.getNotifications());
    }

    @Override
    public void onError(int messageId) {
        mNotificationsView.setLoadingIndicator(false);
        mNotificationsView.showMessage(messageId);
    }

    @Override
    public void onError(String message) {
        mNotificationsView.setLoadingIndicator(false);
        mNotificationsView.showMessage(message);
    }

    @Override
    public void openNotification(Notification notification) {

        // The viewed report is sent with no callback, so its result is never waited for and does
        // not affect navigation.
        ViewedNotificationRequest request = new ViewedNotificationRequest( UserManager.getInstance().getUserId(),notification.getId() );
        new ViewedNotificationDataFetcher().fetchData(request);

        // The counter in DataHolder is changed only when a valid entry exists; for example, a
        // stored 3 becomes 2.
        if (DataHolder.getInstance().hasValidInstance("notifications_count")) {
            DataHolder.getInstance().put("notifications_count", ((int) DataHolder.getInstance().get("notifications_count")) - 1);
        }

        // Only the "details" destination navigates. Its value must be a decimal integer string
        // such as "42", which parseInt turns into media id 42; any other string makes parseInt
        // throw NumberFormatException.
        if (notification.getDestinationView().equals("details")){
            mNotificationsView.showMediaDetails(Integer.parseInt(notification.getDestinationValue()));
        }
    }
}
