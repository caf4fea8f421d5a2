/*
 * Holds typed references to the views of the courier sounds bottom sheet layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each of the nine required
 * child views by id in a fixed order and builds the binding only if all of them are present. A
 * missing view stops the lookup at that point and throws with the resource name of the first
 * absent id. The fields are final and set once in the private constructor, so a binding always
 * refers to the view tree it was bound to.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

/** Binds layout courierSoundsBottomSheet. */
public final class BottomSheetCourierSoundsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout clNotificationDuringActiveOrder;

  @NonNull
  public final ConstraintLayout clNotificationEveryNewOrder;

  @NonNull
  public final TripleModuleCellView firstCell;

  @NonNull
  public final BottomSheetHeaderView headerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TripleModuleCellView secondCell;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchMaterial switchControl;

  /**
   * The constructor is private, so instances come only from bind, after every view was found and
   * none of the fields is null.
   */
  private BottomSheetCourierSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton,
      @NonNull ConstraintLayout clNotificationDuringActiveOrder,
      @NonNull ConstraintLayout clNotificationEveryNewOrder,
      @NonNull TripleModuleCellView firstCell, @NonNull BottomSheetHeaderView headerView,
      @NonNull ImageView iconImage, @NonNull TripleModuleCellView secondCell,
      @NonNull SeekBar seekBar, @NonNull SwitchMaterial switchControl) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.clNotificationDuringActiveOrder = clNotificationDuringActiveOrder;
    this.clNotificationEveryNewOrder = clNotificationEveryNewOrder;
    this.firstCell = firstCell;
    this.headerView = headerView;
    this.iconImage = iconImage;
    this.secondCell = secondCell;
    this.seekBar = seekBar;
    this.switchControl = switchControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, in which case the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static BottomSheetCourierSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCourierSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.courierSoundsBottomSheet, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCourierSoundsBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so the throw after the block can name the one
    // that failed.
    int id;
    // Each break leaves this block early and skips the return. For example, if iconImage is
    // absent, id is R.id.iconImage, and secondCell, seekBar and switchControl are never searched.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself, and returns null when no view has the id.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.clNotificationDuringActiveOrder;
      ConstraintLayout clNotificationDuringActiveOrder = ViewBindings.findChildViewById(rootView,
          id);
      if (clNotificationDuringActiveOrder == null) {
        break missingId;
      }

      id = R.id.clNotificationEveryNewOrder;
      ConstraintLayout clNotificationEveryNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationEveryNewOrder == null) {
        break missingId;
      }

      id = R.id.firstCell;
      TripleModuleCellView firstCell = ViewBindings.findChildViewById(rootView, id);
      if (firstCell == null) {
        break missingId;
      }

      id = R.id.headerView;
      BottomSheetHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.secondCell;
      TripleModuleCellView secondCell = ViewBindings.findChildViewById(rootView, id);
      if (secondCell == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.switchControl;
      SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomSheetCourierSoundsBinding((ConstraintLayout) rootView, actionButton,
          clNotificationDuringActiveOrder, clNotificationEveryNewOrder, firstCell, headerView,
          iconImage, secondCell, seekBar, switchControl);
    }
    // getResourceName gives a name of the form package:id/entry, so the message names the layout
    // id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
