/*
 * Binds a card item layout whose root is a CardView and exposes an inner ConstraintLayout, a
 * SwipeLayout, a FrameLayout, two images and four TextViews. inflate creates the layout and passes
 * its root to bind. bind resolves nine children by id and throws with the name of the first one it
 * cannot find. The card field and the root are the same CardView, which is taken from the root
 * view and not looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

public final class SwipeCardBinding2 implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the same object as root and comes from rootView by a cast, so it can never be reported
   * missing.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  private SwipeCardBinding2(@NonNull CardView root, @NonNull ConstraintLayout container,
      @NonNull CardView card, @NonNull AppCompatImageView image, @NonNull ImageView badge,
      @NonNull FrameLayout frame, @NonNull SwipeLayout swipeLayout, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.root = root;
    this.container = container;
    this.card = card;
    this.image = image;
    this.badge = badge;
    this.frame = frame;
    this.swipeLayout = swipeLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static SwipeCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the card root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131493205, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeCardBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still holding that view's id. For example, if swipeLayout
    // is absent, the four text lookups are skipped and the message names swipeLayout's id.
    missingId: {
      id = 2131296627;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast runs after the container lookup. So a root that is not a CardView and also lacks
      // the container is reported as a missing view, not as a ClassCastException.
      CardView card = (CardView) rootView;

      id = 2131296966;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297468;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131297554;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131297555;
      // SwipeLayout comes from a third-party library, and the lookup's declared type must match
      // the class used in the layout, or the assignment throws ClassCastException.
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = 2131297795;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131297871;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131297884;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131297890;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The single card reference fills both the root and card parameters, so getRoot() and card
      // return the same view.
      return new SwipeCardBinding2(card, container, card, image, badge, frame,
          swipeLayout, text1, text2, text3, text4);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
