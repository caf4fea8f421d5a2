/*
 * Creates and binds a card item whose CardView root holds a SwipeLayout, an inner CardView, a
 * frame, a details LinearLayout, a MagnitofonView and four text views. inflate creates the layout
 * without letting the inflater attach it, adds the root to the parent on request, and passes it to
 * bind. bind resolves the nine children by id, stopping at the first one absent, and only then
 * casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

import ua.com.evrivel.uklondriver.features.filters.MagnitofonView;

public final class SwipeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final MagnitofonView magnitofonView;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters differ from the field order and include four TextViews and two CardViews, so a
   * swapped argument in bind compiles yet binds the wrong view.
   */
  private SwipeCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout detailsLayout,
      @NonNull MagnitofonView magnitofonView, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView amountView, @NonNull TextView footerView, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentFrame = contentFrame;
    this.detailsLayout = detailsLayout;
    this.magnitofonView = magnitofonView;
    this.swipeLayout = swipeLayout;
    this.amountView = amountView;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root even though attachToRoot is
    // false. attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(2131493113, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if the amount and card views are found but the details layout is absent, the break
    // skips the six later lookups and the message names the details layout's resource.
    missingId: {
      id = 2131296722;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = 2131296752;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131296822;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131296823;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = 2131297102;
      MagnitofonView magnitofonView = ViewBindings.findChildViewById(rootView, id);
      if (magnitofonView == null) {
        break missingId;
      }

      id = 2131297304;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131297554;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131297555;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = 2131297606;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast runs here, after the
      // lookups, so missing children are reported first.
      return new SwipeCardBinding((CardView) rootView, cardView, contentFrame, detailsLayout,
          magnitofonView, swipeLayout, amountView, footerView, subtitleView, titleView);
    }
    // Resolved only on the failing path, so a successful bind never reads Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
