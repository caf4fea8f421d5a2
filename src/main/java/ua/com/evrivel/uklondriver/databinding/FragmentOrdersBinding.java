/*
 * Holds the ViewPager and TabLayout of the tab_pager layout together with its ConstraintLayout
 * root. The two inflate overloads create the tree from tab_pager and pass its root to bind, which
 * looks up the pager first and the tabs second and throws on the first one absent.
 */
package ua.com.evrivel.uklondriver.databinding;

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

/** Binds layout tab_pager. */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager viewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The resource here is tab_pager, so renaming or removing viewPager or tabLayout in that
    // layout makes bind throw.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. The root is cast, so the root of
      // tab_pager must be a ConstraintLayout.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, viewPager, tabLayout);
    }
    // getResourceName turns the integer id into its full resource name, which gives a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
