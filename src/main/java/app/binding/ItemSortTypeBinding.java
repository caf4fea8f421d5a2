/*
 * Gives a ConstraintLayout root and its single sortNameText view for item_sort_type. bind resolves
 * the text by id and throws, naming it, when it is absent; both inflate overloads delegate to bind
 * after inflating.
 */
package app.binding;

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

/** Binds layout item_sort_type. */
public final class ItemSortTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sortNameText;

  /**
   * Private, so instances come only from bind, after the lookup has succeeded.
   */
  private ItemSortTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sortNameText) {
    this.rootView = rootView;
    this.sortNameText = sortNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching, when asked, happens through addView after inflation, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sortNameText;
      TextView sortNameText = ViewBindings.findChildViewById(rootView, id);
      if (sortNameText == null) {
        break missingId;
      }

      return new ItemSortTypeBinding((ConstraintLayout) rootView, sortNameText);
    }
    // Only reachable with id equal to R.id.sortNameText, the one lookup this bind makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
