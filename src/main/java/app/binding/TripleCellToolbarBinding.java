/*
 * Binds a screen rooted in a ConstraintLayout that holds a toolbar, a button, a panel and three
 * TripleModuleCellView cells. Both inflate overloads end in bind. bind resolves the six children
 * in order and throws with the name of the first one that is absent, so a returned binding always
 * holds all six. The toolbar and panel ids are the same numbers that the form and settings
 * bindings use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class TripleCellToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TripleModuleCellView cell1;

  @NonNull
  public final TripleModuleCellView cell2;

  @NonNull
  public final TripleModuleCellView cell3;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final Toolbar toolbar;

  private TripleCellToolbarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button,
      @NonNull TripleModuleCellView cell1, @NonNull TripleModuleCellView cell2,
      @NonNull TripleModuleCellView cell3, @NonNull ConstraintLayout panel,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.button = button;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.panel = panel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static TripleCellToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleCellToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound;
    // attaching, if asked for, is done just below.
    View root = inflater.inflate(2131492947, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleCellToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out with id set to that view's id. For example, if cell2 is
    // absent, the lookups for cell3, panel and toolbar never run and the message names cell2's id.
    missingId: {
      id = 2131296450;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296530;
      // The three cells share one declared type, so each lookup throws ClassCastException if its
      // view is not a TripleModuleCellView.
      TripleModuleCellView cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }

      id = 2131296531;
      TripleModuleCellView cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = 2131296549;
      TripleModuleCellView cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }

      id = 2131296590;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the screen's top element to be a ConstraintLayout.
      return new TripleCellToolbarBinding((ConstraintLayout) rootView, button, cell1, cell2, cell3,
          panel, toolbar);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
