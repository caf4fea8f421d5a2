/*
 * Holds the single text view of the main_additional_cell layout under a ConstraintLayout root.
 * Inflation feeds bind, which looks up that child by id and either wraps it or throws a
 * NullPointerException naming the id.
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

/** Binds layout main_additional_cell. */
public final class MainAdditionalCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCellMainAdditional;

  /**
   * Private, so only bind, after finding the text view, creates instances.
   */
  private MainAdditionalCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCellMainAdditional) {
    this.rootView = rootView;
    this.tvCellMainAdditional = tvCellMainAdditional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdditionalCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdditionalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false during inflation so parent only supplies layout params; addView below
    // attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_additional_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdditionalCellBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the label still routes a failure to the shared error path below.
    missingId: {
      id = R.id.tvCellMainAdditional;
      TextView tvCellMainAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvCellMainAdditional == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new MainAdditionalCellBinding((ConstraintLayout) rootView, tvCellMainAdditional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
