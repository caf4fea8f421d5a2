/*
 * Binds a layout that is inflated straight into a caller-supplied parent, holding an InfoView, a
 * RecyclerView and a SwipeRefreshLayout. inflate adds the layout's views to the parent and then
 * binds the parent itself, so the binding's root is that parent rather than a view created by
 * inflation.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.analytics.impl.ViewIds;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class InfoListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private InfoListBinding(@NonNull View rootView, @NonNull InfoView infoView,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before the
    // inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the content to parent; its return
    // value is not needed because the lookups run against parent.
    inflater.inflate(LayoutIds.layoutInfoList, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = ViewIds.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view containing the three ids can be
      // bound.
      return new InfoListBinding(rootView, infoView, listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
