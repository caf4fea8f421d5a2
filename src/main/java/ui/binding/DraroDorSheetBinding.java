/*
 * Binds a bottom-sheet layout whose ConstraintLayout root holds a header view and four cells of
 * the same TripleModuleCellView type. bind is the only way to build it: it treats the root itself
 * as the content layout, then looks up the four cells and the header in order, and throws naming
 * the first id not found.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.ViewIds;

import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class DraroDorSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TripleModuleCellView firstCell;

  @NonNull
  public final TripleModuleCellView secondCell;

  @NonNull
  public final TripleModuleCellView thirdCell;

  @NonNull
  public final TripleModuleCellView fourthCell;

  @NonNull
  public final BottomSheetHeaderView headerView;

  private DraroDorSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TripleModuleCellView firstCell,
      @NonNull TripleModuleCellView secondCell, @NonNull TripleModuleCellView thirdCell,
      @NonNull TripleModuleCellView fourthCell, @NonNull BottomSheetHeaderView headerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.fourthCell = fourthCell;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraroDorSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing-id check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // The four cells share one view type and differ only by id, so swapping two ids here would
      // bind them to the wrong fields with no error.
      id = ViewIds.sheetFirstCell;
      TripleModuleCellView firstCell = ViewBindings.findChildViewById(rootView, id);
      if (firstCell == null) {
        break missingId;
      }

      id = ViewIds.sheetSecondCell;
      TripleModuleCellView secondCell = ViewBindings.findChildViewById(rootView, id);
      if (secondCell == null) {
        break missingId;
      }

      id = ViewIds.sheetThirdCell;
      TripleModuleCellView thirdCell = ViewBindings.findChildViewById(rootView, id);
      if (thirdCell == null) {
        break missingId;
      }

      id = ViewIds.sheetFourthCell;
      TripleModuleCellView fourthCell = ViewBindings.findChildViewById(rootView, id);
      if (fourthCell == null) {
        break missingId;
      }

      id = ViewIds.headerView;
      BottomSheetHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new DraroDorSheetBinding((ConstraintLayout) rootView, contentLayout, firstCell,
          secondCell, thirdCell, fourthCell, headerView);
    }
    // id holds the last id tried, which is the one whose lookup returned null and broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
