/*
 * Binds layout triple_module_cell_small to typed fields. Its fields, ids and lookup order match
 * TripleModuleCellBinding, and only the inflated layout differs, so a change to one layout's ids
 * needs the same change here. inflate builds the view tree and passes it to bind. bind fetches the
 * three FrameLayout blocks, the four dividers and the background view from the root, then wraps
 * them with the root. If any of the eight is absent, it throws an exception naming that id instead
 * of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout triple_module_cell_small. */
public final class TripleModuleCellSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBaseModuleCellLeftBlock;

  @NonNull
  public final FrameLayout flBaseModuleContentBlock;

  @NonNull
  public final FrameLayout flBaseModuleCellRightBlock;

  @NonNull
  public final View dividerTopFull;

  @NonNull
  public final View dividerBottomMedium;

  @NonNull
  public final View dividerBottomByMain;

  @NonNull
  public final View dividerBottomFull;

  @NonNull
  public final View mainBlockBackground;

  private TripleModuleCellSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBaseModuleCellLeftBlock, @NonNull FrameLayout flBaseModuleContentBlock,
      @NonNull FrameLayout flBaseModuleCellRightBlock, @NonNull View dividerTopFull,
      @NonNull View dividerBottomMedium, @NonNull View dividerBottomByMain,
      @NonNull View dividerBottomFull, @NonNull View mainBlockBackground) {
    this.rootView = rootView;
    this.flBaseModuleCellLeftBlock = flBaseModuleCellLeftBlock;
    this.flBaseModuleContentBlock = flBaseModuleContentBlock;
    this.flBaseModuleCellRightBlock = flBaseModuleCellRightBlock;
    this.dividerTopFull = dividerTopFull;
    this.dividerBottomMedium = dividerBottomMedium;
    this.dividerBottomByMain = dividerBottomByMain;
    this.dividerBottomFull = dividerBottomFull;
    this.mainBlockBackground = mainBlockBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleModuleCellSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params come from no container, and no attaching happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleModuleCellSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the addView call
    // below adds it to parent.
    View root = inflater.inflate(R.layout.triple_module_cell_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripleModuleCellSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id set to the view that was not found, skipping
    // the constructor below.
    missingId: {
      // The order of these checks decides which id the error reports when several views are
      // missing: the left block comes first and the background view last.
      id = R.id.flBaseModuleCellLeftBlock;
      FrameLayout flBaseModuleCellLeftBlock = ViewBindings.findChildViewById(rootView, id);
      if (flBaseModuleCellLeftBlock == null) {
        break missingId;
      }

      id = R.id.flBaseModuleContentBlock;
      FrameLayout flBaseModuleContentBlock = ViewBindings.findChildViewById(rootView, id);
      if (flBaseModuleContentBlock == null) {
        break missingId;
      }

      id = R.id.flBaseModuleCellRightBlock;
      FrameLayout flBaseModuleCellRightBlock = ViewBindings.findChildViewById(rootView, id);
      if (flBaseModuleCellRightBlock == null) {
        break missingId;
      }

      id = R.id.dividerTopFull;
      View dividerTopFull = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopFull == null) {
        break missingId;
      }

      id = R.id.dividerBottomMedium;
      View dividerBottomMedium = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomMedium == null) {
        break missingId;
      }

      id = R.id.dividerBottomByMain;
      View dividerBottomByMain = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomByMain == null) {
        break missingId;
      }

      id = R.id.dividerBottomFull;
      View dividerBottomFull = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomFull == null) {
        break missingId;
      }

      id = R.id.mainBlockBackground;
      View mainBlockBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBlockBackground == null) {
        break missingId;
      }

      // Every child is non-null here; the root is cast to ConstraintLayout, so a layout with
      // another root type fails with ClassCastException.
      return new TripleModuleCellSmallBinding((ConstraintLayout) rootView,
          flBaseModuleCellLeftBlock, flBaseModuleContentBlock, flBaseModuleCellRightBlock,
          dividerTopFull, dividerBottomMedium, dividerBottomByMain, dividerBottomFull,
          mainBlockBackground);
    }
    // The int id is turned back into its resource name, in the form package:id/name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
