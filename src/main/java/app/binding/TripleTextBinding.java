/*
 * Wraps an existing FrameLayout root holding three text views and exposes them as fields. bind
 * looks them up by id in order and builds the binding only when all three exist.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripleTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Private, so bind is the only way to get an instance with all three fields set.
   */
  private TripleTextBinding(@NonNull FrameLayout rootView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out here with id holding that lookup's value for the message
    // below.
    missingId: {
      id = 2131297765;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297766;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297767;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TripleTextBinding((FrameLayout) rootView, textOne, textTwo, textThree);
    }
    // Example: if the first text view is missing, id is still 2131297765 at the break, and the
    // message names that resource without checking the other two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
