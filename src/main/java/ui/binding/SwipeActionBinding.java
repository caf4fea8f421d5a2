/*
 * Holds typed references to the toolbar, progressText and tvCost views of the swipe_action layout,
 * whose root is a FrameLayout. inflate produces the layout and passes the root to bind. bind looks
 * the three views up in that order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout swipe_action: the screen's toolbar with the progress and cost texts. */
public final class SwipeActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tvCost;

  private SwipeActionBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView progressText, @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressText = progressText;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here, and the root is attached separately below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.swipe_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeActionBinding bind(@NonNull View rootView) {
    int id;
    // If toolbar is present but progressText is missing, the break leaves id as R.id.progressText
    // and tvCost is not searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }
      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }
      // The root cast throws ClassCastException for a non-FrameLayout root.
      return new SwipeActionBinding((FrameLayout) rootView, toolbar, progressText, tvCost);
    }
    // A resource name such as package:id/tvCost makes the error point to the layout id instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
