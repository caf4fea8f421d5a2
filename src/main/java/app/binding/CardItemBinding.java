/*
 * Holds a CardView root and the two images, progress bar and four text views found beneath it, so
 * callers can fill them without searching the view tree again. inflate creates the layout from a
 * fixed layout resource and hands the result to bind. bind checks each child in turn and either
 * builds the instance or throws, naming the first view it could not find. The root serves both as
 * getRoot's result and as the public cardView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivValtaVanStatus;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ProgressBar pbValtaVanProgress;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView tvNextBonusValue;

  @NonNull
  public final TextView tvProgressValues;

  private CardItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivValtaVanStatus, @NonNull ImageView trailingIcon,
      @NonNull ProgressBar pbValtaVanProgress, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView tvNextBonusValue, @NonNull TextView tvProgressValues) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivValtaVanStatus = ivValtaVanStatus;
    this.trailingIcon = trailingIcon;
    this.pbValtaVanProgress = pbValtaVanProgress;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tvNextBonusValue = tvNextBonusValue;
    this.tvProgressValues = tvProgressValues;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent while leaving attachment to the explicit addView below. Because of that addView, a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131493191, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachment not requested of the inflater, it returned the inflated view itself, so bind
    // receives the card root.
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a CardView fails with
      // ClassCastException before any child is searched.
      CardView cardView = (CardView) rootView;

      id = 2131296970;
      // findChildViewById is generic, so a view with this id but of another class fails at this
      // assignment with ClassCastException, not with the NullPointerException below.
      ImageView ivValtaVanStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivValtaVanStatus == null) {
        break missingId;
      }

      id = 2131296988;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = 2131297295;
      ProgressBar pbValtaVanProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbValtaVanProgress == null) {
        break missingId;
      }

      id = 2131297750;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297759;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131297815;
      TextView tvNextBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBonusValue == null) {
        break missingId;
      }

      id = 2131297857;
      TextView tvProgressValues = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValues == null) {
        break missingId;
      }

      // The same CardView fills both the private root and the public cardView parameter.
      return new CardItemBinding(cardView, cardView, ivValtaVanStatus, trailingIcon,
          pbValtaVanProgress, titleView, subtitleView, tvNextBonusValue, tvProgressValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
