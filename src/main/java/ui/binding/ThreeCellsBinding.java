/*
 * Binds a layout's ConstraintLayout root to six required child views: a button, three cell views,
 * a nested ConstraintLayout and a toolbar. Either inflate overload inflates the layout and passes
 * the root to bind. bind resolves the children by id in a fixed order and builds the instance
 * through the private constructor, or throws a NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ThreeCellsBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton auxiliaryButton;

    @NonNull
    public final TripleModuleCellView cellModuleOne;

    @NonNull
    public final TripleModuleCellView cellModuleThree;

    @NonNull
    public final TripleModuleCellView cellModuleTwo;

    /**
     * Filled from the id inputCellContainer, whose name differs from this field's. It shares the
     * root's type, but it is a separate child view, not the root.
     */
    @NonNull
    public final ConstraintLayout inputCellLayout;

    /**
     * Looked up under the id toolbar.
     */
    @NonNull
    public final Toolbar topNavigationBar;

    /**
     * Takes cellModuleTwo before cellModuleThree, while the fields are declared in the order One,
     * Three, Two. Arguments are positional and the three cells share a type, so swapping them in
     * bind's call compiles and binds the wrong cells.
     */
    private ThreeCellsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton auxiliaryButton, @NonNull TripleModuleCellView cellModuleOne,
            @NonNull TripleModuleCellView cellModuleTwo,
            @NonNull TripleModuleCellView cellModuleThree,
            @NonNull ConstraintLayout inputCellLayout, @NonNull Toolbar topNavigationBar) {
        this.rootView = rootView;
        this.auxiliaryButton = auxiliaryButton;
        this.cellModuleOne = cellModuleOne;
        this.cellModuleTwo = cellModuleTwo;
        this.cellModuleThree = cellModuleThree;
        this.inputCellLayout = inputCellLayout;
        this.topNavigationBar = topNavigationBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in the order button, cells one to three, container, toolbar; if
     * cellModuleTwo and the toolbar are both missing, the error names cellModuleTwo.
     */
    @NonNull
    public static ThreeCellsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.auxiliaryButton;
            // The generic lookup casts to the variable's type, so a view of another class under
            // this id throws ClassCastException, not the missing-view message.
            AppCompatButton auxiliaryButton = ViewBindings.findChildViewById(rootView, id);
            if (auxiliaryButton == null) {
                break missingId;
            }

            id = ViewIds.cellModuleOne;
            TripleModuleCellView cellModuleOne = ViewBindings.findChildViewById(rootView, id);
            if (cellModuleOne == null) {
                break missingId;
            }

            id = ViewIds.cellModuleTwo;
            TripleModuleCellView cellModuleTwo = ViewBindings.findChildViewById(rootView, id);
            if (cellModuleTwo == null) {
                break missingId;
            }

            id = ViewIds.cellModuleThree;
            TripleModuleCellView cellModuleThree = ViewBindings.findChildViewById(rootView, id);
            if (cellModuleThree == null) {
                break missingId;
            }

            id = ViewIds.inputCellContainer;
            ConstraintLayout inputCellLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputCellLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar topNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavigationBar == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout; another root type throws
            // ClassCastException even after every child was found.
            return new ThreeCellsBinding((ConstraintLayout) rootView, auxiliaryButton, cellModuleOne,
                    cellModuleTwo, cellModuleThree, inputCellLayout, topNavigationBar);
        }
        // Reached only through a break, so id holds the missing id; getResourceName expands it to
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message is the fixed prefix plus that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThreeCellsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeCellsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so it returns the layout's own root, which bind
        // needs; parent only supplies layout params.
        View root = inflater.inflate(LayoutIds2.layoutThreeCells, parent, false);
        // A true flag needs a non-null parent, because addView is called on it. The root is
        // attached before bind, so a missing view throws after the root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
