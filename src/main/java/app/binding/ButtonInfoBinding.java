/*
 * Wraps button_info. bind finds infoView, toolbar and button below the ConstraintLayout root in
 * that order, and the binding keeps all three with the root. inflate routes through bind, so a
 * layout missing any of them fails at inflation with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout button_info. */
public final class ButtonInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfoView infoView;

  /**
   * The field is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under this
   * id would throw ClassCastException during bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton button;

  private ButtonInfoBinding(@NonNull ConstraintLayout rootView, @NonNull InfoView infoView,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.toolbar = toolbar;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoView;
      // The generic result of the lookup is cast to InfoView on assignment, so a different view
      // class under this id throws ClassCastException rather than reaching the null check.
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ButtonInfoBinding((ConstraintLayout) rootView, infoView, toolbar, button);
    }
    // Reached only after a break. id still holds the view that was not found, for instance
    // R.id.toolbar when infoView was found but toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
