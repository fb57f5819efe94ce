/*
 * A ScrollView that tells registered listeners how far each scroll moved instead of the new
 * absolute offsets.
 */
package br.com.fennobex.looke.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

public class ObservableScrollView extends ScrollView {

    private ArrayList<Callbacks> mCallbacks = new ArrayList<>();

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Deltas are new minus old, so scrolling down by 30 pixels reports deltaY = 30.
        for (Callbacks c : mCallbacks)
            c.onScrollChanged(l - oldl, t - oldt);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    public void addCallbacks(Callbacks c) {
        // An already registered listener is not added again, so it never receives the same scroll
        // twice.
        if (!mCallbacks.contains(c))
            mCallbacks.add(c);
    }

    public interface Callbacks {
        void onScrollChanged(int deltaX, int deltaY);
    }
}
