/*
 * Holds typed references to the actionButton and optionsButton inside the
 * fragment_main_bottom_sheet layout. bind looks them up under the given root in that order, so
 * when both are missing the exception names actionButton. It builds the binding only when both
 * exist and the root is a ConstraintLayout. FragmentMainBinding calls bind on its bottomSheet
 * view, and the inflate overloads call it on a freshly inflated layout.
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

/** Binds layout fragment_main_bottom_sheet. */
public final class FragmentMainBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton optionsButton;

  private FragmentMainBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatButton optionsButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.optionsButton = optionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, while
    // a given parent still supplies its layout params; attaching follows by hand.
    View root = inflater.inflate(R.layout.fragment_main_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only after actionButton was found, so a break here reports optionsButton.
      id = R.id.optionsButton;
      AppCompatButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException follows.
      return new FragmentMainBottomSheetBinding((ConstraintLayout) rootView, actionButton,
          optionsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
