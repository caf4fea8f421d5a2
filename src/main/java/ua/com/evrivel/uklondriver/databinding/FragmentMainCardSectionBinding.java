package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_main_card_section. */
public final class FragmentMainCardSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View autoTakeFiltersCount;

  @NonNull
  public final View filtersBox;

  @NonNull
  public final View etherFiltersCount;

  @NonNull
  public final TextView filtersText;

  @NonNull
  public final View etherBox;

  @NonNull
  public final View autoTakeBox;

  @NonNull
  public final View etherOrdersCount;

  private FragmentMainCardSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View autoTakeFiltersCount, @NonNull View filtersBox, @NonNull View etherFiltersCount,
      @NonNull TextView filtersText, @NonNull View etherBox, @NonNull View autoTakeBox,
      @NonNull View etherOrdersCount) {
    this.rootView = rootView;
    this.autoTakeFiltersCount = autoTakeFiltersCount;
    this.filtersBox = filtersBox;
    this.etherFiltersCount = etherFiltersCount;
    this.filtersText = filtersText;
    this.etherBox = etherBox;
    this.autoTakeBox = autoTakeBox;
    this.etherOrdersCount = etherOrdersCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_card_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCardSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autoTakeFiltersCount;
      View autoTakeFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (autoTakeFiltersCount == null) {
        break missingId;
      }

      id = R.id.filtersBox;
      View filtersBox = ViewBindings.findChildViewById(rootView, id);
      if (filtersBox == null) {
        break missingId;
      }

      id = R.id.etherFiltersCount;
      View etherFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (etherFiltersCount == null) {
        break missingId;
      }

      id = R.id.filtersText;
      TextView filtersText = ViewBindings.findChildViewById(rootView, id);
      if (filtersText == null) {
        break missingId;
      }

      id = R.id.etherBox;
      View etherBox = ViewBindings.findChildViewById(rootView, id);
      if (etherBox == null) {
        break missingId;
      }

      id = R.id.autoTakeBox;
      View autoTakeBox = ViewBindings.findChildViewById(rootView, id);
      if (autoTakeBox == null) {
        break missingId;
      }

      id = R.id.etherOrdersCount;
      View etherOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (etherOrdersCount == null) {
        break missingId;
      }

      return new FragmentMainCardSectionBinding((ConstraintLayout) rootView, autoTakeFiltersCount,
          filtersBox, etherFiltersCount, filtersText, etherBox, autoTakeBox, etherOrdersCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
