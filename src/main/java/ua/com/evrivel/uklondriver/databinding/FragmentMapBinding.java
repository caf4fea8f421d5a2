/*
 * Binds the fragment_map layout: it finds two MapButtonView children, a FrameLayout, a TextView
 * and a plain View under a ConstraintLayout root and keeps them in final public fields for the
 * caller. inflate creates the tree from the layout resource and hands its root to bind; bind alone
 * is used when the tree already exists. The five lookups run in a fixed order, and the holder is
 * built only when all succeed, so a caller never gets a partly filled binding.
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
import ua.com.evrivel.uklondriver.base.presentation.views.MapButtonView;

/** Binds layout fragment_map. */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * getRoot returns this field, so callers get the ConstraintLayout type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapButtonView locationButton;

  @NonNull
  public final MapButtonView mapButton;

  @NonNull
  public final FrameLayout mapContainerLayout;

  @NonNull
  public final TextView noPlayServicesText;

  @NonNull
  public final View separator;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapButtonView locationButton, @NonNull MapButtonView mapButton,
      @NonNull FrameLayout mapContainerLayout, @NonNull TextView noPlayServicesText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.locationButton = locationButton;
    this.mapButton = mapButton;
    this.mapContainerLayout = mapContainerLayout;
    this.noPlayServicesText = noPlayServicesText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // All five ids are checked before construction. The first one missing is the one reported; for
    // example, mapButton is reported when locationButton is present but mapButton is not.
    missingId: {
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

      id = R.id.separator;
      // separator is typed as plain View, so any view class with this id satisfies the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new FragmentMapBinding((ConstraintLayout) rootView, locationButton, mapButton,
          mapContainerLayout, noPlayServicesText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
