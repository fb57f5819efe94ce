/*
 * Loads the current user's notifications, passes them to the view and handles a tapped
 * notification. start triggers the fetch with the spinner on. Each success or error path turns the
 * spinner off before showing the list or a message. Opening a notification reports it as viewed,
 * lowers the cached unread count and may navigate to media details.
 */
package br.com.fennobex.univer.notifications;

import android.support.annotation.StringRes;

import br.com.fennobex.base.base.RequestCallback;
import br.com.fennobex.framework.video.notifications.GetNotificationsDataFetcher;
import br.com.fennobex.framework.video.notifications.GetNotificationsRequest;
import br.com.fennobex.framework.video.notifications.GetNotificationsResponse;
import br.com.fennobex.framework.video.notifications.Notification;
import br.com.fennobex.framework.video.notifications.ViewedNotificationDataFetcher;
import br.com.fennobex.framework.video.notifications.ViewedNotificationRequest;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.user.UserManager;

class NotificationsPresenter implements NotificationsContract.Presenter, RequestCallback<GetNotificationsResponse> {

    private NotificationsContract.View mNotificationsView;
    private GetNotificationsDataFetcher mNotificationDataFetcher;

    NotificationsPresenter(NotificationsContract.View notificationView) {

        mNotificationsView = notificationView;
        // Registering with the view here is what lets the fragment call back into this presenter,
        // both for start and for row taps.
        mNotificationsView.setPresenter(this);

        mNotificationDataFetcher = new GetNotificationsDataFetcher();
    }

    @Override
    public void start() {
        loadNotifications();
    }

    @Override
    public void cancelDataFetching() {
        // Cancels only the list request. The viewed-notification requests sent from
        // openNotification use their own fetchers.
        mNotificationDataFetcher.cancelRequest();
    }

    private void loadNotifications() {
        mNotificationsView.setLoadingIndicator(true);

        GetNotificationsRequest getNotificationsRequest = new GetNotificationsRequest();
        getNotificationsRequest.setUserId(UserManager.getInstance().getUserId());
        mNotificationDataFetcher.fetchData(getNotificationsRequest, this);
    }

    @Override
    public void onSuccess(GetNotificationsResponse getNotificationsResponse) {
        mNotificationsView.setLoadingIndicator(false);
        mNotificationsView.showNotificationList(getNotificationsResponse.getNotifications());
    }

    @Override
    public void onError(@StringRes int errorCode) {
        mNotificationsView.setLoadingIndicator(false);
        mNotificationsView.showMessage(errorCode);
    }

    @Override
    public void onError(String errorMessage) {
        mNotificationsView.setLoadingIndicator(false);
        mNotificationsView.showMessage(errorMessage);
    }

    @Override
    public void openNotification(Notification notification) {

        ViewedNotificationRequest viewedNotificationRequest =
                new ViewedNotificationRequest(UserManager.getInstance().getUserId(), notification.getId());
        ViewedNotificationDataFetcher viewedNotificationDataFetcher = new ViewedNotificationDataFetcher();
        // Sent without a callback, so the result of marking the notification as viewed is not
        // handled here.
        viewedNotificationDataFetcher.fetchData(viewedNotificationRequest);

        // The cached count is decremented only when DataHolder holds a valid entry for the key;
        // for example, 3 becomes 2. The stored value is cast to int, so it must be an Integer.
        if (DataHolder.getInstance().hasValidInstance("notifications_count")) {
            DataHolder.getInstance().put("notifications_count", ((int) DataHolder.getInstance().get("notifications_count")) - 1);
        }

        // Only the details destination navigates. Its value is parsed as the media id, so "42"
        // opens media 42, and a non-numeric value throws NumberFormatException.
        if (notification.getDestinationView().equals("details")) {
            mNotificationsView.showMediaDetails(Integer.parseInt(notification.getDestinationValue()));
        }
    }
}
