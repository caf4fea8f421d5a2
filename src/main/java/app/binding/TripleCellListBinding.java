/*
 * Binds a LinearLayout screen that holds five TripleModuleCellView cells and a toolbar. The
 * one-argument inflate gives a detached view, and the three-argument form can attach the view to a
 * parent; both pass the root to bind. bind fetches the five cells and then the toolbar, stops at
 * the first missing view, and throws with its resource name.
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

public final class TripleCellListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TripleModuleCellView cellFive;

  @NonNull
  public final TripleModuleCellView cellFour;

  @NonNull
  public final TripleModuleCellView cellOne;

  @NonNull
  public final TripleModuleCellView cellThree;

  @NonNull
  public final TripleModuleCellView cellTwo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field declaration order, which matches the order bind finds the views.
   */
  private TripleCellListBinding(@NonNull LinearLayout rootView,
      @NonNull TripleModuleCellView cellFive, @NonNull TripleModuleCellView cellFour,
      @NonNull TripleModuleCellView cellOne, @NonNull TripleModuleCellView cellThree,
      @NonNull TripleModuleCellView cellTwo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cellFive = cellFive;
    this.cellFour = cellFour;
    this.cellOne = cellOne;
    this.cellThree = cellThree;
    this.cellTwo = cellTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleCellListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a view with no parent and no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleCellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params without attaching. addView below runs
    // only on request and needs a non-null parent.
    View root = inflater.inflate(2131492908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleCellListBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so that a break can report it.
    int id;
    missingId: {
      // The cells are tried in ascending id order before the toolbar, so a missing cell is
      // reported ahead of a missing toolbar.
      id = 2131296534;
      TripleModuleCellView cellFive = ViewBindings.findChildViewById(rootView, id);
      if (cellFive == null) {
        break missingId;
      }

      id = 2131296535;
      TripleModuleCellView cellFour = ViewBindings.findChildViewById(rootView, id);
      if (cellFour == null) {
        break missingId;
      }

      id = 2131296543;
      TripleModuleCellView cellOne = ViewBindings.findChildViewById(rootView, id);
      if (cellOne == null) {
        break missingId;
      }

      id = 2131296544;
      TripleModuleCellView cellThree = ViewBindings.findChildViewById(rootView, id);
      if (cellThree == null) {
        break missingId;
      }

      id = 2131296547;
      TripleModuleCellView cellTwo = ViewBindings.findChildViewById(rootView, id);
      if (cellTwo == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new TripleCellListBinding((LinearLayout) rootView, cellFive, cellFour, cellOne,
          cellThree, cellTwo, toolbar);
    }
    // Example: if every cell exists but the toolbar does not, id holds the toolbar id, and the
    // message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
