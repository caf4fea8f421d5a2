/*
 * Binds the fragment_courier_map layout, keeping a divider View, two MapButtonView buttons, a
 * FrameLayout and a TextView under a ConstraintLayout root. The inflate overloads create the tree
 * and delegate to bind. bind performs five lookups in a fixed order and builds the holder only
 * when all succeed; otherwise it throws, naming the first id not found.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.databinding;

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
import ua.com.evrivel.uklondriver.base.presentation.views.MapButtonView;

/** Binds layout fragment_courier_map. */
public final class FragmentCourierMapBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MapButtonView locationButton;

  @NonNull
  public final MapButtonView mapButton;

  @NonNull
  public final FrameLayout mapContainerLayout;

  @NonNull
  public final TextView noPlayServicesText;

  private FragmentCourierMapBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull MapButtonView locationButton, @NonNull MapButtonView mapButton,
      @NonNull FrameLayout mapContainerLayout, @NonNull TextView noPlayServicesText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.locationButton = locationButton;
    this.mapButton = mapButton;
    this.mapContainerLayout = mapContainerLayout;
    this.noPlayServicesText = noPlayServicesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourierMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater returns the layout root. A non-null parent still provides
    // layout params, and attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_courier_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the first missing id for the message. If
    // locationButton is absent, mapButton and the later ids are never searched.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.locationButton;
      MapButtonView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.mapButton;
      MapButtonView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.mapContainerLayout;
      FrameLayout mapContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerLayout == null) {
        break missingId;
      }

      id = R.id.noPlayServicesText;
      TextView noPlayServicesText = ViewBindings.findChildViewById(rootView, id);
      if (noPlayServicesText == null) {
        break missingId;
      }

      return new FragmentCourierMapBinding((ConstraintLayout) rootView, dividerView, locationButton,
          mapButton, mapContainerLayout, noPlayServicesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
