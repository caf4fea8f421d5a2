/*
 * Binds a screen layout whose children, found by resource id, become typed public fields, two of
 * them nested bindings for included layouts. The inflate overloads build the view tree and hand
 * its root to bind; bind may also be called directly on an existing root. Lookups run in a fixed
 * order and the first missing id ends the process with an exception, so a returned binding always
 * has every field set. Nothing is shared or changed after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class InfoWithHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by OrderDetailsBinding2.bind, which runs its own checks on the include's children and
   * can itself throw, naming a missing id inside the include rather than one listed here.
   */
  @NonNull
  public final OrderDetailsBinding2 includedHeader;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LottieToolbarBinding includedToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Reachable only through bind, which supplies every argument after a successful lookup.
   */
  private InfoWithHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderDetailsBinding2 includedHeader, @NonNull InfoView infoView,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull SwipeLayout swipeLayout, @NonNull Toolbar toolbar,
      @NonNull LottieToolbarBinding includedToolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.infoView = infoView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.includedToolbar = includedToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so the inflated root is returned even when a parent is
    // given; the parent still supplies layout params, and attachment happens below only when
    // requested.
    View root = inflater.inflate(2131492928, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWithHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each break leaves this block with id set to the lookup that failed, so the code after it can
    // name that view.
    missingId: {
      id = 2131296667;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The nested bind starts only after the include view was found, so a failure here comes from
      // inside the included layout.
      OrderDetailsBinding2 binding_includedHeader = OrderDetailsBinding2.bind(includedHeader);

      id = 2131296969;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131296970;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297040;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297393;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = 2131297394;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = 2131297555;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = 2131297658;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297661;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      LottieToolbarBinding binding_includedToolbar = LottieToolbarBinding.bind(includedToolbar);

      id = 2131297892;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297893;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type causes a ClassCastException
      // here, after all lookups succeeded.
      return new InfoWithHeaderBinding((ConstraintLayout) rootView, binding_includedHeader,
          infoView, imageView, linearLayout, firstRelativeLayout, secondRelativeLayout, swipeLayout,
          toolbar, binding_includedToolbar, titleText, subtitleText);
    }
    // Example: with every lookup but the last found, id is 2131297893 at the break and the thrown
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
