/*
 * Binds a toolbar layout whose ConstraintLayout root contains an inner ConstraintLayout, an
 * ImageButton, a LottieAnimationView, a Toolbar and two TextViews. Only bind is offered, so the
 * caller supplies the inflated root. bind resolves the six children and either returns the holder
 * or throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from R.id.backButton; most fields here do not match their ids, so map them through the
   * lookups in bind.
   */
  @NonNull
  public final ImageButton ibChainOfOrders;

  @NonNull
  public final LottieAnimationView lottieChainOfOrders;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOrderCost;

  @NonNull
  public final TextView tvRouteLength;

  /**
   * Unlike BottomSheetCellsBinding, content is a separate child from R.id.contentLayout, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  private LottieToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibChainOfOrders,
      @NonNull LottieAnimationView lottieChainOfOrders, @NonNull Toolbar toolbar,
      @NonNull TextView tvOrderCost, @NonNull TextView tvRouteLength,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.ibChainOfOrders = ibChainOfOrders;
    this.lottieChainOfOrders = lottieChainOfOrders;
    this.toolbar = toolbar;
    this.tvOrderCost = tvOrderCost;
    this.tvRouteLength = tvRouteLength;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton ibChainOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (ibChainOfOrders == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView lottieChainOfOrders = ViewBindings.findChildViewById(rootView, id);
      if (lottieChainOfOrders == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tvOrderCost comes from titleText and tvRouteLength from subtitleText; both are TextView,
      // so exchanging these ids would still compile and swap the two texts.
      id = R.id.titleText;
      TextView tvOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCost == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView tvRouteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLength == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all six lookups succeed.
      return new LottieToolbarBinding((ConstraintLayout) rootView, ibChainOfOrders, lottieChainOfOrders, toolbar,
          tvOrderCost, tvRouteLength, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
