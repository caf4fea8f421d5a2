/*
 * Gives typed access to the six required views of the fragment_main_ether_panel layout. The
 * inflate overloads build the tree and pass it to bind, which finds each child by id, throws on
 * the first one absent, and otherwise constructs the binding, whose final fields never change
 * afterwards.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_main_ether_panel. */
public final class FragmentMainEtherPanelBinding implements ViewBinding {
  /**
   * The root of the bound tree, cast to ConstraintLayout in bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoTakeFiltersCount;

  @NonNull
  public final TextView etherFiltersCount;

  @NonNull
  public final View etherBox;

  @NonNull
  public final TextView etherOrdersCount;

  @NonNull
  public final TextView etherTitle;

  @NonNull
  public final TextView etherValue;

  private FragmentMainEtherPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoTakeFiltersCount, @NonNull TextView etherFiltersCount,
      @NonNull View etherBox, @NonNull TextView etherOrdersCount, @NonNull TextView etherTitle,
      @NonNull TextView etherValue) {
    this.rootView = rootView;
    this.autoTakeFiltersCount = autoTakeFiltersCount;
    this.etherFiltersCount = etherFiltersCount;
    this.etherBox = etherBox;
    this.etherOrdersCount = etherOrdersCount;
    this.etherTitle = etherTitle;
    this.etherValue = etherValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEtherPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEtherPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater so the value handed to bind is the
    // inflated root; parent, used for layout params, must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_ether_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainEtherPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break here leaves id naming the absent view; lookups
    // follow field order, which decides the one reported when several are absent.
    missingId: {
      id = R.id.autoTakeFiltersCount;
      TextView autoTakeFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (autoTakeFiltersCount == null) {
        break missingId;
      }

      id = R.id.etherFiltersCount;
      TextView etherFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (etherFiltersCount == null) {
        break missingId;
      }

      id = R.id.etherBox;
      View etherBox = ViewBindings.findChildViewById(rootView, id);
      if (etherBox == null) {
        break missingId;
      }

      id = R.id.etherOrdersCount;
      TextView etherOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (etherOrdersCount == null) {
        break missingId;
      }

      id = R.id.etherTitle;
      TextView etherTitle = ViewBindings.findChildViewById(rootView, id);
      if (etherTitle == null) {
        break missingId;
      }

      id = R.id.etherValue;
      // Returned typed as TextView; a view with this id of another class throws ClassCastException
      // at this assignment.
      TextView etherValue = ViewBindings.findChildViewById(rootView, id);
      if (etherValue == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new FragmentMainEtherPanelBinding((ConstraintLayout) rootView, autoTakeFiltersCount,
          etherFiltersCount, etherBox, etherOrdersCount, etherTitle, etherValue);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
