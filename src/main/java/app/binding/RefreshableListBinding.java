/*
 * Binds views that are inflated straight into an existing parent rather than under a new root.
 * inflate adds the layout's content to parent and then binds the parent itself, so getRoot returns
 * the container the caller supplied. bind requires a recycler view, an info view and a swipe
 * refresh layout among the root's descendants. It throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class RefreshableListBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container was passed in; no cast is made on
     * it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final InfoView infoView;

    /**
     * Parameter order differs from the field declaration order, with infoView before
     * refreshLayout. bind passes its arguments in this constructor order.
     */
    private RefreshableListBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
            @NonNull InfoView infoView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.infoView = infoView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so this explicit check makes a null parent
        // fail here with the message "parent", before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent when parent is non-null. Its
        // return value is ignored because bind searches parent directly.
        inflater.inflate(2131493222, parent);
        return bind(parent);
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        // Reports the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = 2131296427;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131296951;
            InfoView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = 2131297556;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is passed through without a cast, so any View type is accepted as the root.
            return new RefreshableListBinding(rootView, recyclerView, infoView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
