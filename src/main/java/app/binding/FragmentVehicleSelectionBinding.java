/*
 * Exposes the five required children of fragment_vehicle_selection on a ConstraintLayout root: the
 * choose button, an InfoView, a swipe-refresh container, the vehicle RecyclerView and an
 * empty-state scroll view. Both inflate overloads end in bind, which checks the children in a
 * fixed order and either builds the binding or throws for the first absent id. The single-argument
 * inflate uses no parent and never attaches.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout fragment_vehicle_selection. */
public final class FragmentVehicleSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseVehicle;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVehicleList;

  @NonNull
  public final NestedScrollView svEmptyState;

  private FragmentVehicleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChooseVehicle, @NonNull InfoView infoView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvVehicleList,
      @NonNull NestedScrollView svEmptyState) {
    this.rootView = rootView;
    this.btnChooseVehicle = btnChooseVehicle;
    this.infoView = infoView;
    this.refreshLayout = refreshLayout;
    this.rvVehicleList = rvVehicleList;
    this.svEmptyState = svEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived LayoutParams and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params at this step; attaching is done by the addView call
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one so a break leaves it on the
    // missing view. For example, if the list is absent, id equals R.id.rvVehicleList and the three
    // views already found are discarded.
    missingId: {
      id = R.id.btnChooseVehicle;
      AppCompatButton btnChooseVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseVehicle == null) {
        break missingId;
      }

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

      id = R.id.rvVehicleList;
      RecyclerView rvVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleList == null) {
        break missingId;
      }

      id = R.id.svEmptyState;
      NestedScrollView svEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyState == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentVehicleSelectionBinding((ConstraintLayout) rootView, btnChooseVehicle,
          infoView, refreshLayout, rvVehicleList, svEmptyState);
    }
    // getResourceName maps the integer id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
