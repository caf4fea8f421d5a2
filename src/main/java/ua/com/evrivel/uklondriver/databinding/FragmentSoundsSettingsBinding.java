package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_sounds_settings. */
public final class FragmentSoundsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderChangeStatusReminder;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSoundsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderChangeStatusReminder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clOrderChangeStatusReminder = clOrderChangeStatusReminder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sounds_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundsSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clOrderChangeStatusReminder;
      ConstraintLayout clOrderChangeStatusReminder = ViewBindings.findChildViewById(rootView, id);
      if (clOrderChangeStatusReminder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSoundsSettingsBinding((ConstraintLayout) rootView,
          clOrderChangeStatusReminder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
