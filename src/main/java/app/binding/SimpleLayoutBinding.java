/*
 * Binding for a layout with no child fields: it only holds the ConstraintLayout root, either
 * inflated by the inflate overloads or passed to bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SimpleLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflated root as the return value; it is added to the parent below only
    // when attachToParent is true.
    View root = inflater.inflate(2131492958, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLayoutBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this check gives a null root a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made; the only failure left is a ClassCastException if the root is not
    // a ConstraintLayout.
    return new SimpleLayoutBinding((ConstraintLayout) rootView);
  }
}
