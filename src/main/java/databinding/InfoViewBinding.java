/*
 * Holds six views of the info_view layout under a ConstraintLayout root: a container, an image, a
 * Lottie animation view, a reload button and two texts. Both inflate overloads pass the inflated
 * root to bind, which requires each child by id and builds the holder only when all are present.
 * The first child not found ends binding with a NullPointerException naming its resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ua.com.evrivel.uklondriver.R;

/** Binds layout info_view. */
public final class InfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LottieAnimationView lottieInfoView;

  @NonNull
  public final AppCompatButton reloadButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescriptionInfo;

  /**
   * Private; only bind calls it, so every field refers to a view that was found.
   */
  private InfoViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivInfo, @NonNull LottieAnimationView lottieInfoView,
      @NonNull AppCompatButton reloadButton, @NonNull TextView title,
      @NonNull TextView tvDescriptionInfo) {
    this.rootView = rootView;
    this.container = container;
    this.ivInfo = ivInfo;
    this.lottieInfoView = lottieInfoView;
    this.reloadButton = reloadButton;
    this.title = title;
    this.tvDescriptionInfo = tvDescriptionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is container, ivInfo, lottieInfoView, reloadButton, title, tvDescriptionInfo;
    // id is set before each one, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.lottieInfoView;
      // Assigning to LottieAnimationView casts the found view, so a different view class under
      // this id throws ClassCastException instead of the missing-id error.
      LottieAnimationView lottieInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lottieInfoView == null) {
        break missingId;
      }

      id = R.id.reloadButton;
      AppCompatButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDescriptionInfo;
      TextView tvDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new InfoViewBinding((ConstraintLayout) rootView, container, ivInfo, lottieInfoView,
          reloadButton, title, tvDescriptionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
