/*
 * Gives typed access to the one view of the sectors layout. inflate builds the tree, and bind
 * looks up tvOrderSectors by ID, throwing NullPointerException with the ID's resource name if it
 * is absent.
 */
package databinding;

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

/** Binds layout sectors. */
public final class SectorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderSectors;

  private SectorsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrderSectors) {
    this.rootView = rootView;
    this.tvOrderSectors = tvOrderSectors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back. Attaching, when asked for, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectorsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one early exit, to the throw below.
    missingId: {
      id = R.id.tvOrderSectors;
      TextView tvOrderSectors = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSectors == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SectorsBinding((ConstraintLayout) rootView, tvOrderSectors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
