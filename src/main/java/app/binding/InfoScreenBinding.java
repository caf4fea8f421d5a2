/*
 * Wraps an inflated screen layout so each required child view is exposed as a typed public field.
 * The inflate overloads create the view tree and pass its root to bind, which looks up every child
 * by resource id in a fixed order. Two of those children are included layouts, so their own
 * binding classes are built from the found view and kept as nested fields. If any id is absent,
 * bind stops at the first missing one and throws instead of returning a partly filled binding.
 * Instances are immutable after construction and hold no other state.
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

public final class InfoScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by OrderDetailsBinding.bind from the view found under its include id; the
   * views inside that include are reached through this object, not through fields here.
   */
  @NonNull
  public final OrderDetailsBinding includedInfoBar;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutArrivalStateNavigationInfo;

  @NonNull
  public final RelativeLayout swipeBackgroundPrimary;

  @NonNull
  public final RelativeLayout swipeBackgroundSecondary;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding for a second included layout, built by LottieToolbarBinding.bind once the
   * include root has been found.
   */
  @NonNull
  public final LottieToolbarBinding includedToolbar;

  @NonNull
  public final TextView tvCancellationByIdleInfo;

  @NonNull
  public final TextView tvSwipe;

  @NonNull
  public final TextView tvSwipeHint;

  /**
   * Private, so instances come only from bind, which passes a value for every field only after
   * each lookup returned non-null.
   */
  private InfoScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderDetailsBinding includedInfoBar, @NonNull InfoView infoView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layoutArrivalStateNavigationInfo,
      @NonNull RelativeLayout swipeBackgroundPrimary, @NonNull RelativeLayout swipeBackgroundSecondary,
      @NonNull SwipeLayout swipeLayout, @NonNull Toolbar toolbar,
      @NonNull LottieToolbarBinding includedToolbar, @NonNull TextView tvCancellationByIdleInfo,
      @NonNull TextView tvSwipe, @NonNull TextView tvSwipeHint) {
    this.rootView = rootView;
    this.includedInfoBar = includedInfoBar;
    this.infoView = infoView;
    this.ivArrow = ivArrow;
    this.layoutArrivalStateNavigationInfo = layoutArrivalStateNavigationInfo;
    this.swipeBackgroundPrimary = swipeBackgroundPrimary;
    this.swipeBackgroundSecondary = swipeBackgroundSecondary;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.includedToolbar = includedToolbar;
    this.tvCancellationByIdleInfo = tvCancellationByIdleInfo;
    this.tvSwipe = tvSwipe;
    this.tvSwipeHint = tvSwipeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which is the view inflate created when that path was
    // used.
    return rootView;
  }

  @NonNull
  public static InfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left to the next step so that bind always receives the inflated root itself.
    View root = inflater.inflate(2131492927, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below with id
    // still holding the id that failed.
    missingId: {
      id = 2131296667;
      View includedInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (includedInfoBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view.
      OrderDetailsBinding binding_includedInfoBar = OrderDetailsBinding.bind(includedInfoBar);

      id = 2131296969;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131296970;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = 2131297040;
      LinearLayout layoutArrivalStateNavigationInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrivalStateNavigationInfo == null) {
        break missingId;
      }

      id = 2131297393;
      RelativeLayout swipeBackgroundPrimary = ViewBindings.findChildViewById(rootView, id);
      if (swipeBackgroundPrimary == null) {
        break missingId;
      }

      id = 2131297394;
      RelativeLayout swipeBackgroundSecondary = ViewBindings.findChildViewById(rootView, id);
      if (swipeBackgroundSecondary == null) {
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

      id = 2131297729;
      TextView tvCancellationByIdleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationByIdleInfo == null) {
        break missingId;
      }

      id = 2131297892;
      TextView tvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipe == null) {
        break missingId;
      }

      id = 2131297893;
      TextView tvSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new InfoScreenBinding((ConstraintLayout) rootView, binding_includedInfoBar, infoView,
          ivArrow, layoutArrivalStateNavigationInfo, swipeBackgroundPrimary, swipeBackgroundSecondary, swipeLayout, toolbar,
          binding_includedToolbar, tvCancellationByIdleInfo, tvSwipe, tvSwipeHint);
    }
    // Example: if the first four lookups succeed and the one for 2131297393 returns null, the
    // block exits with id still 2131297393 and the message carries that resource's name; later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
