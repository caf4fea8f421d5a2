/*
 * Gives typed access to layout switch_content: its ConstraintLayout root and the cellSwitcher
 * switch. inflate turns the layout into a view tree and passes it to bind. bind finds the switch
 * by id and builds the binding, or throws naming the missing view. Each call to inflate or bind
 * returns a new binding over the views it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import ua.com.evrivel.uklondriver.R;

/** Binds layout switch_content. */
public final class SwitchContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial cellSwitcher;

  private SwitchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial cellSwitcher) {
    this.rootView = rootView;
    this.cellSwitcher = cellSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params; the attach step below then
    // adds the view to the parent.
    View root = inflater.inflate(R.layout.switch_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchContentBinding bind(@NonNull View rootView) {
    int id;
    // If the switch lookup returns null, control leaves this block with id still holding its id,
    // and no binding is built.
    missingId: {
      id = R.id.cellSwitcher;
      SwitchMaterial cellSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cellSwitcher == null) {
        break missingId;
      }

      // Reached only when the switch was found; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new SwitchContentBinding((ConstraintLayout) rootView, cellSwitcher);
    }
    // getResourceName turns the int id into its name in the form package:id/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
