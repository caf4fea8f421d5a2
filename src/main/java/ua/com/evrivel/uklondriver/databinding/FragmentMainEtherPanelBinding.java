package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_main_ether_panel. */
public final class FragmentMainEtherPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View autoTakeFiltersCount;

  @NonNull
  public final View etherFiltersCount;

  @NonNull
  public final View etherBox;

  @NonNull
  public final View etherOrdersCount;

  private FragmentMainEtherPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View autoTakeFiltersCount, @NonNull View etherFiltersCount, @NonNull View etherBox,
      @NonNull View etherOrdersCount) {
    this.rootView = rootView;
    this.autoTakeFiltersCount = autoTakeFiltersCount;
    this.etherFiltersCount = etherFiltersCount;
    this.etherBox = etherBox;
    this.etherOrdersCount = etherOrdersCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEtherPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEtherPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_ether_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainEtherPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autoTakeFiltersCount;
      View autoTakeFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (autoTakeFiltersCount == null) {
        break missingId;
      }

      id = R.id.etherFiltersCount;
      View etherFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (etherFiltersCount == null) {
        break missingId;
      }

      id = R.id.etherBox;
      View etherBox = ViewBindings.findChildViewById(rootView, id);
      if (etherBox == null) {
        break missingId;
      }

      id = R.id.etherOrdersCount;
      View etherOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (etherOrdersCount == null) {
        break missingId;
      }

      return new FragmentMainEtherPanelBinding((ConstraintLayout) rootView, autoTakeFiltersCount,
          etherFiltersCount, etherBox, etherOrdersCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
