/*
 * Wraps an already-inflated ConstraintLayout root and its two required children, a
 * BottomSheetHeaderView and a RecyclerView, in a binding object. There is no inflate method here,
 * so callers inflate the layout themselves and pass its root to bind. bind throws a
 * NullPointerException naming the absent id if either child is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;

public final class BottomSheetBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetHeaderView bottomSheetHeader;

  @NonNull
  public final RecyclerView vehiclesRv;

  /**
   * Private; bind is the only path that creates instances.
   */
  private BottomSheetBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetHeaderView bottomSheetHeader, @NonNull RecyclerView vehiclesRv) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.vehiclesRv = vehiclesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = 2131296891;
      BottomSheetHeaderView bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = 2131297422;
      RecyclerView vehiclesRv = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesRv == null) {
        break missingId;
      }

      // Reached only when both lookups found their view. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new BottomSheetBinding2((ConstraintLayout) rootView, bottomSheetHeader, vehiclesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
