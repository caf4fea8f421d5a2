/*
 * Collects the eleven required views of layout rating under a FrameLayout root: a RatingView,
 * seven TextViews, one ImageView and two LinearLayouts. Both inflate overloads lead into bind,
 * which checks each id in constructor order and builds the binding only after all eleven are
 * found. The first absent id ends the checks and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.RatingView;

/** Binds layout rating, the rating screen's header. */
public final class RatingBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and getRoot narrows its return type to match.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView paymentTypeImage;

  /**
   * detailsRow and additionalOptionsTextContainer are containers rather than leaf views. bind only
   * checks that they exist; their children are not held by this binding.
   */
  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceInfoText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final LinearLayout additionalOptionsTextContainer;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView nameText;

  /**
   * The parameter order matches both the field order and the order in which bind looks the views
   * up, which keeps the long positional call in bind aligned.
   */
  private RatingBinding(@NonNull FrameLayout rootView,
      @NonNull RatingView ratingView,
      @NonNull TextView durationText,
      @NonNull TextView priceText,
      @NonNull ImageView paymentTypeImage,
      @NonNull LinearLayout detailsRow,
      @NonNull TextView dateText,
      @NonNull TextView priceInfoText,
      @NonNull TextView feeText,
      @NonNull LinearLayout additionalOptionsTextContainer,
      @NonNull TextView commentText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.ratingView = ratingView;
    this.durationText = durationText;
    this.priceText = priceText;
    this.paymentTypeImage = paymentTypeImage;
    this.detailsRow = detailsRow;
    this.dateText = dateText;
    this.priceInfoText = priceInfoText;
    this.feeText = feeText;
    this.additionalOptionsTextContainer = additionalOptionsTextContainer;
    this.commentText = commentText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with parent for layout params only; attaching is a separate addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before its lookup, so a break leaves id on the failed view. For
    // example, with ratingView through priceInfoText present but feeText absent, id is
    // R.id.feeText and the seven views already found are dropped.
    missingId: {
      id = R.id.ratingView;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.paymentTypeImage;
      ImageView paymentTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeImage == null) {
        break missingId;
      }

      id = R.id.detailsRow;
      LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.priceInfoText;
      TextView priceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoText == null) {
        break missingId;
      }

      id = R.id.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.additionalOptionsTextContainer;
      LinearLayout additionalOptionsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalOptionsTextContainer == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The positional arguments must follow the constructor's order exactly; swapping two
      // TextViews would still compile but store the wrong view in a field. The cast throws if the
      // root is not a FrameLayout.
      return new RatingBinding((FrameLayout) rootView, ratingView, durationText, priceText, paymentTypeImage, detailsRow, dateText, priceInfoText, feeText, additionalOptionsTextContainer, commentText, nameText);
    }
    // getResourceName turns the integer id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
