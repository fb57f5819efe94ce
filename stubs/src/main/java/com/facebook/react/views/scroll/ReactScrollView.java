// Stand-in for React Native's host API (not served here).
package com.facebook.react.views.scroll;

import android.content.Context;
import android.widget.ScrollView;

/**
 * The native view of a vertical JS ScrollView.
 */
public class ReactScrollView extends ScrollView {
    public ReactScrollView(Context context) {
        super(context);
    }
}
