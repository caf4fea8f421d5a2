/*
 * Holds typed references to the views of the fragment_main_top_panel layout: a ConstraintLayout
 * root, a Lottie animation view and a button. Both inflate overloads end in bind, so lookup and
 * validation happen in one place whether the layout is inflated here or by the caller. bind builds
 * the holder only when every required child is found and throws otherwise. The final fields then
 * keep the views that existed at bind time.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_main_top_panel. */
public final class FragmentMainTopPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final AppCompatButton chainOfOrdersButton;

  private FragmentMainTopPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull AppCompatButton chainOfOrdersButton) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.chainOfOrdersButton = chainOfOrdersButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which is what bind
    // needs, while a non-null parent still supplies layout params. If attachToParent is true and
    // parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.fragment_main_top_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTopPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.chainOfOrdersButton;
      AppCompatButton chainOfOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (chainOfOrdersButton == null) {
        break missingId;
      }

      return new FragmentMainTopPanelBinding((ConstraintLayout) rootView, lottieAnimation,
          chainOfOrdersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
