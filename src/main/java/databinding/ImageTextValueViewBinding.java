/*
 * Holds the image, separator, title and value views of image_text_value_view, a layout inflated
 * directly into a caller's parent. inflate attaches the views to parent and binds parent, so the
 * parent becomes the root. bind requires all four children and throws a NullPointerException
 * naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout image_text_value_view. */
public final class ImageTextValueViewBinding implements ViewBinding {
  /**
   * A plain View, since the root is the container passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ImageTextValueViewBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull View separator, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.separator = separator;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the views to parent itself.
    inflater.inflate(R.layout.image_text_value_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextValueViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is imageView, separator, title, value; id tracks the current lookup, so the error
    // reports the first gap.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator only has to exist; any View class is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ImageTextValueViewBinding(rootView, imageView, separator, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
