/*
 * Wraps a layout whose root view is itself a SwitchCompat, so the binding is built with no child
 * lookups. inflate creates the layout, attaches it to the parent on request, and hands the root to
 * bind, which casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switchView;

  private SwitchItemBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // The explicit check names rootView in the exception, because the @NonNull annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SwitchCompat switchView = (SwitchCompat) rootView;

    return new SwitchItemBinding((SwitchCompat) rootView, switchView);
  }
}
