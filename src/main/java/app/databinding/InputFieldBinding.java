/*
 * The input_field layout is inflated unattached and attached to the parent only when asked. bind
 * then finds the action button, edit text, status icon and status text by id, in that order. The
 * first one missing stops the binding with an exception that names its id, so a layout change that
 * drops or retypes one of these views surfaces here at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout input_field. */
public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  private InputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton actionButton, @NonNull EditText etCustom,
      @NonNull ImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.etCustom = etCustom;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so the returned root is the layout's own; the parent is
    // still used for its layout params.
    View root = inflater.inflate(R.layout.input_field, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each one sets id first, so a break reports the earliest
    // missing view.
    missingId: {
      id = R.id.actionButton;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.etCustom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new InputFieldBinding((ConstraintLayout) rootView, actionButton, etCustom, statusIcon,
          statusText);
    }
    // The full resource name in the message tells which of the four views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
