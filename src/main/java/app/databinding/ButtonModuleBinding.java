/*
 * The button_module layout is inflated unattached, added to the parent only on request, and handed
 * to bind, which finds its single button by id. A layout without that button throws rather than
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout button_module. */
public final class ButtonModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSimple;

  private ButtonModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSimple) {
    this.rootView = rootView;
    this.btnSimple = btnSimple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so that bind receives the inflated root itself; a true attachToParent
    // also requires a non-null parent.
    View root = inflater.inflate(R.layout.button_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonModuleBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before the lookup, so a break leaves it ready for the error message.
    missingId: {
      id = R.id.btnSimple;
      AppCompatButton btnSimple = ViewBindings.findChildViewById(rootView, id);
      if (btnSimple == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ButtonModuleBinding((ConstraintLayout) rootView, btnSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
