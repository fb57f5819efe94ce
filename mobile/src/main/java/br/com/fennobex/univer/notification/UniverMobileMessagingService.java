/*
 * Builds the intent opened when a push notification is tapped, using its click action and content
 * id. The action string is first mapped to a code, and the code then picks the target activity.
 * "details" and "series" open details, "section" and "gender" open the More screen, and "live"
 * opens the live event. Any other value opens Home. Parent stacks are added to the stack builder
 * only for subscribers.
 */
package br.com.fennobex.univer.notification;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import br.com.fennobex.looke.notification.LookeFirebaseMessagingService;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.MoreActivity;

public class UniverMobileMessagingService extends LookeFirebaseMessagingService{

    @Override
    public Intent getIntent(String clickAction, int contentId) {

        Intent intent = new Intent();
        // If the target activity is already running in the task, the activities above it are
        // closed rather than stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        int action = -1;
        // clickAction must be non-null, because a switch on a null string throws
        // NullPointerException; unknown strings leave the code at -1.
        switch (clickAction){
            case "details":{
                action = 0;
                break;
            }
            case "section":{
                action = 1;
                break;
            }
            case "gender":{
                action = 2;
                break;
            }
            case "series":{
                action = 3;
                break;
            }
            case "live":{
                action = 4;
                break;
            }
        }

        switch (action) {
            case 0:
            case 3:
                setIntentDetailActivity(this,taskStackBuilder,intent,contentId);
                break;
            case 1:
            case 2:
                setIntentMoreActivity(this,taskStackBuilder,intent);
                break;
            case 4:
                setIntentLiveActivity(this,taskStackBuilder,intent);
                break;
            default:
                intent.setClass(this, HomeActivity.class);
        }

        return intent;
    }

    /**
     * A contentId of -1 means no media, and in that case only Home's parent chain is added.
     * Otherwise details opens with the id in the "media_id" extra.
     */
    private void setIntentDetailActivity(Context context, TaskStackBuilder stackBuilder, Intent intent, int contentId) {

        if (contentId != -1){
            intent.setClass(context, NewDetailsActivity.class);
            intent.putExtra("media_id", contentId);
            if (UserManager.getInstance().isSubscriber()) {
                stackBuilder.addParentStack(NewDetailsActivity.class);
            }
        } else {
            stackBuilder.addParentStack(HomeActivity.class);
        }

    }

    /**
     * The live screen is always the target; subscribers also get its declared parent activities on
     * the stack builder.
     */
    private void setIntentLiveActivity(Context context, TaskStackBuilder taskStackBuilder, Intent intent) {

        intent.setClass(context, LiveEventActivity.class);
        if (UserManager.getInstance().isSubscriber()) {
            taskStackBuilder.addParentStack(LiveEventActivity.class);
        }

    }


    /**
     * The More screen is always the target, whatever section or gender was sent; subscribers also
     * get its parent chain.
     */
    private void setIntentMoreActivity(Context context, TaskStackBuilder taskStackBuilder, Intent intent) {

        intent.setClass(context, MoreActivity.class);
        if (UserManager.getInstance().isSubscriber()) {
            taskStackBuilder.addParentStack(MoreActivity.class);
        }

    }


}
