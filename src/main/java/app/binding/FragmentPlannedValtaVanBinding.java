/*
 * Binds layout refreshable_list: a ConstraintLayout root holding an InfoView, a SwipeRefreshLayout
 * and a RecyclerView, exposed as public final fields. inflate creates the tree and passes it to
 * bind, which searches the three IDs in order and throws on the first one absent, so a returned
 * holder always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout refreshable_list. */
public final class FragmentPlannedValtaVanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPlannedCommissionPrograms;

  private FragmentPlannedValtaVanBinding(@NonNull ConstraintLayout rootView,
      @NonNull InfoView infoView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPlannedCommissionPrograms) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.refreshLayout = refreshLayout;
    this.rvPlannedCommissionPrograms = rvPlannedCommissionPrograms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlannedValtaVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlannedValtaVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is this layout's root and not the parent; the parent,
    // when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.refreshable_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlannedValtaVanBinding bind(@NonNull View rootView) {
    // With infoView and refreshLayout found but rvPlannedCommissionPrograms missing, id ends as
    // R.id.rvPlannedCommissionPrograms and the exception names that ID.
    int id;
    missingId: {
      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvPlannedCommissionPrograms;
      RecyclerView rvPlannedCommissionPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvPlannedCommissionPrograms == null) {
        break missingId;
      }

      return new FragmentPlannedValtaVanBinding((ConstraintLayout) rootView, infoView,
          refreshLayout, rvPlannedCommissionPrograms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
