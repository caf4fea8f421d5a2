/*
 * Binds the views of an order-details screen whose root is a NestedScrollView: title, price and
 * fee texts, payment, product-type, sector and comment views, two lists, two shimmer layouts, and
 * one included sub-layout wrapped in its own binding. Only bind is offered, so the caller inflates
 * the layout and passes its root. bind looks up each required child in a fixed order and throws
 * with the name of the first one not found. Otherwise it hands all the views to the private
 * constructor, and the fields never change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.CommentView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.PaymentDetailsView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ProductTypeView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.SectorsView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ShimmerLayout;

public final class OrderDetailsBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed binding of an included layout, built inside bind from the child view found under the
   * panelBinding id.
   */
  @NonNull
  public final IconLabelBinding panelBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the view with the paymentContainer id; the field name and the id differ, so search
   * the layout by the id rather than by this field name.
   */
  @NonNull
  public final FrameLayout paymentDetailsSeparator;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up by the bottomFrame id.
   */
  @NonNull
  public final FrameLayout cashlessPostpayment;

  @NonNull
  public final PaymentDetailsView paymentDetailsView;

  @NonNull
  public final ProductTypeView productTypeView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SectorsView sectorsView;

  /**
   * Looked up by the footerFrame id.
   */
  @NonNull
  public final FrameLayout commentSeparator;

  @NonNull
  public final ShimmerLayout shimmerTop;

  @NonNull
  public final ShimmerLayout shimmerBottom;

  /**
   * Looked up by the commentView id.
   */
  @NonNull
  public final CommentView viewComment;

  private OrderDetailsBinding3(@NonNull NestedScrollView rootView,
      @NonNull IconLabelBinding panelBinding, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout paymentDetailsSeparator,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout cashlessPostpayment,
      @NonNull PaymentDetailsView paymentDetailsView, @NonNull ProductTypeView productTypeView,
      @NonNull TextView priceText, @NonNull TextView feeText, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull SectorsView sectorsView,
      @NonNull FrameLayout commentSeparator, @NonNull ShimmerLayout shimmerTop,
      @NonNull ShimmerLayout shimmerBottom, @NonNull CommentView viewComment) {
    this.rootView = rootView;
    this.panelBinding = panelBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.paymentDetailsSeparator = paymentDetailsSeparator;
    this.contentLayout = contentLayout;
    this.cashlessPostpayment = cashlessPostpayment;
    this.paymentDetailsView = paymentDetailsView;
    this.productTypeView = productTypeView;
    this.priceText = priceText;
    this.feeText = feeText;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.sectorsView = sectorsView;
    this.commentSeparator = commentSeparator;
    this.shimmerTop = shimmerTop;
    this.shimmerBottom = shimmerBottom;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The root must be a NestedScrollView and must contain every view listed below. No child is
   * optional, so the first absent one aborts the whole bind.
   */
  @NonNull
  public static OrderDetailsBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path can report which view was missing; for
      // example, if subtitleText is absent, the block is left with id equal to R.id.subtitleText
      // and the later views are never searched.
      id = R.id.panelBinding;
      View panelBinding = ViewBindings.findChildViewById(rootView, id);
      if (panelBinding == null) {
        break missingId;
      }
      // Runs only after the null check. An exception thrown by the nested bind is not caught here
      // and reaches the caller directly.
      IconLabelBinding binding_panelBinding = IconLabelBinding.bind(panelBinding);

      // Integer literal ids, here and for recyclerView, are matched exactly like the named ones.
      id = 2131296486;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      FrameLayout paymentDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsSeparator == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottomFrame;
      FrameLayout cashlessPostpayment = ViewBindings.findChildViewById(rootView, id);
      if (cashlessPostpayment == null) {
        break missingId;
      }

      id = R.id.paymentDetails;
      PaymentDetailsView paymentDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsView == null) {
        break missingId;
      }

      id = R.id.productType;
      ProductTypeView productTypeView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = 2131297410;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectorsView;
      SectorsView sectorsView = ViewBindings.findChildViewById(rootView, id);
      if (sectorsView == null) {
        break missingId;
      }

      id = R.id.footerFrame;
      FrameLayout commentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (commentSeparator == null) {
        break missingId;
      }

      id = R.id.shimmerTop;
      ShimmerLayout shimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTop == null) {
        break missingId;
      }

      id = R.id.shimmerBottom;
      ShimmerLayout shimmerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottom == null) {
        break missingId;
      }

      id = R.id.commentView;
      CommentView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type fails only once
      // every child has been found. titleText, subtitleText, priceText and feeText are all
      // TextView, so the argument order must match the constructor exactly.
      return new OrderDetailsBinding3((NestedScrollView) rootView, binding_panelBinding, titleText,
          subtitleText, paymentDetailsSeparator, contentLayout, cashlessPostpayment, paymentDetailsView, productTypeView,
          priceText, feeText, recyclerView, secondRecyclerView, sectorsView, commentSeparator,
          shimmerTop, shimmerBottom, viewComment);
    }
    // Reached only through a break; the resource name of the stored id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
