/*
 * Exposes the bottom_sheet_download layout's views as seven typed final fields and provides the
 * factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_download, and every bind overload
 * ends in ViewDataBinding.bind with that id. BottomSheetDownloadBindingImpl fills the fields
 * through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.bottom_sheet_download: the views the code reads, by their ids.
 */
public abstract class BottomSheetDownloadBinding extends ViewDataBinding {
    /**
     * The fields are final and assigned once in the constructor, so each one refers to the same
     * view for the life of the binding.
     */
    @NonNull
    public final ImageView bannerImageView;

    @NonNull
    public final TextView deleteTextView;

    @NonNull
    public final TextView playTextView;

    @NonNull
    public final TextView renewTextView;

    @NonNull
    public final Button resumeButton;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * A subclass must pass the views in this alphabetical order, which differs from their slot
     * order in BottomSheetDownloadBindingImpl. The subclass passes 0 for _localFieldCount.
     */
    protected BottomSheetDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bannerImageView,
            TextView deleteTextView,
            TextView playTextView,
            TextView renewTextView,
            Button resumeButton,
            TextView statusTextView,
            TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImageView = bannerImageView;
        this.deleteTextView = deleteTextView;
        this.playTextView = playTextView;
        this.renewTextView = renewTextView;
        this.resumeButton = resumeButton;
        this.statusTextView = statusTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed to inflateInternal unchanged.
        return ViewDataBinding.<BottomSheetDownloadBinding>inflateInternal(inflater, R.layout.bottom_sheet_download, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, the same as passing null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root view gets no parent layout parameters until the caller adds
        // it to a parent.
        return ViewDataBinding.<BottomSheetDownloadBinding>inflateInternal(inflater, R.layout.bottom_sheet_download, null, false, component);
    }

    /**
     * The view must be the root of an inflated bottom_sheet_download layout.
     */
    public static BottomSheetDownloadBinding bind(@NonNull View view) {
        // Uses the default component for the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on bind having matched the view against R.layout.bottom_sheet_download.
        return (BottomSheetDownloadBinding)bind(component, view, R.layout.bottom_sheet_download);
    }
}
