/*
 * Gives typed access to the rating screen: a rating bar, a comments field, a submit button, a
 * progress bar, a title, the root LinearLayout and an included toolbar binding. The layout
 * declares no variables, so the caller reads the rating and comment and toggles the progress bar
 * directly through these fields. Instances come from the inflate overloads, which all reach
 * inflateInternal with activity_rating, or from bind on an inflated root. The constructor
 * registers the included toolbar as a contained binding, so it is rebound along with this one.
 */
package br.com.fennobex.looke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.fennobex.looke.R;

/**
 * Binding for R.layout.activity_rating: the views the code reads, by their ids.
 * Included layouts are bindings of their own, rebound together with this one.
 */
public abstract class ActivityRatingBinding extends ViewDataBinding {
    /**
     * The caller reads the user's comment text from here; nothing here limits or validates it.
     */
    @NonNull
    public final EditText commentsEditText;

    /**
     * The toolbar is a separate binding object, not a plain view; its toolbar view is reached
     * through its own fields or getRoot().
     */
    @NonNull
    public final ViewToolbarBinding incToolbar;

    /**
     * Nothing here toggles its visibility; whoever holds the binding shows or hides it.
     */
    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * The caller reads the chosen rating value from this bar.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final Button ratingButton;

    /**
     * rootLayout names the layout's LinearLayout by id; the binding's own root comes from
     * getRoot(), which is a separate accessor.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleTextView;

    protected ActivityRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText commentsEditText,
            ViewToolbarBinding incToolbar,
            ProgressBar loadingIndicator,
            RatingBar ratingBar,
            Button ratingButton,
            LinearLayout rootLayout,
            TextView titleTextView) {
        // The count of observable local fields is chosen by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsEditText = commentsEditText;
        this.incToolbar = incToolbar;
        // Makes this binding the toolbar include's container, so the include's rebind requests run
        // in this binding's pass.
        setContainedBinding(this.incToolbar);
        this.loadingIndicator = loadingIndicator;
        this.ratingBar = ratingBar;
        this.ratingButton = ratingButton;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters; the inflated
        // view is not added to it.
        return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the layout parameters of the layout's root element are not
        // resolved against any container.
        return ViewDataBinding.<ActivityRatingBinding>inflateInternal(inflater, R.layout.activity_rating, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_rating layout.
     */
    public static ActivityRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRatingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id matches the view's tag to this binding class; the cast holds only for a
        // view inflated from activity_rating.
        return (ActivityRatingBinding)bind(component, view, R.layout.activity_rating);
    }
}
