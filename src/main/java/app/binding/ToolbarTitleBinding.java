/*
 * Binds a layout with a LinearLayout root holding a title TextView and a Toolbar. inflate builds
 * it from a fixed layout resource and hands the root to bind. bind checks titleText and then
 * toolbar, and throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because attachToParent is passed as false; the root
    // is added afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131492962, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // id names the required view that is looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the root to be a LinearLayout, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ToolbarTitleBinding((LinearLayout) rootView, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
