// Stand-in for React Native's host API (not served here).
package com.facebook.react.views.scroll;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * The native view of a horizontal JS ScrollView.
 */
public class ReactHorizontalScrollView extends HorizontalScrollView {
    public ReactHorizontalScrollView(Context context) {
        super(context);
    }
}
