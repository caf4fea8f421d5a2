/*
 * Binds a layout's ConstraintLayout root and five required child views, among them a phone input
 * view and a cell view, to typed, non-null fields. Either inflate overload inflates the layout and
 * passes its root to bind. bind finds each child by id in a fixed order and builds the instance
 * through the private constructor, or throws naming the first id that is absent.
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
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.editable.phone.InputPhoneNumberView;

public final class PhoneInputBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot; it is the view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TripleModuleCellView errorCell;

    @NonNull
    public final InputPhoneNumberView inputPhoneView;

    /**
     * Filled from the id txtPhoneTitle, not from an id matching this field name.
     */
    @NonNull
    public final TextView txtTitle;

    /**
     * Looked up under the id toolbar.
     */
    @NonNull
    public final Toolbar widgetToolbar;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null;
     * the arguments are matched by position.
     */
    private PhoneInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton, @NonNull TripleModuleCellView errorCell,
            @NonNull InputPhoneNumberView inputPhoneView, @NonNull TextView txtTitle,
            @NonNull Toolbar widgetToolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.errorCell = errorCell;
        this.inputPhoneView = inputPhoneView;
        this.txtTitle = txtTitle;
        this.widgetToolbar = widgetToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order decides which id the error names when several are missing: with errorCell
     * and toolbar both absent, the message names errorCell.
     */
    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.actionButton;
            // The generic lookup casts to the variable's type, so a view of another class under
            // this id throws ClassCastException rather than the missing-view message.
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.errorCell;
            TripleModuleCellView errorCell = ViewBindings.findChildViewById(rootView, id);
            if (errorCell == null) {
                break missingId;
            }

            id = ViewIds.inputPhoneView;
            InputPhoneNumberView inputPhoneView = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneView == null) {
                break missingId;
            }

            id = ViewIds.txtPhoneTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar widgetToolbar = ViewBindings.findChildViewById(rootView, id);
            if (widgetToolbar == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout, or a ClassCastException is
            // thrown after every child was found.
            return new PhoneInputBinding((ConstraintLayout) rootView, actionButton, errorCell,
                    inputPhoneView, txtTitle, widgetToolbar);
        }
        // Reached only by a break, so id is the missing one; getResourceName turns it into its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message is the fixed prefix plus that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so the returned view is the layout's own root;
        // parent only shapes its layout params.
        View root = inflater.inflate(LayoutIds2.layoutPhoneInput, parent, false);
        // A true flag requires a non-null parent, since addView is called on it, and the root is
        // attached before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
