/*
 * Binds refresh_list2 by inflating it straight into a caller-supplied parent and treating that
 * parent as the root. The single inflate overload requires a parent and always attaches. bind then
 * searches the parent for the InfoView, RecyclerView and SwipeRefreshLayout. No cast is made, so
 * any View can serve as the root.
 */
package app.binding;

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

/** Binds layout refresh_list2. */
public final class RefreshListBinding2 implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout was inflated into, not a root
   * declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshListBinding2(@NonNull View rootView, @NonNull InfoView infoView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here: the layout's views become its children, and it is the view that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when parent is non-null, so its return value is not needed
    // and the parent itself is bound.
    inflater.inflate(R.layout.refresh_list2, parent);
    return bind(parent);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView passes through uncast, so getRoot returns the parent given to inflate.
      return new RefreshListBinding2(rootView, infoView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
