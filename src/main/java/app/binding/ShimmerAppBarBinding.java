/*
 * Binds an app bar whose AppBarLayout root holds a ShimmerLayout, three ConstraintLayouts, a
 * Toolbar, an AppCompatButton and eight TextViews. Only bind is offered. It resolves the fourteen
 * children one by one, stops at the first one absent and reports its resource name, and otherwise
 * returns a holder whose final fields need no further lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ShimmerLayout;

public final class ShimmerAppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Read from R.id.actionButton; it is an AppCompatButton, not a TextView.
   */
  @NonNull
  public final AppCompatButton tvRefuse;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * Several TextView fields take ids named otherwise: tvDistanceToClient from dateText,
   * tvOutOfRadiusReason from noteText, tvLowPriceReason from statusText, tvMultiplier from
   * timeText and tvRouteLength from titleText.
   */
  @NonNull
  public final TextView tvDistanceToClient;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Read from R.id.headerLayout.
   */
  @NonNull
  public final ConstraintLayout clToolbarMandatoryOrder;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tvOutOfRadiusReason;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tvLowPriceReason;

  @NonNull
  public final TextView tvMultiplier;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView pricePerKmText;

  @NonNull
  public final TextView tvRouteLength;

  /**
   * Parameters follow the field declaration order, while bind looks views up in another order; a
   * new view must be added in both places and in the matching argument position.
   */
  private ShimmerAppBarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatButton tvRefuse, @NonNull ConstraintLayout bodyLayout,
      @NonNull ShimmerLayout shimmerLayout, @NonNull TextView tvDistanceToClient,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout clToolbarMandatoryOrder,
      @NonNull TextView labelText, @NonNull TextView tvOutOfRadiusReason, @NonNull TextView priceText,
      @NonNull TextView tvLowPriceReason, @NonNull TextView tvMultiplier, @NonNull Toolbar toolbar,
      @NonNull TextView pricePerKmText, @NonNull TextView tvRouteLength) {
    this.rootView = rootView;
    this.tvRefuse = tvRefuse;
    this.bodyLayout = bodyLayout;
    this.shimmerLayout = shimmerLayout;
    this.tvDistanceToClient = tvDistanceToClient;
    this.footerLayout = footerLayout;
    this.clToolbarMandatoryOrder = clToolbarMandatoryOrder;
    this.labelText = labelText;
    this.tvOutOfRadiusReason = tvOutOfRadiusReason;
    this.priceText = priceText;
    this.tvLowPriceReason = tvLowPriceReason;
    this.tvMultiplier = tvMultiplier;
    this.toolbar = toolbar;
    this.pricePerKmText = pricePerKmText;
    this.tvRouteLength = tvRouteLength;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAppBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order decides which id is reported: with both shimmerLayout and priceText absent, the
    // break happens at shimmerLayout, so only its name appears.
    missingId: {
      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout clToolbarMandatoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarMandatoryOrder == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView tvDistanceToClient = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceToClient == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the variable's type, so a view of another class
      // under this id raises ClassCastException here rather than a missing-id error.
      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView tvRouteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLength == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView tvOutOfRadiusReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfRadiusReason == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView tvLowPriceReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPriceReason == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // pricePerKmText is read from R.id.subtitleText. This class has no subtitleText field, so the id
      // name and field name differ.
      id = R.id.subtitleText;
      TextView pricePerKmText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerKmText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with tvRouteLength last. Eight TextView parameters
      // share one type, so a swap would compile and bind the wrong views. A root that is not an
      // AppBarLayout throws ClassCastException here, after every lookup has succeeded.
      return new ShimmerAppBarBinding((AppBarLayout) rootView, tvRefuse, bodyLayout,
          shimmerLayout, tvDistanceToClient, footerLayout, clToolbarMandatoryOrder, labelText, tvOutOfRadiusReason, priceText,
          tvLowPriceReason, tvMultiplier, toolbar, pricePerKmText, tvRouteLength);
    }
    // getResourceName turns the integer id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
