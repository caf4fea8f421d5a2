/*
 * Binds an order-details layout by finding each required child of a ConstraintLayout root by id
 * and keeping it in a public final field, including three nested bindings for included
 * sub-layouts. Only bind creates instances: it looks the views up in a fixed order, returns once
 * all are found and otherwise throws naming the first missing id. Several fields do not match the
 * id they are read from, so the id order in bind and argument position in the constructor call
 * decide what each field holds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import shared.IncludedPanelBinding;
import ua.com.evrivel.uklondriver.base.presentation.views.common.CommentView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.CommentViewLegacy;
import ua.com.evrivel.uklondriver.base.presentation.views.common.PaymentDetailsView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ProductTypeView;

public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from the view with id confirmButton.
   */
  @NonNull
  public final AppCompatButton btnPrimaryAction;

  /**
   * Read from the view with id cancelButton.
   */
  @NonNull
  public final AppCompatButton btnSecondaryAction;

  /**
   * Read from the view with id detailsLayout.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Holds the root view itself, because bind passes root in this argument position; the child with
   * id containerLayout ends up in bottomLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Holds the child found with id containerLayout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Read from the view with id itemsList.
   */
  @NonNull
  public final RecyclerView commentsList;

  /**
   * Binding for an included layout, built by ClientInfoBinding.bind from the child with id
   * clientInfo.
   */
  @NonNull
  public final ClientInfoBinding clientInfo;

  @NonNull
  public final IncludedSectionBinding headerSection;

  @NonNull
  public final IncludedPanelBinding summarySection;

  @NonNull
  public final PaymentDetailsView paymentDetailsView;

  @NonNull
  public final ProductTypeView productTypeView;

  @NonNull
  public final TextView labelDestinationSector;

  @NonNull
  public final RecyclerView rvConditions;

  @NonNull
  public final RecyclerView rvRoute;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDestinationSector;

  @NonNull
  public final TextView tvIdleCountDown;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvRideStatusDescription;

  @NonNull
  public final CommentViewLegacy viewCommentLegacy;

  @NonNull
  public final CommentView viewComment;

  @NonNull
  public final View divider;

  /**
   * Private, so every instance goes through bind; arguments are stored purely by position, so
   * reordering parameters changes which view each field holds.
   */
  private OrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPrimaryAction, @NonNull AppCompatButton btnSecondaryAction,
      @NonNull LinearLayout bottomSheet, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView commentsList,
      @NonNull ClientInfoBinding clientInfo,
      @NonNull IncludedSectionBinding headerSection, @NonNull IncludedPanelBinding summarySection,
      @NonNull PaymentDetailsView paymentDetailsView, @NonNull ProductTypeView productTypeView,
      @NonNull TextView labelDestinationSector, @NonNull RecyclerView rvConditions,
      @NonNull RecyclerView rvRoute, @NonNull TextView tvAddress, @NonNull TextView tvDestinationSector,
      @NonNull TextView tvIdleCountDown, @NonNull TextView tvInfoTitle, @NonNull TextView tvPassengerName,
      @NonNull TextView tvPickupTime, @NonNull TextView tvRideStatusDescription,
      @NonNull CommentViewLegacy viewCommentLegacy, @NonNull CommentView viewComment,
      @NonNull View divider) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.bottomSheet = bottomSheet;
    this.containerLayout = containerLayout;
    this.bottomLayout = bottomLayout;
    this.commentsList = commentsList;
    this.clientInfo = clientInfo;
    this.headerSection = headerSection;
    this.summarySection = summarySection;
    this.paymentDetailsView = paymentDetailsView;
    this.productTypeView = productTypeView;
    this.labelDestinationSector = labelDestinationSector;
    this.rvConditions = rvConditions;
    this.rvRoute = rvRoute;
    this.tvAddress = tvAddress;
    this.tvDestinationSector = tvDestinationSector;
    this.tvIdleCountDown = tvIdleCountDown;
    this.tvInfoTitle = tvInfoTitle;
    this.tvPassengerName = tvPassengerName;
    this.tvPickupTime = tvPickupTime;
    this.tvRideStatusDescription = tvRideStatusDescription;
    this.viewCommentLegacy = viewCommentLegacy;
    this.viewComment = viewComment;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id left at the one that failed, and
    // the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Cast once and reused for two constructor arguments; a root that is not a ConstraintLayout
      // throws ClassCastException here, after the first three lookups have already passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.clientInfo;
      View clientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientInfo == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right after it is found, so anything that
      // bind call does, including failing, happens before the later lookups run.
      ClientInfoBinding binding_clientInfo = ClientInfoBinding.bind(clientInfo);

      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      IncludedSectionBinding binding_headerSection = IncludedSectionBinding.bind(headerSection);

      id = R.id.summarySection;
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      // This nested binding is created at once for the same reason, and it runs before
      // paymentDetailsView is looked up.
      IncludedPanelBinding binding_summarySection = IncludedPanelBinding.bind(summarySection);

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

      // Stored in labelDestinationSector even though the id is priceLabel.
      id = R.id.priceLabel;
      TextView labelDestinationSector = ViewBindings.findChildViewById(rootView, id);
      if (labelDestinationSector == null) {
        break missingId;
      }

      // The two lists looked up here go to rvConditions (extraList) and rvRoute (optionsList).
      id = R.id.extraList;
      RecyclerView rvConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvConditions == null) {
        break missingId;
      }

      id = R.id.optionsList;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      // These seven text lookups are matched to fields by order: dateText to tvAddress, timeText
      // to tvDestinationSector, addressText to tvIdleCountDown, fareText to tvInfoTitle,
      // distanceText to tvPassengerName, durationText to tvPickupTime and totalText to
      // tvRideStatusDescription.
      id = R.id.dateText;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView tvDestinationSector = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationSector == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView tvIdleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleCountDown == null) {
        break missingId;
      }

      id = R.id.fareText;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView tvRideStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRideStatusDescription == null) {
        break missingId;
      }

      // Both the legacy and the current comment views are required; a layout lacking either one
      // fails bind.
      id = R.id.legacyComment;
      CommentViewLegacy viewCommentLegacy = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentLegacy == null) {
        break missingId;
      }

      id = R.id.comment;
      CommentView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root view is passed twice: once as the binding root and once as containerLayout.
      return new OrderDetailsBinding(root, btnPrimaryAction, btnSecondaryAction, bottomSheet, root,
          containerLayout, commentsList, binding_clientInfo, binding_headerSection, binding_summarySection, paymentDetailsView,
          productTypeView, labelDestinationSector, rvConditions, rvRoute, tvAddress, tvDestinationSector, tvIdleCountDown,
          tvInfoTitle, tvPassengerName, tvPickupTime, tvRideStatusDescription, viewCommentLegacy, viewComment, divider);
    }
    // getResourceName gives the full resource name of the missing id; if id is not a known
    // resource it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
