/*
 * Holds the image and title views of the image_description_view layout under a ConstraintLayout
 * root. Either inflate overload hands the inflated root to bind. bind returns a holder only when
 * both children are found and otherwise throws a NullPointerException with the missing view's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout image_description_view. */
public final class ImageDescriptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind, after both lookups succeed, is the only way to create an instance.
   */
  private ImageDescriptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false during inflation so parent contributes layout params only; addView then
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.image_description_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionViewBinding bind(@NonNull View rootView) {
    int id;
    // imageView is looked up before title, so when both are absent the error names imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ImageDescriptionViewBinding((ConstraintLayout) rootView, imageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
