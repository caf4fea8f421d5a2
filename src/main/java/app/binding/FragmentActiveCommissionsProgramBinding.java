package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_active_commissions_program. */
public final class FragmentActiveCommissionsProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOnboarding;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutAlias;

  private FragmentActiveCommissionsProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOnboarding, @NonNull SwipeRefreshLayout refreshLayoutAlias) {
    this.rootView = rootView;
    this.flOnboarding = flOnboarding;
    this.refreshLayoutAlias = refreshLayoutAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveCommissionsProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveCommissionsProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_active_commissions_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveCommissionsProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flOnboarding;
      FrameLayout flOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (flOnboarding == null) {
        break missingId;
      }

      id = R.id.refreshLayoutAlias;
      SwipeRefreshLayout refreshLayoutAlias = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutAlias == null) {
        break missingId;
      }

      return new FragmentActiveCommissionsProgramBinding((ConstraintLayout) rootView, flOnboarding,
          refreshLayoutAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
