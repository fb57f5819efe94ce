package br.com.fennobex.framework.video.player;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Contract for a player that drives the supplied views; callers hand over the widgets it updates
 * and the media URL to play.
 */
public interface IVideoFrameworkPlayer {
	//Key for the layout resource id
	String LAYOUT_RESOURCE_ID = "LayoutResourceId";

	//Shows the elapsed time
	void setElapsedTextView(TextView textView);	
	
	//Shows the remaining time
	void setRemainingTextView(TextView textView);
	
	//Shows the progress of the video
	void setSeekBarView(SeekBar seekBarView);
	
	//Usually the media content title
	void setTitleView(TextView titleView);
	
	//Must be set to pause the player when clicked
	void setPauseView(View pauseView);
	
	//Must be set to play the player when clicked
	void setPlayView(View PlayView); 

	//Listener to player callbacks
	void setMediaPlayerListener();

	//Sets the media url
	void setMediaUrl(String mediaUrl);

	void setVideoView(VideoView view);
}
