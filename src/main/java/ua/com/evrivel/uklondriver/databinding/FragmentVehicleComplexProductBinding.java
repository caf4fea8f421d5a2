/*
 * Binds the fragment_vehicle_complex_product layout, holding thirteen child views under a
 * ConstraintLayout root: four RecyclerView lists, two FrameLayout containers, a nested
 * ConstraintLayout, an InfoView, a NestedScrollView and four TextViews. inflate builds the tree
 * from that resource and forwards its root to bind, and bind can also be given a tree inflated
 * elsewhere. bind searches the ids in alphabetical field order and creates the holder only if all
 * thirteen are present, throwing on the first absent one. The lists and text views are only
 * located here; nothing in the class sets adapters, text or visibility.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout fragment_vehicle_complex_product. */
public final class FragmentVehicleComplexProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout accessibilityContainer;

  /**
   * A second ConstraintLayout, found by id among the root's descendants. It is not the same object
   * as rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView complexProductsRecyclerView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout performanceRequirementsContainer;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final TextView tvAccessibilityNoInfluenceTitle;

  /**
   * Arguments must arrive in this exact order. Several parameters share a type, such as the four
   * RecyclerViews and the four TextViews, so a swap in bind would still compile.
   */
  private FragmentVehicleComplexProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout accessibilityContainer, @NonNull ConstraintLayout clContainer,
      @NonNull RecyclerView complexProductsRecyclerView, @NonNull RecyclerView firstList,
      @NonNull InfoView infoView, @NonNull TextView labelFour, @NonNull TextView labelThree,
      @NonNull TextView labelTwo, @NonNull NestedScrollView nestedScroll,
      @NonNull FrameLayout performanceRequirementsContainer, @NonNull RecyclerView secondList,
      @NonNull RecyclerView thirdList, @NonNull TextView tvAccessibilityNoInfluenceTitle) {
    this.rootView = rootView;
    this.accessibilityContainer = accessibilityContainer;
    this.clContainer = clContainer;
    this.complexProductsRecyclerView = complexProductsRecyclerView;
    this.firstList = firstList;
    this.infoView = infoView;
    this.labelFour = labelFour;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.nestedScroll = nestedScroll;
    this.performanceRequirementsContainer = performanceRequirementsContainer;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.tvAccessibilityNoInfluenceTitle = tvAccessibilityNoInfluenceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleComplexProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root are not applied, and the caller must
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleComplexProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the layout root itself. Attaching is
    // done below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vehicle_complex_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleComplexProductBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early through break on the first null lookup. id keeps the value just
    // searched, so with labelThree missing the message names labelThree and not any later absent
    // view.
    missingId: {
      id = R.id.accessibilityContainer;
      FrameLayout accessibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityContainer == null) {
        break missingId;
      }

      id = R.id.clContainer;
      // findChildViewById searches the descendants of the root, so this inner ConstraintLayout is
      // found even when nested deeper, but the root itself is never matched.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.complexProductsRecyclerView;
      RecyclerView complexProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (complexProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.infoView;
      // If the view with this id is of another class, the assignment throws ClassCastException
      // rather than reaching the missing-view path.
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.performanceRequirementsContainer;
      FrameLayout performanceRequirementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (performanceRequirementsContainer == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.thirdList;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.tvAccessibilityNoInfluenceTitle;
      TextView tvAccessibilityNoInfluenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityNoInfluenceTitle == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point, so every argument meets the NonNull
      // contract of the constructor.
      return new FragmentVehicleComplexProductBinding((ConstraintLayout) rootView,
          accessibilityContainer, clContainer, complexProductsRecyclerView, firstList, infoView,
          labelFour, labelThree, labelTwo, nestedScroll, performanceRequirementsContainer,
          secondList, thirdList, tvAccessibilityNoInfluenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
