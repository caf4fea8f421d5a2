/*
 * Gives typed access to the two image views of the dual_image_cell layout, a left item and a right
 * item. Both inflate overloads end in bind, which also accepts a root inflated elsewhere. bind
 * returns a holder only when both image views exist, and otherwise throws a NullPointerException
 * naming the absent one.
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

/** Binds layout dual_image_cell. */
public final class DualImageCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCellLeftItem;

  @NonNull
  public final ImageView ivCellRightItem;

  private DualImageCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCellLeftItem, @NonNull ImageView ivCellRightItem) {
    this.rootView = rootView;
    this.ivCellLeftItem = ivCellLeftItem;
    this.ivCellRightItem = ivCellRightItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params here; addView attaches the root when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dual_image_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualImageCellBinding bind(@NonNull View rootView) {
    int id;
    // With the label, a failed lookup jumps straight past the return, keeping id set to the image
    // view that was absent.
    missingId: {
      id = R.id.ivCellLeftItem;
      ImageView ivCellLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCellLeftItem == null) {
        break missingId;
      }

      id = R.id.ivCellRightItem;
      ImageView ivCellRightItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCellRightItem == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; a different root type fails
      // here even though both children were found.
      return new DualImageCellBinding((ConstraintLayout) rootView, ivCellLeftItem, ivCellRightItem);
    }
    // A cell without ivCellRightItem, for example, passes the first lookup and then fails with a
    // message naming ivCellRightItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
