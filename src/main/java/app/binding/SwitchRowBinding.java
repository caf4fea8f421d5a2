/*
 * Binds a row whose ConstraintLayout root holds a subtitle, a SwitchMaterial and a title. inflate
 * builds the view and passes it to bind. bind reuses the root as rowLayout, finds the three
 * children in order and throws with the resource name of the first one missing.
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

import com.appsflyer.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView, exposed under a second public name.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView titleText;

  private SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rowLayout,
      @NonNull TextView subtitleText, @NonNull SwitchMaterial switchView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.subtitleText = subtitleText;
    this.switchView = switchView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. The addView call below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493263, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      final ConstraintLayout rowLayout = (ConstraintLayout) rootView;

      id = 2131296715;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297587;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Uses the title id from the imported R class rather than a literal value. It is still
      // reported by resource name if missing.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three children are found.
      return new SwitchRowBinding((ConstraintLayout) rootView, rowLayout, subtitleText, switchView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
