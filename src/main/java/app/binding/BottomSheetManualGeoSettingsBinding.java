/*
 * Wraps bottom_sheet_manual_geo_settings. inflate builds the tree, and bind finds positiveButton
 * and then negativeButton below the FrameLayout root, storing both buttons and the root for
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout bottom_sheet_manual_geo_settings. */
public final class BottomSheetManualGeoSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  private BottomSheetManualGeoSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton negativeButton) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetManualGeoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetManualGeoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with parent.addView
    // after being inflated unattached.
    View root = inflater.inflate(R.layout.bottom_sheet_manual_geo_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetManualGeoSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: with both buttons absent, the
      // message names positiveButton.
      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // id is overwritten before this lookup, so a failure here reports negativeButton rather than
      // the button already found.
      id = R.id.negativeButton;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      return new BottomSheetManualGeoSettingsBinding((FrameLayout) rootView, positiveButton,
          negativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
