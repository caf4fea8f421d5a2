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

/**
 * Binding for a layout with two included sections. Those are exposed as their own binding objects
 * rather than as views, and every other field is a direct view reference.
 */
public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final IncludedSectionBinding headerSection;

  @NonNull
  public final IncludedPanelBinding summarySection;

  @NonNull
  public final PaymentDetailsView paymentDetails;

  @NonNull
  public final ProductTypeView productType;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final RecyclerView extraList;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final CommentViewLegacy legacyComment;

  @NonNull
  public final CommentView comment;

  @NonNull
  public final View divider;

  /**
   * Arguments are matched by position, not by name, so the argument order in bind alone decides
   * which view each field receives.
   */
  private OrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton cancelButton,
      @NonNull LinearLayout detailsLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView itemsList,
      @NonNull IncludedSectionBinding headerSection, @NonNull IncludedPanelBinding summarySection,
      @NonNull PaymentDetailsView paymentDetails, @NonNull ProductTypeView productType,
      @NonNull TextView priceLabel, @NonNull RecyclerView extraList,
      @NonNull RecyclerView optionsList, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView addressText, @NonNull TextView fareText, @NonNull TextView distanceText,
      @NonNull TextView durationText, @NonNull TextView totalText,
      @NonNull CommentViewLegacy legacyComment, @NonNull CommentView comment,
      @NonNull View divider) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.detailsLayout = detailsLayout;
    this.containerLayout = containerLayout;
    this.bottomLayout = bottomLayout;
    this.itemsList = itemsList;
    this.headerSection = headerSection;
    this.summarySection = summarySection;
    this.paymentDetails = paymentDetails;
    this.productType = productType;
    this.priceLabel = priceLabel;
    this.extraList = extraList;
    this.optionsList = optionsList;
    this.dateText = dateText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.fareText = fareText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.totalText = totalText;
    this.legacyComment = legacyComment;
    this.comment = comment;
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
    // id is assigned before every lookup. After a break it holds the first missing id in this
    // order, and that id is the only one reported.
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a ConstraintLayout fails
      // with ClassCastException, even if later views are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.headerSection;
      // The included layout is looked up as a plain View, then handed to its own binding class.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // This nested binding is created at once, so any checks it makes run before later ids here
      // are searched.
      IncludedSectionBinding binding_headerSection = IncludedSectionBinding.bind(headerSection);

      id = R.id.summarySection;
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      // This nested binding is created at once for the same reason, and it runs before
      // paymentDetails is looked up.
      IncludedPanelBinding binding_summarySection = IncludedPanelBinding.bind(summarySection);

      id = R.id.paymentDetails;
      PaymentDetailsView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.productType;
      ProductTypeView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.extraList;
      RecyclerView extraList = ViewBindings.findChildViewById(rootView, id);
      if (extraList == null) {
        break missingId;
      }

      id = R.id.optionsList;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.fareText;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.legacyComment;
      CommentViewLegacy legacyComment = ViewBindings.findChildViewById(rootView, id);
      if (legacyComment == null) {
        break missingId;
      }

      id = R.id.comment;
      CommentView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root view is passed twice: once as the binding root and once as containerLayout.
      return new OrderDetailsBinding(root, confirmButton, cancelButton, detailsLayout, root,
          containerLayout, itemsList, binding_headerSection, binding_summarySection, paymentDetails,
          productType, priceLabel, extraList, optionsList, dateText, timeText, addressText,
          fareText, distanceText, durationText, totalText, legacyComment, comment, divider);
    }
    // getResourceName gives the full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
