/*
 * Holds typed references to the views of one card layout whose root is a CardView with a title, an
 * image, a subtitle, a price, a status text and a progress bar. Callers either call inflate, which
 * creates the layout and hands the new root to bind, or pass an already inflated view straight to
 * bind. bind resolves each child by id and builds the binding only when all six are present;
 * otherwise it throws an exception that names the first missing one.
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

public final class CardProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters come in a different order from the field declarations, and four of them are
   * TextViews, so swapping two of those in a call still compiles and silently mixes up the views.
   */
  private CardProgressBinding(@NonNull CardView rootView, @NonNull CardView contentCard,
      @NonNull TextView titleView, @NonNull ImageView imageView, @NonNull TextView subtitleView,
      @NonNull TextView priceView, @NonNull TextView statusView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.statusView = statusView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params for the root. Attachment happens only through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProgressBinding bind(@NonNull View rootView) {
    // The root card is also exposed as the content card.
    CardView contentCard = (CardView) rootView;

    // The CardView cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before any missing child is reported. Each lookup stores its id here
    // before searching. For example, if the title is found but the image is not, the break leaves
    // the image id and the message names that resource.
    int id;
    missingId: {
      id = 2131296688;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296986;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297147;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131297258;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131297335;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131297337;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CardProgressBinding(contentCard, contentCard, titleView, imageView,
          subtitleView, priceView, statusView, progressBar);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
