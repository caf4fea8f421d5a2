/*
 * Holds two image views of the icon_cell layout, the item image and a badge, under a
 * ConstraintLayout root. Inflation feeds bind, which requires both children and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout icon_cell. */
public final class IconCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCellBlockItem;

  @NonNull
  public final ImageView ivBadge;

  /**
   * Private so that only bind, having checked both lookups, creates instances.
   */
  private IconCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCellBlockItem,
      @NonNull ImageView ivBadge) {
    this.rootView = rootView;
    this.ivCellBlockItem = ivCellBlockItem;
    this.ivBadge = ivBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it lends layout params only; the root is attached below only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconCellBinding bind(@NonNull View rootView) {
    int id;
    // The label gives both failed lookups one exit; ivCellBlockItem is checked first, so if both
    // are missing the message names it.
    missingId: {
      id = R.id.ivCellBlockItem;
      ImageView ivCellBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCellBlockItem == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new IconCellBinding((ConstraintLayout) rootView, ivCellBlockItem, ivBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
