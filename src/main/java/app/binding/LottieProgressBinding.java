/*
 * Gives typed access to a ConstraintLayout-rooted screen holding a header, a close button, an
 * actions row, an icon, a Material linear progress indicator inside its own frame, a Lottie
 * animation view and a title with subtitle. inflate builds the tree from a fixed layout resource,
 * can add it to a parent, and passes the root to bind. Unlike the other children, contentLayout is
 * not looked up: bind takes the root itself, so contentLayout and the private root are one object.
 * bind looks up the remaining children by id in a fixed order. If all of them are found it calls
 * the private constructor; otherwise it throws with the resource name of the first missing one. No
 * further state is kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Each field is final and set only by the private constructor, which bind alone calls.
 */
public final class LottieProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root here rather than searching for a child.
   * It can never be null, and getRoot and contentLayout return the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView iconView;

  /**
   * The indicator and its FrameLayout are separate lookups with separate ids. Neither is found
   * through the other, so both ids must exist in the tree.
   */
  @NonNull
  public final LinearProgressIndicator progressBarChainOfOrders;

  @NonNull
  public final FrameLayout progressBarChainOfOrdersLayout;

  /**
   * Only the reference is held. No animation is set, loaded or started by this binding.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Parameter order matches the field order, and contentLayout arrives as the same reference as
   * rootView.
   */
  private LottieProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageButton closeButton, @NonNull LinearLayout actionsLayout,
      @NonNull ImageView iconView, @NonNull LinearProgressIndicator progressBarChainOfOrders,
      @NonNull FrameLayout progressBarChainOfOrdersLayout, @NonNull LottieAnimationView animationView,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.closeButton = closeButton;
    this.actionsLayout = actionsLayout;
    this.iconView = iconView;
    this.progressBarChainOfOrders = progressBarChainOfOrders;
    this.progressBarChainOfOrdersLayout = progressBarChainOfOrdersLayout;
    this.animationView = animationView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own root; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(2131493190, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException at once, before any lookup runs, not after them as in the other
      // bindings.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a break it names the child that was missing. If
      // headerLayout and closeButton were both absent, the message names headerLayout's id.
      id = 2131296584;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296910;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131296949;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = 2131296985;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297339;
      // A view under this id that is not a LinearProgressIndicator fails with ClassCastException
      // at this assignment, not with the missing-view message.
      LinearProgressIndicator progressBarChainOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (progressBarChainOfOrders == null) {
        break missingId;
      }

      id = 2131297340;
      FrameLayout progressBarChainOfOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarChainOfOrdersLayout == null) {
        break missingId;
      }

      id = 2131297482;
      // Needs a LottieAnimationView or a subclass of it under this id.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131297738;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297739;
      // This is the final lookup. Passing it means every earlier child was found.
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. The cast cannot fail here, because it
      // already succeeded for contentLayout at the top of the block.
      return new LottieProgressBinding((ConstraintLayout) rootView, contentLayout, headerLayout,
          closeButton, actionsLayout, iconView, progressBarChainOfOrders, progressBarChainOfOrdersLayout, animationView,
          titleView, subtitleView);
    }
    // Reached only through a break. It resolves the failed id to its resource name for the
    // exception message, and returns no partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
