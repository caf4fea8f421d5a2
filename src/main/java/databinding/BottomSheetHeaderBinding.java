/*
 * Binds the six views of bottom_sheet_header, which is inflated straight into a caller's parent
 * instead of standing as a separate tree. Unlike the detached-inflate bindings, this class has a
 * single inflate overload, and it requires a parent. That method inflates the layout into the
 * parent and then binds against the parent, so getRoot returns the caller's container. Bind finds
 * each view by id in order and throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ua.com.evrivel.uklondriver.R;

/** Binds layout bottom_sheet_header. */
public final class BottomSheetHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was bound; no cast is made, so any view
   * type works as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final FrameLayout headerIconContainer;

  @NonNull
  public final LottieAnimationView headerIconLottieView;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivSwiper;

  @NonNull
  public final TextView tvBottomSheetHeaderTitle;

  private BottomSheetHeaderBinding(@NonNull View rootView, @NonNull View headerBackground,
      @NonNull FrameLayout headerIconContainer, @NonNull LottieAnimationView headerIconLottieView,
      @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivSwiper,
      @NonNull TextView tvBottomSheetHeaderTitle) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.headerIconContainer = headerIconContainer;
    this.headerIconLottieView = headerIconLottieView;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivSwiper = ivSwiper;
    this.tvBottomSheetHeaderTitle = tvBottomSheetHeaderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime; this check fails fast with the
    // message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null here. Its return
    // value is ignored, and the parent itself is bound.
    inflater.inflate(R.layout.bottom_sheet_header, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id carries the failing lookup out of the block. Example: with ivHeaderIcon missing, the
    // error names ivHeaderIcon and ivSwiper and tvBottomSheetHeaderTitle are not searched.
    missingId: {
      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerIconContainer;
      FrameLayout headerIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerIconContainer == null) {
        break missingId;
      }

      id = R.id.headerIconLottieView;
      LottieAnimationView headerIconLottieView = ViewBindings.findChildViewById(rootView, id);
      if (headerIconLottieView == null) {
        break missingId;
      }

      id = R.id.ivHeaderIcon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.ivSwiper;
      ImageView ivSwiper = ViewBindings.findChildViewById(rootView, id);
      if (ivSwiper == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetHeaderTitle;
      TextView tvBottomSheetHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetHeaderTitle == null) {
        break missingId;
      }

      // Lookups search the whole parent, so if the container holds other children, a view with one
      // of these ids elsewhere in it could be the one bound.
      return new BottomSheetHeaderBinding(rootView, headerBackground, headerIconContainer,
          headerIconLottieView, ivHeaderIcon, ivSwiper, tvBottomSheetHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
