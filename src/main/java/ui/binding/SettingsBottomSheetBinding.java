/*
 * Binds a settings bottom sheet whose ConstraintLayout root holds an action button, two cells,
 * four inner ConstraintLayouts, two FrameLayouts, a header, an icon, a seek bar and a switch. bind
 * looks up those thirteen children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. Otherwise it casts the root and passes all views to the
 * private constructor. No inflate method is present, so a caller binds a view that already exists.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.ViewIds;

import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class SettingsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TripleModuleCellView firstCell;

  @NonNull
  public final TripleModuleCellView secondCell;

  /**
   * Found by id as children; none of these four containers is the root itself.
   */
  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final ConstraintLayout fourthContainer;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final BottomSheetHeaderView headerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchCompat switchControl;

  /**
   * Fourteen parameters in a fixed order, matched by bind's final call; swapping two of the same
   * type, such as two containers, would compile but exchange their fields.
   */
  private SettingsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull TripleModuleCellView firstCell,
      @NonNull TripleModuleCellView secondCell, @NonNull ConstraintLayout firstContainer,
      @NonNull ConstraintLayout secondContainer, @NonNull ConstraintLayout thirdContainer,
      @NonNull ConstraintLayout fourthContainer, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull BottomSheetHeaderView headerView,
      @NonNull ImageView iconImage, @NonNull SeekBar seekBar, @NonNull SwitchCompat switchControl) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.headerView = headerView;
    this.iconImage = iconImage;
    this.seekBar = seekBar;
    this.switchControl = switchControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Cell ids carry a settings prefix, separate from the sheet and toolbar cell ids, so this
      // layout's cells resolve by their own ids.
      id = ViewIds.settingsFirstCell;
      TripleModuleCellView firstCell = ViewBindings.findChildViewById(rootView, id);
      if (firstCell == null) {
        break missingId;
      }

      id = ViewIds.settingsSecondCell;
      TripleModuleCellView secondCell = ViewBindings.findChildViewById(rootView, id);
      if (secondCell == null) {
        break missingId;
      }

      id = ViewIds.firstContainer;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds.secondContainer;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds.thirdContainer;
      ConstraintLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = ViewIds.fourthContainer;
      ConstraintLayout fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = ViewIds.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = ViewIds.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      // Uses the same ViewIds.headerView id as the sheet binding, so both layouts must declare
      // their header under that id.
      id = ViewIds.headerView;
      BottomSheetHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.switchControl;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups; a wrong root type surfaces as
      // ClassCastException instead of the missing-id message.
      return new SettingsBottomSheetBinding((ConstraintLayout) rootView, actionButton, firstCell,
          secondCell, firstContainer, secondContainer, thirdContainer, fourthContainer,
          firstFrame, secondFrame, headerView, iconImage, seekBar, switchControl);
    }
    // Example: if seekBar is absent and every view before it exists, id is ViewIds.seekBar here
    // and switchControl was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
