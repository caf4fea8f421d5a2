/*
 * Holds a typed reference to the single ordersButton inside the fragment_main_bottom_bar layout.
 * inflate inflates the layout and passes its root to bind. bind finds ordersButton under that
 * root, requires the root to be a ConstraintLayout, and throws a NullPointerException naming
 * ordersButton's id when the button is missing. FragmentMainBinding also calls bind directly on
 * the bottomBar view it finds.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_main_bottom_bar. */
public final class FragmentMainBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ordersButton;

  private FragmentMainBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ordersButton) {
    this.rootView = rootView;
    this.ordersButton = ordersButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent;
    // attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ordersButton;
      AppCompatButton ordersButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException follows.
      return new FragmentMainBottomBarBinding((ConstraintLayout) rootView, ordersButton);
    }
    // id can only be R.id.ordersButton here, since that is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
