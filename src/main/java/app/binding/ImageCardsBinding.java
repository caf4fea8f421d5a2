/*
 * Collects seventeen child views of a ConstraintLayout root into public final fields: three nested
 * ConstraintLayouts, three Guidelines, an ImageView, five ImageDescriptionCardViews and five
 * TextViews. bind is the only entry point; with no inflate method, the caller must supply a root
 * that is already inflated. Lookups run in a fixed order and stop at the first absent id, whose
 * resource name goes into a NullPointerException. Otherwise the private constructor stores every
 * reference.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageDescriptionCardView;

public final class ImageCardsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, so callers need no cast to reach
   * layout-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutForth;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final ImageDescriptionCardView cardFifth;

  @NonNull
  public final ImageDescriptionCardView cardFirst;

  @NonNull
  public final ImageDescriptionCardView cardFourth;

  @NonNull
  public final ImageDescriptionCardView cardSecond;

  @NonNull
  public final ImageDescriptionCardView cardThird;

  /**
   * textForth and textFourth are separate fields bound to two different ids; neither is an alias
   * of the other.
   */
  @NonNull
  public final TextView textForth;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textView10;

  /**
   * Parameters arrive in the same order that bind looks the views up. Several share a type, such
   * as the five cards and the five TextViews, so swapping two arguments would still compile but
   * bind the wrong views. Adding a view means updating the fields, this signature and bind
   * together.
   */
  private ImageCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutForth, @NonNull ConstraintLayout layoutMiddle,
      @NonNull ConstraintLayout layoutTop, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull ImageView dishImage,
      @NonNull ImageDescriptionCardView cardFifth, @NonNull ImageDescriptionCardView cardFirst,
      @NonNull ImageDescriptionCardView cardFourth, @NonNull ImageDescriptionCardView cardSecond,
      @NonNull ImageDescriptionCardView cardThird, @NonNull TextView textForth,
      @NonNull TextView textFourth, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.layoutForth = layoutForth;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.dishImage = dishImage;
    this.cardFifth = cardFifth;
    this.cardFirst = cardFirst;
    this.cardFourth = cardFourth;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.textForth = textForth;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Does no inflation; it only searches the given root, so the view must carry every id this
   * binding needs.
   */
  @NonNull
  public static ImageCardsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = 2131296603;
      // findChildViewById returns a generic View subtype that is inferred from the local's
      // declared type. A child of a different class under this id therefore fails with
      // ClassCastException at this assignment instead of returning null.
      ConstraintLayout layoutForth = ViewBindings.findChildViewById(rootView, id);
      if (layoutForth == null) {
        break missingId;
      }

      id = 2131296623;
      ConstraintLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = 2131296628;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = 2131296882;
      // A Guideline is itself a View in the ConstraintLayout tree, so it is found and bound by id
      // like any other child.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = 2131296883;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = 2131296884;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = 2131296980;
      ImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      // The lookups follow ascending id value, so cardFifth is checked before cardFirst. If both
      // were missing, the exception would name cardFifth's id.
      id = 2131297002;
      ImageDescriptionCardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = 2131297008;
      ImageDescriptionCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = 2131297009;
      ImageDescriptionCardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = 2131297018;
      ImageDescriptionCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = 2131297019;
      ImageDescriptionCardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = 2131297728;
      TextView textForth = ViewBindings.findChildViewById(rootView, id);
      if (textForth == null) {
        break missingId;
      }

      id = 2131297900;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131297914;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131297916;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131297918;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed, so a root of the wrong type is
      // detected last.
      return new ImageCardsBinding((ConstraintLayout) rootView, layoutForth, layoutMiddle,
          layoutTop, guideline5, guideline6, guideline7, dishImage, cardFifth, cardFirst,
          cardFourth, cardSecond, cardThird, textForth, textFourth, textSecond, textThird,
          textView10);
    }
    // For example, if only textView10 is missing, the sixteen earlier lookups pass and id holds
    // textView10's id when the break jumps here. The message therefore names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
