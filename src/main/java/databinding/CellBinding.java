/*
 * Wraps the cell layout, a ConstraintLayout holding a single TripleModuleCellView, so callers
 * reach that view as a field. Inflate creates the tree and calls bind, which throws with the id's
 * name if the view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

/** Binds layout cell. */
public final class CellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TripleModuleCellView tripleModuleCell;

  private CellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripleModuleCellView tripleModuleCell) {
    this.rootView = rootView;
    this.tripleModuleCell = tripleModuleCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and unattached; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach false keeps the layout root as the returned view, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripleModuleCell;
      TripleModuleCellView tripleModuleCell = ViewBindings.findChildViewById(rootView, id);
      if (tripleModuleCell == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new CellBinding((ConstraintLayout) rootView, tripleModuleCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
