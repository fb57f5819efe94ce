/*
 * Watches the activity's content view and reports its width and height to one listener whenever a
 * layout pass changes them. The starting size is read at construction and may be 0x0 if the view
 * has not been laid out yet.
 */
package app.screen;

import android.app.Activity;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;

class ScreenSizeManager {
  private final SizeListener listener;
  private Size size;

  public ScreenSizeManager(@NonNull Activity activity, @NonNull SizeListener listener) {
    View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    if (contentView == null) {
      throw new NullPointerException("Content view not found");
    }
    this.listener = listener;
    size = new Size(contentView.getWidth(), contentView.getHeight());
    contentView.addOnLayoutChangeListener(this::onLayoutChange);
  }

  private void onLayoutChange(
      View contentView,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom
  ) {
    int width = right - left;
    int height = bottom - top;
    // Only width and height matter: a layout that moves the view without resizing it, such as left
    // 0 to 10 with right 1920 to 1930, is ignored.
    if (size.getWidth() == width && size.getHeight() == height) {
      return;
    }
    Size newSize = new Size(width, height);
    Log.i("ScreenSizeManager", "onContentViewLayoutChange: screen size changed to " + newSize);
    size = newSize;
    listener.onSizeChanged(newSize);
  }

  public @NonNull
  Size getSize() {
    return size;
  }

  public interface SizeListener {
    void onSizeChanged(@NonNull Size size);
  }
}
