/*
 * Binds an overlay layout whose FrameLayout root holds a guideline, an image, an inner frame, a
 * content ConstraintLayout, a divider, a title and a map button. bind resolves those seven
 * children by id in declaration order and returns a binding only when all exist. Otherwise it
 * throws a NullPointerException naming the first missing id. There is no inflate method, so
 * callers bind an already created view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.ViewIds;

import ua.com.evrivel.uklondriver.base.presentation.views.MapButtonView;

public final class MapOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  /**
   * A separate child found by id, not the root, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MapButtonView mapButton;

  private MapOverlayBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull FrameLayout containerFrame,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull TextView titleText, @NonNull MapButtonView mapButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.containerFrame = containerFrame;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.mapButton = mapButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Guideline is looked up first, so its id is the one reported when it and any later views
      // are missing.
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.overlayImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.containerFrame;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.mapButton;
      MapButtonView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a non-FrameLayout root then fails
      // with ClassCastException instead of the missing-id message.
      return new MapOverlayBinding((FrameLayout) rootView, guideline, imageView, containerFrame,
          contentLayout, dividerView, titleText, mapButton);
    }
    // Reached only by a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
