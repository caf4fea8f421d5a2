/*
 * Holds a ConstraintLayout root and the header view and RecyclerView found beneath it, so callers
 * use fields instead of repeated lookups. bind searches for both children in turn. It then either
 * builds the instance through the private constructor or throws, naming the first view it could
 * not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;

public final class BottomSheetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BottomSheetHeaderView headerView;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetListBinding(@NonNull ConstraintLayout root,
      @NonNull BottomSheetHeaderView headerView, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block past the return, so the throw sees id still
    // set to the absent view. The header is checked first, so if both are missing only its id is
    // reported.
    missingId: {
      id = 2131296891;
      BottomSheetHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = 2131297413;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and only after
      // both children were found.
      return new BottomSheetListBinding((ConstraintLayout) rootView, headerView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
