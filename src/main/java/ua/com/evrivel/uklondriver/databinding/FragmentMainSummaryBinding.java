/*
 * Gives typed access to the eleven required views of the fragment_main_summary layout: seven
 * TripleModuleCellView cells, two TextView fields, an ImageView and an AppCompatButton. Either
 * inflate overload builds the tree and passes it to bind, which may also receive a tree inflated
 * elsewhere. bind looks up each id in a fixed order, throws on the first one not found, and
 * otherwise creates the binding, whose final fields stay set for its lifetime.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

/** Binds layout fragment_main_summary. */
public final class FragmentMainSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts its argument to ConstraintLayout, so
   * another root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TripleModuleCellView settingsCell;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TripleModuleCellView statusCell;

  @NonNull
  public final TripleModuleCellView priorityCell;

  /**
   * Fields are declared, assigned and looked up in the same order, with moduleCell10 before
   * moduleCell9; that order only decides which missing view bind reports first.
   */
  @NonNull
  public final TripleModuleCellView moduleCell10;

  @NonNull
  public final TripleModuleCellView moduleCell9;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final TripleModuleCellView loadingCell;

  @NonNull
  public final TripleModuleCellView moduleCell13;

  /**
   * Private so instances come only from bind, which guarantees each argument is non-null.
   */
  private FragmentMainSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripleModuleCellView settingsCell, @NonNull TextView cityText,
      @NonNull TextView ratingText, @NonNull ImageView avatarImage,
      @NonNull TripleModuleCellView statusCell, @NonNull TripleModuleCellView priorityCell,
      @NonNull TripleModuleCellView moduleCell10, @NonNull TripleModuleCellView moduleCell9,
      @NonNull AppCompatButton backButton, @NonNull TripleModuleCellView loadingCell,
      @NonNull TripleModuleCellView moduleCell13) {
    this.rootView = rootView;
    this.settingsCell = settingsCell;
    this.cityText = cityText;
    this.ratingText = ratingText;
    this.avatarImage = avatarImage;
    this.statusCell = statusCell;
    this.priorityCell = priorityCell;
    this.moduleCell10 = moduleCell10;
    this.moduleCell9 = moduleCell9;
    this.backButton = backButton;
    this.loadingCell = loadingCell;
    this.moduleCell13 = moduleCell13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps the inflated root as the value bind
    // receives; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSummaryBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so on a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.settingsCell;
      // Typed lookup: a view with this id of a class other than TripleModuleCellView throws
      // ClassCastException here, not at the null check.
      TripleModuleCellView settingsCell = ViewBindings.findChildViewById(rootView, id);
      if (settingsCell == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.statusCell;
      TripleModuleCellView statusCell = ViewBindings.findChildViewById(rootView, id);
      if (statusCell == null) {
        break missingId;
      }

      id = R.id.priorityCell;
      TripleModuleCellView priorityCell = ViewBindings.findChildViewById(rootView, id);
      if (priorityCell == null) {
        break missingId;
      }

      id = R.id.moduleCell10;
      TripleModuleCellView moduleCell10 = ViewBindings.findChildViewById(rootView, id);
      if (moduleCell10 == null) {
        break missingId;
      }

      id = R.id.moduleCell9;
      TripleModuleCellView moduleCell9 = ViewBindings.findChildViewById(rootView, id);
      if (moduleCell9 == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loadingCell;
      TripleModuleCellView loadingCell = ViewBindings.findChildViewById(rootView, id);
      if (loadingCell == null) {
        break missingId;
      }

      id = R.id.moduleCell13;
      TripleModuleCellView moduleCell13 = ViewBindings.findChildViewById(rootView, id);
      if (moduleCell13 == null) {
        break missingId;
      }

      // Seven arguments share the TripleModuleCellView type, so their order must match the
      // constructor exactly; a swap would compile and bind the wrong cell to a field.
      return new FragmentMainSummaryBinding((ConstraintLayout) rootView, settingsCell, cityText,
          ratingText, avatarImage, statusCell, priorityCell, moduleCell10, moduleCell9, backButton,
          loadingCell, moduleCell13);
    }
    // Turns the id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
