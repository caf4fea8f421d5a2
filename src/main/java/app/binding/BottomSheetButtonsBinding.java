/*
 * Wraps an already-inflated LinearLayout that holds a BottomSheetHeaderView and two
 * AppCompatButtons, so callers get typed references instead of repeating id lookups. The class has
 * no inflate method, so the layout must be inflated first and its root passed to bind. bind looks
 * up the three children in order, then either builds the binding or throws an exception that names
 * the first view it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;

public final class BottomSheetButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final BottomSheetHeaderView header;

  private BottomSheetButtonsBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton negativeButton,
      @NonNull BottomSheetHeaderView header) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks straight to the throw below and skips the constructor, so a
    // binding is built only when all three views are present.
    missingId: {
      id = 2131296469;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = 2131296479;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = 2131296891;
      BottomSheetHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new BottomSheetButtonsBinding((LinearLayout) rootView, positiveButton, negativeButton,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
