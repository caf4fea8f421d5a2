/*
 * Binds a LinearLayout-rooted screen that holds an image view, an included header bound through a
 * nested RatingBinding, and a toolbar. inflate creates the tree and passes it to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first missing
 * one. Only when all are found does it cast the root and build the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Wraps the included header view. Its inner views are resolved by RatingBinding.bind while
     * this binding is being built.
     */
    @NonNull
    public final RatingBinding headerBinding;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull RatingBinding headerBinding, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.headerBinding = headerBinding;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent. The root is not attached and receives no container
     * layout parameters.
     */
    @NonNull
    public static ToolbarImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and added only when requested. When attachToParent
     * is true, parent must be non-null.
     */
    @NonNull
    public static ToolbarImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492949, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarImageBinding bind(@NonNull View rootView) {
        // Reports the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = 2131296747;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297355;
            // The header is found as a plain View and then handed to its own binding. A missing
            // header is reported with this ID, while failures inside RatingBinding.bind propagate
            // from that call.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            RatingBinding headerBinding = RatingBinding.bind(headerView);

            id = 2131297657;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs after all lookups succeed. A root that is not a LinearLayout fails
            // with ClassCastException rather than the missing-view message.
            return new ToolbarImageBinding((LinearLayout) rootView, imageView, headerBinding,
                toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
