/*
 * Binds a layout's ConstraintLayout root to two buttons, two text views and a toolbar as typed,
 * non-null fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the five children by id in a fixed order and builds the instance through the private
 * constructor, or throws naming the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.LayoutIds2;
import app.analytics.impl.ViewIds;

public final class TwoButtonsBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton bottomButton;

    @NonNull
    public final AppCompatButton centralButton;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final TextView txtTitle;

    /**
     * Looked up under the id toolbar, not an id matching this field name.
     */
    @NonNull
    public final Toolbar widgetToolbar;

    /**
     * Private, so instances come only from bind once every argument is non-null. The two buttons
     * and two text views are positional pairs of the same type, so swapping them compiles.
     */
    private TwoButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton bottomButton, @NonNull AppCompatButton centralButton,
            @NonNull TextView txtSubtitle, @NonNull TextView txtTitle,
            @NonNull Toolbar widgetToolbar) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.centralButton = centralButton;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
        this.widgetToolbar = widgetToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order is bottom button, central button, subtitle, title, toolbar; with txtSubtitle
     * and txtTitle both absent, the error names txtSubtitle.
     */
    @NonNull
    public static TwoButtonsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.bottomButton;
            // The generic lookup casts to the variable's type, so a view of another class under
            // this id throws ClassCastException rather than the missing-view message.
            AppCompatButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = ViewIds.centralButton;
            AppCompatButton centralButton = ViewBindings.findChildViewById(rootView, id);
            if (centralButton == null) {
                break missingId;
            }

            id = ViewIds.txtSubtitle;
            TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtitle == null) {
                break missingId;
            }

            id = ViewIds.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar widgetToolbar = ViewBindings.findChildViewById(rootView, id);
            if (widgetToolbar == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout, or a ClassCastException follows
            // after all lookups succeed.
            return new TwoButtonsBinding((ConstraintLayout) rootView, bottomButton, centralButton,
                    txtSubtitle, txtTitle, widgetToolbar);
        }
        // Only reached by a break, so id is the missing one; getResourceName expands it into the
        // resource name used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so the layout's own root is returned; parent only
        // supplies its layout params.
        View root = inflater.inflate(LayoutIds2.layoutTwoButtons, parent, false);
        // A true flag needs a non-null parent for addView. The root is attached before bind runs,
        // so it stays in the parent even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
