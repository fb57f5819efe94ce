/*
 * Checks focus-aware native views built as JS builds them. Props are set through
 * NitroxNativeVerticalScrollView's manager, including a null that restores a default. Fixed-focus
 * scrolling must keep the focused item 50 px from the top of a 200 px viewport. Two
 * NitroxNativeView items must send onFocusChange events as focus moves between them.
 */
package com.bratator;

import static com.bratator.JsHost.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Focus-aware native views: the props JS sets through the view managers, fixed-focus
 * scrolling and the focus events of NitroxNativeView.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusViewsTest {

    @Test
    public void aFixedFocusScrollViewKeepsTheFocusedViewAtItsPlace() {
        JsHost host = JsHost.start();
        // A 300 by 200 scroll view with tag 201 that keeps the focused item's top at 0.25 of its
        // height, which is 50 px down.
        ViewGroup scroll = (ViewGroup) host.addView("NitroxNativeVerticalScrollView", 201, 300, 200,
                "focusable", false, "fixedFocusBehaviour", true, "fixedFocusPosition", 0.25);
        assertFalse(scroll.isFocusable());
        // Setting focusable to null restores the manager's default, which the next assert shows is
        // focusable.
        host.viewManager("NitroxNativeVerticalScrollView").updateProperties(scroll, map("focusable", null));
        assertTrue(scroll.isFocusable());

        FrameLayout column = new FrameLayout(host.activity.get());
        // The 1000 px column is taller than the 200 px viewport, so there is room to scroll.
        column.setMinimumHeight(1000);
        scroll.addView(column, new ViewGroup.LayoutParams(300, 1000));
        ThemedReactContext context = new ThemedReactContext((ReactApplicationContext) host.reactContext, host.activity.get());
        List<View> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View item = host.viewManager("NitroxNativeView").createView(210 + i, context);
            item.setFocusable(true);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 100);
            // The items sit at 400 and 800 px in the column, each 100 px tall.
            params.topMargin = 400 * (i + 1);
            column.addView(item, params);
            items.add(item);
        }
        // Measure and layout give the items their real positions, so requestChildFocus finds them
        // at 400 and 800.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 300, 200);

        items.get(0).requestFocus();
        // 400 minus 0.25 times 200 gives a scroll of 350; the second item gives 800 minus 50,
        // which is 750.
        assertEquals(400 - 50, scroll.getScrollY());
        items.get(1).requestFocus();
        assertEquals(800 - 50, scroll.getScrollY());
        // Skips the first emitted event and expects item 210 to gain and then lose focus before
        // item 211 gains it.
        assertEquals("[210:onFocusChange {hasFocus=true}, 210:onFocusChange {hasFocus=false}, 211:onFocusChange {hasFocus=true}]",
                host.reactContext.getEmittedEvents().subList(1, 4).toString());
    }
}
