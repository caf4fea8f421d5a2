/*
 * Gives typed access to the views of the refresh_list layout. Here inflate does not return a fresh
 * root: it adds the layout's views straight into the given parent and binds that parent, so
 * getRoot returns the caller's own container. bind finds the InfoView, the SwipeRefreshLayout and
 * the RecyclerView among the root's descendants and fails on the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout refresh_list. */
public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrders;

  private RefreshListBinding(@NonNull View rootView, @NonNull InfoView infoView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvOrders) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.refreshLayout = refreshLayout;
    this.rvOrders = rvOrders;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it becomes the binding's root, and a null parent fails here at
    // once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Its return value is not used, since
    // bind works on parent directly.
    inflater.inflate(R.layout.refresh_list, parent);
    return bind(parent);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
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

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed.
      return new RefreshListBinding(rootView, infoView, refreshLayout, rvOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
