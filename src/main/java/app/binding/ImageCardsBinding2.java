/*
 * Wraps a ConstraintLayout that holds two barriers, a guideline, six ImageDescriptionCardView
 * cards, an icon and two text views, and gives a typed final reference to each. The caller
 * inflates the layout and passes its root to bind. bind looks up every required child by id in a
 * fixed order and hands them to the private constructor. If any lookup returns null, bind throws
 * instead of returning a partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageDescriptionCardView;

public final class ImageCardsBinding2 implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as ConstraintLayout because bind casts the passed
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and the guideline draw nothing, yet bind still requires them, so removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageDescriptionCardView card1;

  @NonNull
  public final ImageDescriptionCardView card2;

  @NonNull
  public final ImageDescriptionCardView card3;

  @NonNull
  public final ImageDescriptionCardView card4;

  @NonNull
  public final ImageDescriptionCardView card5;

  @NonNull
  public final ImageDescriptionCardView card6;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor stores them without checking again.
   */
  private ImageCardsBinding2(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTop,
      @NonNull Barrier barrierBottom, @NonNull Guideline guideline,
      @NonNull ImageDescriptionCardView card1, @NonNull ImageDescriptionCardView card2,
      @NonNull ImageDescriptionCardView card3, @NonNull ImageDescriptionCardView card4,
      @NonNull ImageDescriptionCardView card5, @NonNull ImageDescriptionCardView card6,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.guideline = guideline;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the descendants of rootView with ViewBindings.findChildViewById, which does not match
   * rootView itself. The order of the blocks below decides which id is named when several are
   * missing; for example, with both card_2 and icon_image absent, the message names card_2 and
   * icon_image is never looked up.
   */
  @NonNull
  public static ImageCardsBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw with id still holding the id that failed.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.card_1;
      ImageDescriptionCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      ImageDescriptionCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_3;
      ImageDescriptionCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card_4;
      ImageDescriptionCardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card_5;
      ImageDescriptionCardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card_6;
      ImageDescriptionCardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ImageCardsBinding2((ConstraintLayout) rootView, barrierTop, barrierBottom,
          guideline, card1, card2, card3, card4, card5, card6, iconImage, titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows
    // card_2 rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
