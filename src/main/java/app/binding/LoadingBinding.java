/*
 * Wraps a LinearLayout-rooted view tree in typed references to a Barrier, four TextViews, a
 * ProgressBar and a nested ConstraintLayout. There is no inflate method: callers inflate the
 * layout themselves and pass its root to bind. bind resolves each child by ID and constructs the
 * instance only when all seven children are found. If any child is missing, bind throws instead.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lokalise.sdk.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statusText;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, it breaks out of this block with id still set to the ID that failed. So
    // the throw below names the first absent view, in the order the lookups run.
    missingId: {
      // The Barrier's ID comes from the imported R class rather than a numeric literal. The lookup
      // works the same way, and a failure reports that ID's resource name.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296500;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131296501;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131296502;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131296503;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297084;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297881;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new LoadingBinding((LinearLayout) rootView, barrier, labelOne, labelTwo, labelThree,
          progressBar, contentLayout, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
