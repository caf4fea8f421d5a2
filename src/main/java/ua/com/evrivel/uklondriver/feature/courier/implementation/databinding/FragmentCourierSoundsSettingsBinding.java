/*
 * Binds the layout resource fragmentCourierSoundsSettings, exposing a toolbar and six
 * TripleModuleCellView cells named by position under a ConstraintLayout root. The cell names carry
 * only their order, and nothing in the class gives the cells content. inflate creates the tree and
 * forwards its root to bind, and bind may also be called on an existing tree. bind finds the
 * toolbar first and then the cells from first to sixth, building the holder only when all seven
 * are present.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

/** Binds layout fragmentCourierSoundsSettings. */
public final class FragmentCourierSoundsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TripleModuleCellView firstCell;

  @NonNull
  public final TripleModuleCellView secondCell;

  @NonNull
  public final TripleModuleCellView thirdCell;

  @NonNull
  public final TripleModuleCellView fourthCell;

  @NonNull
  public final TripleModuleCellView fifthCell;

  @NonNull
  public final TripleModuleCellView sixthCell;

  /**
   * The six cell parameters share one type, so argument order alone ties each view to its field.
   * bind passes them in order from first to sixth.
   */
  private FragmentCourierSoundsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TripleModuleCellView firstCell,
      @NonNull TripleModuleCellView secondCell, @NonNull TripleModuleCellView thirdCell,
      @NonNull TripleModuleCellView fourthCell, @NonNull TripleModuleCellView fifthCell,
      @NonNull TripleModuleCellView sixthCell) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.fourthCell = fourthCell;
    this.fifthCell = fifthCell;
    this.sixthCell = sixthCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourierSoundsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and lacks layout
    // params supplied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierSoundsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragmentCourierSoundsSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierSoundsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing one in id. With
    // thirdCell absent, the message names thirdCell, and the fourth to sixth cells are never
    // searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      id = R.id.fourthCell;
      TripleModuleCellView fourthCell = ViewBindings.findChildViewById(rootView, id);
      if (fourthCell == null) {
        break missingId;
      }

      id = R.id.fifthCell;
      TripleModuleCellView fifthCell = ViewBindings.findChildViewById(rootView, id);
      if (fifthCell == null) {
        break missingId;
      }

      id = R.id.sixthCell;
      TripleModuleCellView sixthCell = ViewBindings.findChildViewById(rootView, id);
      if (sixthCell == null) {
        break missingId;
      }

      return new FragmentCourierSoundsSettingsBinding((ConstraintLayout) rootView, toolbar,
          firstCell, secondCell, thirdCell, fourthCell, fifthCell, sixthCell);
    }
    // getResourceName converts the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
