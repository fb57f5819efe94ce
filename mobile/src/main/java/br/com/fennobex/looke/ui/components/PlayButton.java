/*
 * An image button that starts playback of a media item by posting an event on the default EventBus
 * instead of opening a player itself. It reacts to clicks only after setMedia has stored the item
 * and its resume position and registered itself as its own click listener.
 */
package br.com.fennobex.looke.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import br.com.fennobex.framework.video.model.Media;

import com.fennobex.interactor.player.events.PlayStreamingEvent;

import org.greenrobot.eventbus.EventBus;

public class PlayButton extends AppCompatImageButton implements View.OnClickListener {

    public static final int PLAYER_RESULT_CODE = 1;

    private final String TAG = PlayButton.class.getSimpleName();
    private Media mMedia;
    private long mLastPosition;

    public PlayButton(Context context) {
        super(context);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMedia(Media media, long lastPosition) {
        mMedia        = media;
        mLastPosition = lastPosition;
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) { playStreaming(); }

    private void playStreaming() {
        // Sends the stored media and the position to resume from; subscribers of
        // PlayStreamingEvent decide how to play it.
        EventBus.getDefault().post(new PlayStreamingEvent(mMedia, mLastPosition));
    }
}
