/*
 * Holds typed references to the views of layout driver_state_switch. inflate builds the view tree
 * and hands it to bind, which looks up the label child and wraps it together with the root.
 * Callers reach the tree through getRoot and the text view through label.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout driver_state_switch. */
public final class DriverStateSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  private DriverStateSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverStateSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverStateSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false here even when attaching is requested; the parent only supplies
    // layout params, and addView below attaches the view.
    View root = inflater.inflate(R.layout.driver_state_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverStateSwitchBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to it, so the exception names
    // that view.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new DriverStateSwitchBinding((ConstraintLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
