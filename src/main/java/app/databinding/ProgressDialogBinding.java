/*
 * Wraps the progress_dialog layout and its one required child view. Both inflate overloads inflate
 * R.layout.progress_dialog and hand the root to bind, which finds animationView by ID and stores
 * it with the root. bind casts the root to ConstraintLayout, so a root of any other type throws
 * ClassCastException. If animationView is absent, bind throws NullPointerException naming the
 * missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ua.com.evrivel.uklondriver.R;

/** Binds layout progress_dialog. */
public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private ProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation is always detached and the attach is done by hand below, so the returned root is
    // the inflated view, never parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was not found,
    // so the single error path below can name it.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new ProgressDialogBinding((ConstraintLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
