// Stand-in for the MyLoadingButton library (com.example.myloadingbutton), which is not served here.
package com.example.myloadingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A button (its text from android:text) that turns into a spinning progress bar while loading. */
public class MyLoadingButton extends FrameLayout {
    private final Button button;
    private final ProgressBar progressBar;
    private MyLoadingButtonClick listener;

    public MyLoadingButton(Context context) {
        this(context, null);
    }

    public MyLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        button.setText(a.getText(0));
        a.recycle();
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMyLoadingButtonClick();
            }
        });
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMyButtonClickListener(MyLoadingButtonClick listener) {
        this.listener = listener;
    }

    public void showLoadingButton() {
        button.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void showNormalButton() {
        progressBar.setVisibility(GONE);
        button.setVisibility(VISIBLE);
    }

    public interface MyLoadingButtonClick {
        void onMyLoadingButtonClick();
    }
}
