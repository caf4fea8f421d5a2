/*
 * Binds an already inflated tree whose ConstraintLayout root holds a TabLayout and a ViewPager.
 * There is no inflate here, so callers must supply the tree to bind. bind looks up tab_layout and
 * then view_pager, and returns a binding only when both exist.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ua.com.evrivel.uklondriver.R;

public final class TabPagerBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private TabPagerBinding3(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
        @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding3 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Assigning id before each lookup makes the thrown message name the first absent view.
            // For example, if only view_pager is missing, id holds R.id.view_pager when the block
            // is left.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting the root last means a root that is not a ConstraintLayout throws
            // ClassCastException only once both children are found.
            return new TabPagerBinding3((ConstraintLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
