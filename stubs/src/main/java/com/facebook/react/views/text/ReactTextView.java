// Stand-in for React Native's host API (not served here).
package com.facebook.react.views.text;

import android.content.Context;
import android.widget.TextView;

/**
 * The native view of a JS Text.
 */
public class ReactTextView extends TextView {
    public ReactTextView(Context context) {
        super(context);
    }
}
