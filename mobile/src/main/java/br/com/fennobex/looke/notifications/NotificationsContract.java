/*
 * Declares the two sides of the notifications screen. The presenter reacts to a tapped
 * notification. The view shows the loading state, the list, messages given by resource id or by
 * text, and a media detail page for a numeric id.
 */
package br.com.fennobex.looke.notifications;

import br.com.fennobex.framework.video.notifications.Notification;
import br.com.fennobex.univer.BasePresenter;
import br.com.fennobex.univer.BaseView;

import java.util.List;

public class NotificationsContract {

    public interface Presenter extends BasePresenter {
        void openNotification(Notification notification);
    }

    public interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showNotificationList(List<Notification> notifications);

        void showMessage(int messageId);

        void showMessage(String message);

        void showMediaDetails(int mediaId);
    }
}
