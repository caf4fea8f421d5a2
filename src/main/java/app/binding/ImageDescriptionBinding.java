/*
 * Holds the ImageDescriptionCardView, message and title texts and toolbar of image_description
 * under a ConstraintLayout root. Inflation always goes through bind, so each instance comes from
 * one checked view tree. bind checks the four ids in order and throws for the first it cannot
 * find. The two inflate overloads differ only in whether a parent supplies layout params and
 * receives the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageDescriptionCardView;

/** Binds layout image_description. */
public final class ImageDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDescriptionCardView imageDescription;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ImageDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDescriptionCardView imageDescription, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageDescription = imageDescription;
    this.messageText = messageText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add the returned root to
    // a container for it to appear on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives the break and names
    // the missing view.
    int id;
    missingId: {
      id = R.id.imageDescription;
      ImageDescriptionCardView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, which keeps the @NonNull fields accurate.
      return new ImageDescriptionBinding((ConstraintLayout) rootView, imageDescription, messageText,
          titleText, toolbar);
    }
    // Built from the id left by the failed step. For example, a layout lacking the toolbar yields
    // a message ending in the resource name for R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
