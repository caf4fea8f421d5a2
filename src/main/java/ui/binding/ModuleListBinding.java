/*
 * Binds the views of one inflated layout, whose root is a LinearLayout, to typed, non-null fields.
 * Most are platform or library views, but several are custom cell and info views, and one is
 * itself a nested binding for an included header. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up every required child in a fixed order, wraps the header
 * in HeaderBinding, and builds the instance through the private constructor. If any id is missing,
 * bind throws with that id's resource name instead.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.LayoutIds2;
import app.analytics.impl.ViewIds;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.PaymentDetailsView;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class ModuleListBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the object passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding rather than a View, so the header's own child views are reached
     * through this object.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final TripleModuleCellView cellModuleData;

    @NonNull
    public final TripleModuleCellView cellModuleDate;

    @NonNull
    public final TripleModuleCellView cellModuleDecimalNumber;

    @NonNull
    public final TripleModuleCellView cellModuleSpinner;

    @NonNull
    public final TripleModuleCellView cellModuleTime;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set up here.
     */
    @NonNull
    public final RecyclerView inoutList;

    @NonNull
    public final LinearLayout inputCellLayout;

    @NonNull
    public final InfoView infoView;

    /**
     * Looked up separately from infoView, and both are searched from rootView, so bind does not
     * check that infoView sits inside this container.
     */
    @NonNull
    public final FrameLayout infoViewContainer;

    /**
     * Each of the six sections is looked up on its own, and all six must exist for bind to
     * succeed.
     */
    @NonNull
    public final LinearLayout section1;

    @NonNull
    public final LinearLayout section2;

    @NonNull
    public final LinearLayout section3;

    @NonNull
    public final LinearLayout section4;

    @NonNull
    public final LinearLayout section5;

    @NonNull
    public final LinearLayout section6;

    /**
     * Bound as a plain view; nothing here adds a fragment to it.
     */
    @NonNull
    public final FragmentContainerView sliderFragmentContainer;

    @NonNull
    public final PaymentDetailsView statusAllocationsView;

    /**
     * Filled from the id toolbar, not from an id matching this field name.
     */
    @NonNull
    public final Toolbar topNavigationBar;

    @NonNull
    public final TextView txtAllocation;

    @NonNull
    public final TextView txtAllocationStatus;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtInterest;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The 25 arguments are positional, and many share types: six LinearLayout sections, five
     * TripleModuleCellViews and five TextViews. Swapping two of the same type in the call at the
     * end of bind compiles and binds the wrong views.
     */
    private ModuleListBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
            @NonNull TripleModuleCellView cellModuleData,
            @NonNull TripleModuleCellView cellModuleDate,
            @NonNull TripleModuleCellView cellModuleDecimalNumber,
            @NonNull TripleModuleCellView cellModuleSpinner,
            @NonNull TripleModuleCellView cellModuleTime, @NonNull RecyclerView inoutList,
            @NonNull LinearLayout inputCellLayout, @NonNull InfoView infoView,
            @NonNull FrameLayout infoViewContainer, @NonNull LinearLayout section1,
            @NonNull LinearLayout section2, @NonNull LinearLayout section3,
            @NonNull LinearLayout section4, @NonNull LinearLayout section5,
            @NonNull LinearLayout section6, @NonNull FragmentContainerView sliderFragmentContainer,
            @NonNull PaymentDetailsView statusAllocationsView,
            @NonNull Toolbar topNavigationBar, @NonNull TextView txtAllocation,
            @NonNull TextView txtAllocationStatus, @NonNull TextView txtAmount,
            @NonNull TextView txtDate, @NonNull TextView txtInterest) {
        this.rootView = rootView;
        this.header = header;
        this.cellModuleData = cellModuleData;
        this.cellModuleDate = cellModuleDate;
        this.cellModuleDecimalNumber = cellModuleDecimalNumber;
        this.cellModuleSpinner = cellModuleSpinner;
        this.cellModuleTime = cellModuleTime;
        this.inoutList = inoutList;
        this.inputCellLayout = inputCellLayout;
        this.infoView = infoView;
        this.infoViewContainer = infoViewContainer;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.sliderFragmentContainer = sliderFragmentContainer;
        this.statusAllocationsView = statusAllocationsView;
        this.topNavigationBar = topNavigationBar;
        this.txtAllocation = txtAllocation;
        this.txtAllocationStatus = txtAllocationStatus;
        this.txtAmount = txtAmount;
        this.txtDate = txtDate;
        this.txtInterest = txtInterest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Runs 24 lookups under rootView; the first missing id stops the rest. Because header is
     * first, a layout missing both header and txtDate reports header.
     */
    @NonNull
    public static ModuleListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.header;
            // Fetched as a plain View because only the nested binding below needs to know what the
            // included layout's root is.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs before any later id is checked, so an exception thrown inside
            // HeaderBinding.bind reaches the caller ahead of this method's own missing-view
            // message for the views that follow.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = ViewIds.cellModuleData;
            // The generic lookup casts to the variable's type, so a view of a different class
            // under this id throws ClassCastException here instead of the missing-view message.
            TripleModuleCellView cellModuleData = ViewBindings.findChildViewById(rootView, id);
            if (cellModuleData == null) {
                break missingId;
            }

            id = ViewIds.cellModuleDate;
            TripleModuleCellView cellModuleDate = ViewBindings.findChildViewById(rootView, id);
            if (cellModuleDate == null) {
                break missingId;
            }

            id = ViewIds.cellModuleDecimalNumber;
            TripleModuleCellView cellModuleDecimalNumber = ViewBindings.findChildViewById(rootView, id);
            if (cellModuleDecimalNumber == null) {
                break missingId;
            }

            id = ViewIds.cellModuleSpinner;
            TripleModuleCellView cellModuleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (cellModuleSpinner == null) {
                break missingId;
            }

            id = ViewIds.cellModuleTime;
            TripleModuleCellView cellModuleTime = ViewBindings.findChildViewById(rootView, id);
            if (cellModuleTime == null) {
                break missingId;
            }

            id = ViewIds.inoutList;
            RecyclerView inoutList = ViewBindings.findChildViewById(rootView, id);
            if (inoutList == null) {
                break missingId;
            }

            id = ViewIds.inputCellLayout;
            LinearLayout inputCellLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputCellLayout == null) {
                break missingId;
            }

            id = ViewIds.infoView;
            InfoView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = ViewIds.infoViewContainer;
            FrameLayout infoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoViewContainer == null) {
                break missingId;
            }

            id = ViewIds.section1;
            LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
            if (section1 == null) {
                break missingId;
            }

            id = ViewIds.section2;
            LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
            if (section2 == null) {
                break missingId;
            }

            id = ViewIds.section3;
            LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
            if (section3 == null) {
                break missingId;
            }

            id = ViewIds.section4;
            LinearLayout section4 = ViewBindings.findChildViewById(rootView, id);
            if (section4 == null) {
                break missingId;
            }

            id = ViewIds.section5;
            LinearLayout section5 = ViewBindings.findChildViewById(rootView, id);
            if (section5 == null) {
                break missingId;
            }

            id = ViewIds.section6;
            LinearLayout section6 = ViewBindings.findChildViewById(rootView, id);
            if (section6 == null) {
                break missingId;
            }

            id = ViewIds.sliderFragmentContainer;
            FragmentContainerView sliderFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (sliderFragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.statusAllocationsView;
            PaymentDetailsView statusAllocationsView = ViewBindings.findChildViewById(rootView, id);
            if (statusAllocationsView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // Uses the id toolbar, the same id name that the other binding classes here use for
            // their toolbar fields.
            Toolbar topNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (topNavigationBar == null) {
                break missingId;
            }

            id = ViewIds.txtAllocation;
            TextView txtAllocation = ViewBindings.findChildViewById(rootView, id);
            if (txtAllocation == null) {
                break missingId;
            }

            id = ViewIds.txtAllocationStatus;
            TextView txtAllocationStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtAllocationStatus == null) {
                break missingId;
            }

            id = ViewIds.txtAmount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = ViewIds.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = ViewIds.txtInterest;
            TextView txtInterest = ViewBindings.findChildViewById(rootView, id);
            if (txtInterest == null) {
                break missingId;
            }

            // The cast requires the inflated layout's root to be a LinearLayout; any other root
            // throws ClassCastException after all lookups have succeeded.
            return new ModuleListBinding((LinearLayout) rootView, binding_header, cellModuleData,
                    cellModuleDate, cellModuleDecimalNumber, cellModuleSpinner, cellModuleTime,
                    inoutList, inputCellLayout, infoView, infoViewContainer, section1, section2,
                    section3, section4, section5, section6, sliderFragmentContainer,
                    statusAllocationsView, topNavigationBar, txtAllocation, txtAllocationStatus,
                    txtAmount, txtDate, txtInterest);
        }
        // Only reachable by a break, so id still holds the failing lookup's id; getResourceName
        // turns that integer into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException whose message is the fixed prefix
        // followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ModuleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent: no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's root itself, which
        // bind requires; parent is still used to build the root's layout params.
        View root = inflater.inflate(LayoutIds2.layoutModuleList, parent, false);
        // A true flag needs a non-null parent because addView is called on it. Attachment happens
        // before bind, so a missing view throws after the root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
