/*
 * Gives typed access to the two required views of the fragment_main_plate_restriction layout, a
 * TextView and a FrameLayout. inflate builds the tree and hands it to bind, which finds both by id
 * and throws on the first absent one, otherwise constructing the immutable binding.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_main_plate_restriction. */
public final class FragmentMainPlateRestrictionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView restrictionText;

  @NonNull
  public final FrameLayout plateA2CDeniedRestrictionLayout;

  private FragmentMainPlateRestrictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView restrictionText, @NonNull FrameLayout plateA2CDeniedRestrictionLayout) {
    this.rootView = rootView;
    this.restrictionText = restrictionText;
    this.plateA2CDeniedRestrictionLayout = plateA2CDeniedRestrictionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPlateRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPlateRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so its return is the inflated root; parent, used for
    // layout params, must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_plate_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPlateRestrictionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.restrictionText;
      TextView restrictionText = ViewBindings.findChildViewById(rootView, id);
      if (restrictionText == null) {
        break missingId;
      }

      id = R.id.plateA2CDeniedRestrictionLayout;
      // Cast to FrameLayout on assignment, so a view with this id of another class throws
      // ClassCastException before the null check.
      FrameLayout plateA2CDeniedRestrictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateA2CDeniedRestrictionLayout == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root is cast to ConstraintLayout here.
      return new FragmentMainPlateRestrictionBinding((ConstraintLayout) rootView, restrictionText,
          plateA2CDeniedRestrictionLayout);
    }
    // id still holds the failed lookup's id, which becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
