/*
 * Holds static helpers for the player: fitting a VideoView to the screen while keeping the video's
 * shape, formatting a millisecond position as hours, minutes and seconds, and mapping known frame
 * sizes to a bitrate value.
 */
package br.com.fennobex.framework.video.player;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import br.com.fennobex.base.UIDimentions;
import br.com.fennobex.base.UIUtils;

public class PlayerUtils {


    //120 Seconds
    public static final long FORWARD_DELTA = 120000;
    
    //120 Seconds
    public static final long REWIND_DELTA = 120000;

	/**
	 * Private constructor, since the class only holds static members.
	 */
	private PlayerUtils() {
		
	}
	
	public static void fixVideoAspectRatio(Context context, VideoView videoView, int videoWidth, int videoHeight) {
		UIDimentions dimentions = UIUtils.getRealScreenSize(context, true);
	
		int newWidth = videoWidth;
		int newHeight = videoHeight;
		
		// Scaling by the smaller of the two ratios makes the video fill one screen side and fit
		// inside the other; e.g. a 1920x1080 screen and a 640x480 video give ratioW 3.0 and ratioH
		// 2.25, so the view becomes 1440x1080.
		float ratioW = dimentions.width / (float) newWidth;
		float ratioH = dimentions.height / (float) newHeight;
	
		if (ratioW < ratioH) {
			newWidth = (int) (newWidth * ratioW);
			newHeight = (int) (newHeight * ratioW);
		} else {
			newWidth = (int) (newWidth * ratioH);
			newHeight = (int) (newHeight * ratioH);
		}
	
		// Sizes are truncated by the int casts; these RelativeLayout params expect the VideoView's
		// parent to be a RelativeLayout, where the two rules center it both ways.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE); 
		videoView.setLayoutParams(params);
	}
	
	public static String formatTime(long milliseconds) {
		// Integer division drops leftover milliseconds; e.g. 3725000 ms gives 3725 s, 62 min and 1
		// h, formatted as " 1:02:05" with the hour padded by a space to width two.
		long seconds = milliseconds / 1000; 
	    long minutes = seconds / 60;
	    long hours = minutes / 60;
	    return String.format("%2d:%02d:%02d", 
	        hours, minutes % 60, seconds % 60);
	}

	public static long getBitrate(int width, int height) {
		// Only exact width and height pairs match, and any other size leaves 0 so the method
		// returns 0; a match is scaled by 1000, e.g. 1280x720 gives 3600000.
		int bitrate = 0;
		if (width == 1892 && height == 792) {
			bitrate = 4600;
		} else if (width == 1634 && height == 684) {
			bitrate = 4000;
		} else if (width == 1376 && height == 576) {
			bitrate = 3600;
		} else if (width == 1148 && height == 480) {
			bitrate = 2740;
		} else if (width == 1920 && height == 1080) {
			bitrate = 4600;
		} else if (width == 1600 && height == 900) {
			bitrate = 4000;
		} else if (width == 1280 && height == 720) {
			bitrate = 3600;
		} else if (width == 1024 && height == 576) {
			bitrate = 2740;
		} else if (width == 854 && height == 480) {
			bitrate = 2500;
		} else if (width == 720 && height == 404) {
			bitrate = 1570;
		} else if (width == 640 && height == 360) {
			bitrate = 1180;
		} else if (width == 576 && height == 324) {
			bitrate = 900;
		} else if (width == 512 && height == 288) {
			bitrate = 600;
		} else if (width == 480 && height == 270) {
			bitrate = 270;
		} else if (width == 1440 && height == 1080) {
			bitrate = 4600;
		} else if (width == 1200 && height == 900) {
			bitrate = 4000;
		} else if (width == 960 && height == 720) {
			bitrate = 3600;
		} else if (width == 768 && height == 576) {
			bitrate = 2740;
		} else if (width == 640 && height == 480) {
			bitrate = 2500;
		} else if (width == 536 && height == 402) {
			bitrate = 1570;
		} else if (width == 480 && height == 360) {
			bitrate = 1180;
		} else if (width == 432 && height == 324) {
			bitrate = 900;
		} else if (width == 384 && height == 288) {
			bitrate = 600;
		} else if (width == 360 && height == 270) {
			bitrate = 270;
		}
		return bitrate * 1000;
	}
}
