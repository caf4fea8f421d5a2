/*
 * Exposes module_list's FrameLayout content area, TripleModuleCellView, RecyclerView and toolbar
 * beneath a ConstraintLayout root. Creation runs from inflate to bind to the private constructor.
 * bind checks the four ids in a fixed order and throws on the first absent one, so no instance
 * holds a null view. Each field is final and assigned once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

/** Binds layout module_list. */
public final class ModuleListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four public fields are the children bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TripleModuleCellView moduleCell;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ModuleListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull TripleModuleCellView moduleCell, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.moduleCell = moduleCell;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a free-standing root and decides where to add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent for layout params only; attachToParent true with a null parent fails at
    // the addView call.
    View root = inflater.inflate(R.layout.module_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labeled block can report it. For
    // example, if contentLayout and moduleCell are found but recyclerView is absent, id is left as
    // R.id.recyclerView.
    int id;
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.moduleCell;
      TripleModuleCellView moduleCell = ViewBindings.findChildViewById(rootView, id);
      if (moduleCell == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ModuleListBinding((ConstraintLayout) rootView, contentLayout, moduleCell,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
