/*
 * Wraps income_item_type, whose root is itself a ProgressBar. The binding therefore has no child
 * views to look up and offers only the three-argument inflate.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ua.com.evrivel.uklondriver.R;

/** Binds layout income_item_type, the loading row at the end of a paged list. */
public final class IncomeItemType implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private IncomeItemType(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeItemType inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ProgressBar root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.income_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeItemType bind(@NonNull View rootView) {
    // There are no id checks here: a root of another class fails only on this cast, with
    // ClassCastException.
    return new IncomeItemType((ProgressBar) rootView);
  }
}
