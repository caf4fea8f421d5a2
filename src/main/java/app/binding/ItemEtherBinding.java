/*
 * Binds a list-item layout whose ConstraintLayout root carries an amount text and a description
 * text. Inflation feeds bind, which resolves amountText and then descriptionText. If either is
 * absent, bind throws with the first missing id's name instead of returning a partly filled
 * binding.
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

/** Binds layout item_ether. */
public final class ItemEtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView descriptionText;

  private ItemEtherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is forced to false, so the inflater never adds the view itself. A parent given
    // here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_ether, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Both texts are known to be non-null here. The root cast throws if item_ether's root is not
      // a ConstraintLayout.
      return new ItemEtherBinding((ConstraintLayout) rootView, amountText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
