/*
 * Holds the one text view of the main_cell layout under a ConstraintLayout root; inflate passes
 * the inflated root to bind, which wraps the found view or throws a NullPointerException naming
 * the missing id.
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

/** Binds layout main_cell. */
public final class MainCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMain;

  /**
   * Private, so instances exist only after bind finds tvMain.
   */
  private MainCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation leaves attach false so parent gives layout params only; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCellBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still set to tvMain.
    missingId: {
      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new MainCellBinding((ConstraintLayout) rootView, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
