/*
 * Pairs the notifications screen's view and presenter interfaces. The view covers the spinner, the
 * list, messages given by resource id or text, and navigation to media details. The presenter adds
 * only the action for a tapped notification.
 */
package br.com.fennobex.univer.notifications;

import android.support.annotation.StringRes;

import br.com.fennobex.framework.video.notifications.Notification;
import br.com.fennobex.univer.BasePresenter;
import br.com.fennobex.univer.BaseView;

import java.util.List;

class NotificationsContract {

    public interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showNotificationList(List<Notification> notifications);

        void showMessage(@StringRes int messageId);

        void showMessage(String message);

        void showMediaDetails(int id);
    }

    public interface Presenter extends BasePresenter {
        void openNotification(Notification notification);
    }
}
