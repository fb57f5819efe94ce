package app.player2;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.media3.ui.PlayerView;

class VideoRectTracker {
    private final Rect displayRect;      // rectangle coords
    private final PlayerView playerView;
    /**
     * The listener is kept so that stopTracking removes the same object that was added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public VideoRectTracker(PlayerView playerView) {
        this.displayRect = new Rect();
        this.layoutListener = () -> updateRect();
        this.playerView = playerView;

        // capture change in the layout view size/position
        playerView.getViewTreeObserver().addOnGlobalLayoutListener(
                this.layoutListener
        );
    }

    /**
     * Update the rect to the video surface view coordinates, or empty it
     * when there is no video surface view
     */
    private void updateRect() {
        View videoSurfaceView = playerView.getVideoSurfaceView();
        if(videoSurfaceView == null) {
            Log.e("PlayerDisplayRect", "updateRect: no video surface view");
            displayRect.setEmpty();
        } else {
            updateRectFromView(videoSurfaceView);
        }
    }

    private void updateRectFromView(View videoSurfaceView) {
        android.graphics.Rect rect = new android.graphics.Rect();

        // visible position and size of the view in the window
        videoSurfaceView.getGlobalVisibleRect(rect);

        android.graphics.Rect videoResolutionRect = new android.graphics.Rect();
        videoSurfaceView.getDrawingRect(videoResolutionRect);

        // shrink the visible rect evenly on each side to the drawing rect's size
        int heightDiff = rect.height() - videoResolutionRect.height();
        // The visible rect is centred down to the drawing size. A 1080 x 700 visible rect with a
        // 1080 x 600 drawing rect gives heightDiff 100, so top moves down 50 and bottom up 50. An
        // odd difference leaves the extra pixel in the height. A larger drawing rect gives a
        // negative difference and widens the rect.
        int heightDisplacement = heightDiff / 2;

        int widthDiff = rect.width() - videoResolutionRect.width();
        int widthDisplacement = widthDiff / 2;

        rect.top += heightDisplacement;
        rect.bottom -= heightDisplacement;
        rect.left += widthDisplacement;
        rect.right -= widthDisplacement;

        Log.d("PlayerDisplayRect", "updateRect: " + rect.toShortString());
        displayRect.set(rect);
    }

    /**
     * Copy the size and position of the video display in the player UI
     * into the given rect
     */
    public void getDisplayRect(Rect rect) {
        // Copies into the caller's rect so the internal one is never handed out. It is empty until
        // the first layout pass, and again whenever there is no surface view.
        rect.set(displayRect);
    }

    public void stopTracking() {
        Log.d("PlayerDisplayRect", "release");

        // stop video rect tracking
        playerView.getViewTreeObserver().removeOnGlobalLayoutListener(
            layoutListener
        );
    }
}
