/*
 * Gives typed access to the entrance_view layout, made of one button and one text view. Callers
 * inflate it through an inflate overload or pass an existing root to bind, and both paths return
 * the holder built by bind. bind checks for the button first and the text second, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout entrance_view. */
public final class EntranceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton entranceButton;

  @NonNull
  public final TextView entranceText;

  private EntranceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton entranceButton, @NonNull TextView entranceText) {
    this.rootView = rootView;
    this.entranceButton = entranceButton;
    this.entranceText = entranceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntranceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment under the
    // caller's flag; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.entrance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntranceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves the missing view's id for the
    // error message.
    missingId: {
      id = R.id.entranceButton;
      AppCompatButton entranceButton = ViewBindings.findChildViewById(rootView, id);
      if (entranceButton == null) {
        break missingId;
      }

      id = R.id.entranceText;
      TextView entranceText = ViewBindings.findChildViewById(rootView, id);
      if (entranceText == null) {
        break missingId;
      }

      // Runs only after both lookups succeed and wraps the root, which must be a ConstraintLayout
      // or the cast throws.
      return new EntranceViewBinding((ConstraintLayout) rootView, entranceButton, entranceText);
    }
    // With entranceButton present but entranceText absent, the message names entranceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
