/*
 * Binds a tabbed screen layout: a ConstraintLayout root with a TabLayout, a Toolbar and a
 * ViewPager. inflate builds the hierarchy from a fixed layout resource and passes it to bind. bind
 * resolves the three children in order and throws on the first one missing. The root itself is
 * also exposed as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object that getRoot returns; bind assigns it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order (tabLayout, toolbar, pager) differs from the field order, so the
   * assignments below match by name, not position.
   */
  private MainTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attachment happens in the next step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131492929, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // id names the required view that is looked up, so a missing one can be reported
    int id;
    missingId: {
      // No lookup is needed because contentLayout is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast repeats the one above, so it cannot
      // fail at this point.
      return new MainTabsBinding((ConstraintLayout) rootView, contentLayout, tabLayout, toolbar,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
