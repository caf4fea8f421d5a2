/*
 * Gives typed access to the two required views of the fragment_main_header layout, a CardView and
 * an AppCompatButton. inflate builds the tree and passes it to bind, which finds both by id,
 * throws if either is absent, and otherwise builds the immutable binding.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_main_header. */
public final class FragmentMainHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvVehicleNotSelected;

  @NonNull
  public final AppCompatButton startTripButton;

  private FragmentMainHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvVehicleNotSelected, @NonNull AppCompatButton startTripButton) {
    this.rootView = rootView;
    this.cvVehicleNotSelected = cvVehicleNotSelected;
    this.startTripButton = startTripButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so bind gets the new root; parent supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so that, on a break, id names the missing view;
      // cvVehicleNotSelected is checked first, so it is the one reported if both are absent.
      id = R.id.cvVehicleNotSelected;
      CardView cvVehicleNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicleNotSelected == null) {
        break missingId;
      }

      id = R.id.startTripButton;
      AppCompatButton startTripButton = ViewBindings.findChildViewById(rootView, id);
      if (startTripButton == null) {
        break missingId;
      }

      return new FragmentMainHeaderBinding((ConstraintLayout) rootView, cvVehicleNotSelected,
          startTripButton);
    }
    // Converts the numeric id to its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
