/*
 * Binds the triple_cells layout: a LinearLayout root with a Toolbar and three TripleModuleCellView
 * cells. Two inflate overloads build the tree and pass its root to bind. bind resolves the four
 * children in order and either returns the holder or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class TripleCellsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.firstCell, unlike BottomSheetCellsBinding, whose first three cells use
   * sheet-prefixed ids.
   */
  @NonNull
  public final TripleModuleCellView firstCell;

  @NonNull
  public final TripleModuleCellView secondCell;

  @NonNull
  public final TripleModuleCellView thirdCell;

  @NonNull
  public final Toolbar toolbar;

  private TripleCellsBinding(@NonNull LinearLayout rootView, @NonNull TripleModuleCellView firstCell,
      @NonNull TripleModuleCellView secondCell, @NonNull TripleModuleCellView thirdCell,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached and no parent supplies layout
   * params.
   */
  @NonNull
  public static TripleCellsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleCellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout; with true, inflate would
    // return parent and bind would search the wrong tree. Attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.triple_cells, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleCellsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.firstCell;
      TripleModuleCellView firstCell = ViewBindings.findChildViewById(rootView, id);
      if (firstCell == null) {
        break missingId;
      }

      id = R.id.secondCell;
      TripleModuleCellView secondCell = ViewBindings.findChildViewById(rootView, id);
      if (secondCell == null) {
        break missingId;
      }

      id = R.id.thirdCell;
      TripleModuleCellView thirdCell = ViewBindings.findChildViewById(rootView, id);
      if (thirdCell == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the four lookups, so a root of another type throws
      // ClassCastException here.
      return new TripleCellsBinding((LinearLayout) rootView, firstCell, secondCell, thirdCell,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
