/*
 * Holds six views of the image_description_card_view layout, which is inflated straight into a
 * caller's parent rather than under a root of its own. inflate adds the layout's views to parent
 * and binds parent itself, so getRoot returns that parent. bind finds each required child by id in
 * a fixed order and throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout image_description_card_view. */
public final class ImageDescriptionCardViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the layout was inflated into or
   * bound from.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContour;

  @NonNull
  public final FrameLayout flImageFog;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDescription;

  private ImageDescriptionCardViewBinding(@NonNull View rootView, @NonNull FrameLayout flContour,
      @NonNull FrameLayout flImageFog, @NonNull ImageView ivAdd, @NonNull ImageView ivImage,
      @NonNull ProgressBar progress, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.flContour = flContour;
    this.flImageFog = flImageFog;
    this.ivAdd = ivAdd;
    this.ivImage = ivImage;
    this.progress = progress;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views have no root of their own to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.image_description_card_view, parent);
    // Binding parent, rather than a separate root, scopes the lookups to the container that now
    // holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static ImageDescriptionCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flContour, flImageFog, ivAdd, ivImage, progress, tvDescription; id is updated
    // before each one, so the thrown message names the first absent view.
    missingId: {
      id = R.id.flContour;
      FrameLayout flContour = ViewBindings.findChildViewById(rootView, id);
      if (flContour == null) {
        break missingId;
      }

      id = R.id.flImageFog;
      FrameLayout flImageFog = ViewBindings.findChildViewById(rootView, id);
      if (flImageFog == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // No cast is needed here, since rootView is kept as a View.
      return new ImageDescriptionCardViewBinding(rootView, flContour, flImageFog, ivAdd, ivImage,
          progress, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
