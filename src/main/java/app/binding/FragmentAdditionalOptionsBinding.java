/*
 * Binds layout fragment_additional_options, whose ConstraintLayout root holds an InfoView and a
 * RecyclerView. Creating the views through inflate or wrapping an existing root through bind both
 * end in the same two lookups, and the holder is built only if both succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout fragment_additional_options. */
public final class FragmentAdditionalOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView rideConditionsList;

  private FragmentAdditionalOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfoView infoView, @NonNull RecyclerView rideConditionsList) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.rideConditionsList = rideConditionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attach is false, inflate returns the new layout root instead of the parent, which
    // bind needs; the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_additional_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalOptionsBinding bind(@NonNull View rootView) {
    // If infoView is found but rideConditionsList is not, id is left at R.id.rideConditionsList
    // when the block is exited, and the thrown message names it.
    int id;
    missingId: {
      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.rideConditionsList;
      RecyclerView rideConditionsList = ViewBindings.findChildViewById(rootView, id);
      if (rideConditionsList == null) {
        break missingId;
      }

      return new FragmentAdditionalOptionsBinding((ConstraintLayout) rootView, infoView,
          rideConditionsList);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
