/*
 * Wraps an existing view tree holding a button, a frame, a toolbar and a text view, exposing them
 * as typed fields. There is no inflate method, so bind must be given a root that is already
 * inflated. bind finds the four children by id in a fixed order and builds the binding only if all
 * are present; the first missing one causes an exception that names it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances exist only after bind found every view.
   */
  private ToolbarButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ToolbarButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first null lookup breaks out of this block with id still set to that lookup's value for
    // the error below.
    missingId: {
      id = 2131296476;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296841;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297717;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all four views were found.
      return new ToolbarButtonBinding((ConstraintLayout) rootView, button, frameLayout, toolbar,
          textView);
    }
    // Example: if the button and frame are found but the lookup for 2131297657 returns null, the
    // exception names that resource and the text view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
