/*
 * A React view group that reports focus changes. After the normal focus handling it builds a
 * {hasFocus} map and sends it to JS as a direct event on this view's React tag, so JS sees every
 * gain and loss.
 */
package nativeview;

import android.content.Context;
import android.graphics.Rect;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.view.ReactViewGroup;

/**
 * A view that tells JS when it gains or loses the focus, through the direct event EVENT_NAME
 * with {hasFocus}.
 */
public class NitroxNativeView extends ReactViewGroup {
    public static final String EVENT_NAME = "onFocusChange";

    public NitroxNativeView(Context context) {
        super(context);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The super call runs first, so the view's own focus state is updated before JS is told.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        WritableMap event = Arguments.createMap();
        event.putBoolean("hasFocus", gainFocus);
        ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), EVENT_NAME, event);
    }
}
