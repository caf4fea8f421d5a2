/*
 * Holds the image button, image and title views of the icon_caption_view layout under a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which finds the
 * three children in a fixed order and builds the holder only when all of them exist. The first
 * missing child ends binding with a NullPointerException carrying its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout icon_caption_view. */
public final class IconCaptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton iconButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so every field is set to a found, non-null view.
   */
  private IconCaptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton iconButton, @NonNull ImageView imageView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconCaptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconCaptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the parent's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.icon_caption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconCaptionViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iconButton, imageView, tvTitle; id is reassigned before each one, so after a
    // break it names the first view not found.
    missingId: {
      id = R.id.iconButton;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException.
      AppCompatImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IconCaptionViewBinding((ConstraintLayout) rootView, iconButton, imageView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
