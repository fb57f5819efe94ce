// Stand-in for RadioGroupBindingAdapter of androidx.databinding:databinding-adapters, which is not served here.
package androidx.databinding.adapters;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import androidx.databinding.InverseBindingListener;

/** android:onCheckedChanged and the checked-button change event of a RadioGroup. */
public class RadioGroupBindingAdapter {
    private RadioGroupBindingAdapter() {
    }

    /**
     * Unlike the library class, this stub has no setCheckedButton adapter for
     * android:checkedButton and no binding annotations.
     */
    public static void setListeners(RadioGroup view, final OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (listener != null) {
                        listener.onCheckedChanged(group, checkedId);
                    }
                    attrChange.onChange();
                }
            });
        }
    }
}
