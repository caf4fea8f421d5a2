/*
 * Binds a layout whose root is itself the fragment container, so no child lookups are needed. Both
 * inflate overloads inflate one fixed layout resource and hand the result to bind. bind casts that
 * root once and stores the same view as both rootView and container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the new root, so
    // attaching is done by hand below and bind always receives the inflated view. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(2131492941, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, and container ends up as the very
    // same object as rootView.
    FragmentContainerView view = (FragmentContainerView) rootView;

    return new FragmentContainerBinding((FragmentContainerView) rootView, view);
  }
}
