/*
 * Wraps the action_row layout. inflate builds the view tree and passes its root to bind, which
 * finds helpButton below the root and keeps it with the FrameLayout root that getRoot returns. If
 * helpButton is missing, bind throws a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout action_row. */
public final class ActionRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton helpButton;

  private ActionRowBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton helpButton) {
    this.rootView = rootView;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so root stays the layout's own top
    // view; inflating attached would return parent instead. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.action_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.helpButton;
      AppCompatButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActionRowBinding((FrameLayout) rootView, helpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
