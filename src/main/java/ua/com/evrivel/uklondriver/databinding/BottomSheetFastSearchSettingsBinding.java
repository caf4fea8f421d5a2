/*
 * Holds typed references to the views of the bottom_sheet layout, so callers reach them without
 * their own lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds each required child by id in a fixed order and builds the binding only when all twenty are
 * present. The first absent view ends the lookups and raises a NullPointerException naming its
 * resource id, so an instance never holds a missing view.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;

/** Binds layout bottom_sheet. */
public final class BottomSheetFastSearchSettingsBinding implements ViewBinding {
  /**
   * rootView is the inflated layout's root itself, checked by the cast in bind, and getRoot
   * returns it; the public fields are all its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final BottomSheetHeaderView headerView;

  /**
   * headerView and headerView2 are two separate views of the same header type, looked up under
   * different ids.
   */
  @NonNull
  public final BottomSheetHeaderView headerView2;

  @NonNull
  public final LinearLayout selectionOptionsContainer;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clSaveAndRunSearch;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final View section;

  @NonNull
  public final FrameLayout startPanel;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final FrameLayout endPanel;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * Private, so each instance comes from bind, which passes a view it actually found for every
   * argument.
   */
  private BottomSheetFastSearchSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar seekBar, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageButton backButton, @NonNull TextView priceText,
      @NonNull BottomSheetHeaderView headerView, @NonNull BottomSheetHeaderView headerView2,
      @NonNull LinearLayout selectionOptionsContainer, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clSaveAndRunSearch, @NonNull TextView valueText,
      @NonNull TextView statusText, @NonNull TextView noteText, @NonNull View section,
      @NonNull FrameLayout startPanel, @NonNull FrameLayout panel, @NonNull FrameLayout endPanel,
      @NonNull RadioButton radioOption1, @NonNull RadioButton radioOption2,
      @NonNull ImageView icon1, @NonNull ImageView icon2) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.priceText = priceText;
    this.headerView = headerView;
    this.headerView2 = headerView2;
    this.selectionOptionsContainer = selectionOptionsContainer;
    this.btnSave = btnSave;
    this.clSaveAndRunSearch = clSaveAndRunSearch;
    this.valueText = valueText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.section = section;
    this.startPanel = startPanel;
    this.panel = panel;
    this.endPanel = endPanel;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.icon1 = icon1;
    this.icon2 = icon2;
  }

  /**
   * Returns the layout root, the view that holds all of the bound children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFastSearchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFastSearchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, while
    // a given parent still supplies the root's layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFastSearchSettingsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside
    // the block runs only if every lookup succeeds.
    missingId: {
      id = R.id.seekBar;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // when no view there has the id.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.headerView;
      BottomSheetHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.headerView2;
      BottomSheetHeaderView headerView2 = ViewBindings.findChildViewById(rootView, id);
      if (headerView2 == null) {
        break missingId;
      }

      id = R.id.selectionOptionsContainer;
      LinearLayout selectionOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectionOptionsContainer == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clSaveAndRunSearch;
      // clSaveAndRunSearch is a ConstraintLayout nested inside the root ConstraintLayout, found
      // like any other child.
      ConstraintLayout clSaveAndRunSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSaveAndRunSearch == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // section is typed as a plain View, so a view of any type under that id satisfies the
      // lookup.
      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.startPanel;
      FrameLayout startPanel = ViewBindings.findChildViewById(rootView, id);
      if (startPanel == null) {
        break missingId;
      }

      id = R.id.panel;
      FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.endPanel;
      FrameLayout endPanel = ViewBindings.findChildViewById(rootView, id);
      if (endPanel == null) {
        break missingId;
      }

      id = R.id.radioOption1;
      RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = R.id.radioOption2;
      RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      // icon2 is the last check; passing it means all twenty views exist.
      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new BottomSheetFastSearchSettingsBinding((ConstraintLayout) rootView, seekBar,
          closeButton, backButton, priceText, headerView, headerView2, selectionOptionsContainer,
          btnSave, clSaveAndRunSearch, valueText, statusText, noteText, section, startPanel, panel,
          endPanel, radioOption1, radioOption2, icon1, icon2);
    }
    // Example: if seekBar is found but closeButton is not, id still holds R.id.closeButton, and
    // the message ends with closeButton's full resource name, of the form package:id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
