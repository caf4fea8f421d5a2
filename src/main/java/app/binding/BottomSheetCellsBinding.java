/*
 * Binds a bottom-sheet layout whose ConstraintLayout root holds four TripleModuleCellView cells
 * and a BottomSheetHeaderView, so callers get typed references instead of repeated view lookups.
 * Only bind is offered, so the caller must already have the root view. bind checks each required
 * child in turn, stops at the first one absent, and otherwise builds a holder whose final fields
 * never change afterwards.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class BottomSheetCellsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so content and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TripleModuleCellView firstCell;

  @NonNull
  public final TripleModuleCellView fourthCell;

  @NonNull
  public final TripleModuleCellView secondCell;

  @NonNull
  public final TripleModuleCellView thirdCell;

  @NonNull
  public final BottomSheetHeaderView headerView;

  private BottomSheetCellsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TripleModuleCellView firstCell,
      @NonNull TripleModuleCellView fourthCell, @NonNull TripleModuleCellView secondCell,
      @NonNull TripleModuleCellView thirdCell, @NonNull BottomSheetHeaderView headerView) {
    this.rootView = rootView;
    this.content = content;
    this.firstCell = firstCell;
    this.fourthCell = fourthCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCellsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child exists.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.sheetFirstCell;
      TripleModuleCellView firstCell = ViewBindings.findChildViewById(rootView, id);
      if (firstCell == null) {
        break missingId;
      }

      id = R.id.fourthCell;
      TripleModuleCellView fourthCell = ViewBindings.findChildViewById(rootView, id);
      if (fourthCell == null) {
        break missingId;
      }

      id = R.id.sheetSecondCell;
      TripleModuleCellView secondCell = ViewBindings.findChildViewById(rootView, id);
      if (secondCell == null) {
        break missingId;
      }

      id = R.id.sheetThirdCell;
      TripleModuleCellView thirdCell = ViewBindings.findChildViewById(rootView, id);
      if (thirdCell == null) {
        break missingId;
      }

      id = R.id.header_view;
      BottomSheetHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (first, fourth, second, third), not the lookup
      // order; the four cells share one type, so a swap would still compile and bind the wrong
      // views.
      return new BottomSheetCellsBinding((ConstraintLayout) rootView, content, firstCell,
          fourthCell, secondCell, thirdCell, headerView);
    }
    // Only the first missing view is reported: if both fourthCell and header_view are absent, the
    // break at fourthCell is taken first, so the message names only its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
