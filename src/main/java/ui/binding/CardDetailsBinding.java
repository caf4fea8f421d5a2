/*
 * Holds typed references to the views of a card-details layout whose root is a CardView, so
 * callers reach them without repeated lookups. inflate creates the layout from
 * LayoutIds.layoutCardDetails and hands the new root to bind. bind resolves each child id in a
 * fixed order and passes the results to the private constructor. bind fails fast with an exception
 * that names the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.analytics.impl.ViewIds;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InactiveRecyclerView;

public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Same object as the private root, because bind casts rootView itself into this field instead of
   * looking up a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final InactiveRecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null; the
   * argument order must match the call at the end of bind.
   */
  private CardDetailsBinding(@NonNull CardView rootView, @NonNull Barrier bottomBarrier,
      @NonNull Barrier topBarrier, @NonNull CardView cardView,
      @NonNull InactiveRecyclerView recyclerView, @NonNull TextView subtitleText,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView noteText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.topBarrier = topBarrier;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.subtitle = subtitle;
    this.title = title;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; addView then does the attaching, so a caller passing attachToParent true
    // must also pass a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutCardDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; reaching the
    // return inside it means every view was found.
    missingId: {
      // Each id is assigned before its lookup so that after a break it names the missing view;
      // e.g. with bottomBarrier present but topBarrier and title absent, id equals
      // ViewIds.topBarrier when the block exits.
      id = ViewIds.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = ViewIds.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, which throws ClassCastException if the inflated
      // root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = ViewIds.recyclerView;
      InactiveRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CardDetailsBinding((CardView) rootView, bottomBarrier, topBarrier, cardView,
          recyclerView, subtitleText, subtitle, title, amountText, dateText, statusText,
          noteText, footerText);
    }
    // Only reached through a break; the local named missingId is separate from the block label of
    // the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
