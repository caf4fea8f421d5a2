/*
 * Binds a ConstraintLayout that holds an image, an action button and a frame container, for a view
 * that was inflated elsewhere, since only bind is offered. bind resolves the three children by id
 * in a fixed order and either returns the binding or throws an exception naming the first one
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * The constructor order is image, button, container, which differs from the field order, so bind
   * passes the views in this sequence.
   */
  private ImageActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull AppCompatButton actionButton, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131296451;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296716;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297118;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what makes the @NonNull
      // fields hold. The root cast throws ClassCastException if the view is not a
      // ConstraintLayout.
      return new ImageActionBinding((ConstraintLayout) rootView, imageView, actionButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
