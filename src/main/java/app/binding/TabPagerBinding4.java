/*
 * Binds a view rooted at a ConstraintLayout to a TabLayout and a ViewPager found beneath it. bind
 * looks them up in that order and builds the binding when both exist; otherwise it throws
 * NullPointerException naming the missing ID. There is no inflate method, so the caller provides
 * the already inflated root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout pagerTabs;

    @NonNull
    public final ViewPager pagerContent;

    private TabPagerBinding4(
            @NonNull ConstraintLayout rootView,
            @NonNull TabLayout pagerTabs,
            @NonNull ViewPager pagerContent
    ) {
        this.rootView = rootView;
        this.pagerTabs = pagerTabs;
        this.pagerContent = pagerContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding4 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If the TabLayout is missing, the ViewPager lookup never runs and the message names
            // the TabLayout's ID.
            id = 2131297590;
            TabLayout pagerTabs = ViewBindings.findChildViewById(rootView, id);
            if (pagerTabs != null) {
                id = 2131297983;
                ViewPager pagerContent = ViewBindings.findChildViewById(rootView, id);
                if (pagerContent != null) {
                    // The root must be a ConstraintLayout; any other type throws
                    // ClassCastException at this cast.
                    return new TabPagerBinding4((ConstraintLayout) rootView, pagerTabs, pagerContent);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
