/*
 * Wraps an already inflated details panel, exposing its children as typed public fields. There is
 * no inflate method, so the caller must supply the root, for example the view found for an include
 * in a larger layout. bind makes 25 lookups under the root in a fixed order; three of the found
 * views are included layouts and are wrapped in their own binding classes. The root itself is
 * stored twice, once as rootView and once as contentLayout. A missing id stops bind at that point
 * with an exception naming it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lokalise.sdk.R;

import shared.IncludedPanelBinding;

import ua.com.evrivel.uklondriver.base.presentation.views.common.CommentView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.HighlightedView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.IconCaptionView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.PaymentDetailsView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ProductTypeView;

public final class OrderDetailsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created by IconLabelBinding.bind from the view found under the first id.
   */
  @NonNull
  public final IconLabelBinding header;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final IconCaptionView iconCaption;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the same object as rootView, since bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Nested bindings for included layouts, each built from a view found by id.
   */
  @NonNull
  public final IncludedSectionBinding section;

  @NonNull
  public final IncludedPanelBinding panel;

  @NonNull
  public final PaymentDetailsView paymentDetails;

  @NonNull
  public final ProductTypeView productType;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final HighlightedView highlighted;

  @NonNull
  public final CommentView comment;

  /**
   * Typed as plain View, so whatever view type holds this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so bind is the only source of instances and every field is non-null once it returns.
   */
  private OrderDetailsBinding2(@NonNull ConstraintLayout rootView, @NonNull IconLabelBinding header,
      @NonNull Barrier barrier, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull IconCaptionView iconCaption,
      @NonNull LinearLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout detailsLayout, @NonNull RecyclerView itemsList,
      @NonNull IncludedSectionBinding section, @NonNull IncludedPanelBinding panel,
      @NonNull PaymentDetailsView paymentDetails, @NonNull ProductTypeView productType,
      @NonNull TextView titleText, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull HighlightedView highlighted,
      @NonNull CommentView comment, @NonNull View divider) {
    this.rootView = rootView;
    this.header = header;
    this.barrier = barrier;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconCaption = iconCaption;
    this.container = container;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.itemsList = itemsList;
    this.section = section;
    this.panel = panel;
    this.paymentDetails = paymentDetails;
    this.productType = productType;
    this.titleText = titleText;
    this.firstList = firstList;
    this.secondList = secondList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.highlighted = highlighted;
    this.comment = comment;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the same object as contentLayout.
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block exits on the first null lookup with id left at that lookup's value, and
    // the code after it reports that name.
    missingId: {
      id = 2131296357;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Nested bind is reached only when the header view exists; it may run its own checks and
      // fail for views inside the header.
      IconLabelBinding binding_header = IconLabelBinding.bind(header);

      // This id comes from the imported R class rather than a literal, but it is looked up and
      // checked the same way.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296444;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131296448;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131296507;
      IconCaptionView iconCaption = ViewBindings.findChildViewById(rootView, id);
      if (iconCaption == null) {
        break missingId;
      }

      id = 2131296629;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is used directly, not searched for, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131296631;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131296652;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = 2131296889;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // Section and panel bindings are built right after their views are found, so a failure
      // inside an include surfaces before the remaining lookups run.
      IncludedSectionBinding binding_section = IncludedSectionBinding.bind(section);

      id = 2131296896;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      IncludedPanelBinding binding_panel = IncludedPanelBinding.bind(panel);

      id = 2131297290;
      PaymentDetailsView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = 2131297328;
      ProductTypeView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = 2131297385;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297410;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131297421;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131297763;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131297772;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131297774;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131297800;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131297849;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131297877;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = 2131297878;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = 2131297980;
      HighlightedView highlighted = ViewBindings.findChildViewById(rootView, id);
      if (highlighted == null) {
        break missingId;
      }

      id = 2131297981;
      CommentView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = 2131297988;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in contentLayout.
      return new OrderDetailsBinding2((ConstraintLayout) rootView, binding_header, barrier,
          primaryButton, secondaryButton, iconCaption, container, contentLayout, detailsLayout,
          itemsList, binding_section, binding_panel, paymentDetails, productType, titleText,
          firstList, secondList, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
          labelSeven, highlighted, comment, divider);
    }
    // Example: if all lookups through labelOne succeed and the one for 2131297772 returns null,
    // the message names that resource and none of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
