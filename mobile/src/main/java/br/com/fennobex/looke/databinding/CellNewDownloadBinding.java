/*
 * Exposes the cell_new_download layout's views as nine typed final fields, among them a
 * RoundedProgressView and a CheckBox, and provides the factories that create the binding. The
 * inflate overloads all lead to ViewDataBinding.inflateInternal with R.layout.cell_new_download,
 * and the bind overloads lead to ViewDataBinding.bind with the same id. A subclass supplies the
 * views through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so a caller only needs an inflater, or a view that is
 * already inflated.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.RoundedProgressView;

/**
 * Binding for R.layout.cell_new_download: the views the code reads, by their ids.
 */
public abstract class CellNewDownloadBinding extends ViewDataBinding {
    /**
     * Each of the nine fields is final and set once in the constructor, so a holder that keeps
     * this binding can keep reading the same views.
     */
    @NonNull
    public final ImageView coverImageView;

    @NonNull
    public final TextView daysRemaningTextView;

    @NonNull
    public final RoundedProgressView donutProgressView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView rightArrowImageView;

    @NonNull
    public final CheckBox selectionCheckBox;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView synopsisTextView;

    @NonNull
    public final ImageView warningImageView;

    /**
     * A subclass must pass the nine views in exactly this parameter order. Swapping two views of
     * the same type, such as two TextViews, still compiles but wires the wrong view to the field.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected CellNewDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImageView,
            TextView daysRemaningTextView,
            RoundedProgressView donutProgressView,
            TextView nameTextView,
            ImageView rightArrowImageView,
            CheckBox selectionCheckBox,
            TextView statusTextView,
            TextView synopsisTextView,
            ImageView warningImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImageView = coverImageView;
        this.daysRemaningTextView = daysRemaningTextView;
        this.donutProgressView = donutProgressView;
        this.nameTextView = nameTextView;
        this.rightArrowImageView = rightArrowImageView;
        this.selectionCheckBox = selectionCheckBox;
        this.statusTextView = statusTextView;
        this.synopsisTextView = synopsisTextView;
        this.warningImageView = warningImageView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static CellNewDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellNewDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed to inflateInternal unchanged, and null is passed through as is.
        return ViewDataBinding.<CellNewDownloadBinding>inflateInternal(inflater, R.layout.cell_new_download, root, attachToRoot, component);
    }

    @NonNull
    public static CellNewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, the same as passing null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellNewDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the cell's root view gets no parent layout parameters until the
        // caller adds it to a parent.
        return ViewDataBinding.<CellNewDownloadBinding>inflateInternal(inflater, R.layout.cell_new_download, null, false, component);
    }

    /**
     * The view must be the root of an inflated cell_new_download layout.
     */
    public static CellNewDownloadBinding bind(@NonNull View view) {
        // Uses the default component for the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellNewDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on bind having matched the view against R.layout.cell_new_download.
        return (CellNewDownloadBinding)bind(component, view, R.layout.cell_new_download);
    }
}
