/*
 * Holds typed references to the views of bottom_sheet_ether_settings: the ConstraintLayout root, a
 * plain View, two SwitchMaterial switches, three SwitchTextDescriptionView rows and a
 * BottomSheetHeaderView. inflate hands the root to bind, which checks the seven children in
 * declaration order. When several children are absent, the error names the first one, for example
 * switchOne before header.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;
import ua.com.evrivel.uklondriver.views.common.SwitchTextDescriptionView;

/** Binds layout bottom_sheet_ether_settings. */
public final class BottomSheetEtherSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so a view of any class under this id binds.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final SwitchMaterial switchOne;

  @NonNull
  public final SwitchTextDescriptionView switchRowOne;

  @NonNull
  public final SwitchTextDescriptionView switchRowTwo;

  @NonNull
  public final SwitchTextDescriptionView switchSortButton;

  @NonNull
  public final SwitchMaterial switchTwo;

  @NonNull
  public final BottomSheetHeaderView header;

  /**
   * Private, so instances come only from bind, called directly or through inflate, after every
   * child was found.
   */
  private BottomSheetEtherSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator1, @NonNull SwitchMaterial switchOne,
      @NonNull SwitchTextDescriptionView switchRowOne,
      @NonNull SwitchTextDescriptionView switchRowTwo,
      @NonNull SwitchTextDescriptionView switchSortButton, @NonNull SwitchMaterial switchTwo,
      @NonNull BottomSheetHeaderView header) {
    this.rootView = rootView;
    this.separator1 = separator1;
    this.switchOne = switchOne;
    this.switchRowOne = switchRowOne;
    this.switchRowTwo = switchRowTwo;
    this.switchSortButton = switchSortButton;
    this.switchTwo = switchTwo;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEtherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so nothing is attached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEtherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the call returns the root rather than the parent; addView
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_ether_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEtherSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure message names the id that was not found.
    int id;
    missingId: {
      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.switchOne;
      // A view under this id that is not a SwitchMaterial throws ClassCastException at this
      // assignment instead of taking the missing-id path.
      SwitchMaterial switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switchRowOne;
      SwitchTextDescriptionView switchRowOne = ViewBindings.findChildViewById(rootView, id);
      if (switchRowOne == null) {
        break missingId;
      }

      id = R.id.switchRowTwo;
      SwitchTextDescriptionView switchRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchRowTwo == null) {
        break missingId;
      }

      id = R.id.switchSortButton;
      SwitchTextDescriptionView switchSortButton = ViewBindings.findChildViewById(rootView, id);
      if (switchSortButton == null) {
        break missingId;
      }

      id = R.id.switchTwo;
      SwitchMaterial switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      // Last in the order, so header is reported missing only when the six views before it were
      // found.
      id = R.id.header;
      BottomSheetHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root class throws ClassCastException.
      return new BottomSheetEtherSettingsBinding((ConstraintLayout) rootView, separator1, switchOne,
          switchRowOne, switchRowTwo, switchSortButton, switchTwo, header);
    }
    // The resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
