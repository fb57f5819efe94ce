// Stand-in for com.github.ybq:Android-SpinKit, which is not served here.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A loading indicator: here the platform's spinning progress bar. */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes such as SpinKit_Style and SpinKit_Color are ignored here; the library draws
        // the animation they choose.
        setIndeterminate(true);
    }
}
