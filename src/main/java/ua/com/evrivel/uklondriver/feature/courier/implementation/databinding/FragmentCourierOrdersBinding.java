/*
 * Holds the TabLayout and ViewPager of the fragment_courier_orders layout along with its
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind checks tabLayout
 * before viewPager and constructs the holder only when both are found.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_courier_orders. */
public final class FragmentCourierOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCourierOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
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
  public static FragmentCourierOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done after inflation so that bind always receives the layout root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_courier_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierOrdersBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives both failed lookups one exit. id then names the view not found; for
    // example, it names viewPager when only tabLayout exists.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes fragment_courier_orders has a ConstraintLayout root; otherwise
      // ClassCastException is thrown here.
      return new FragmentCourierOrdersBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
