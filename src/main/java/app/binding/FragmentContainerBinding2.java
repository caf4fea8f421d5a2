/*
 * Wraps the inflated layout_fragment_container tree and exposes its FrameLayout root and the
 * FragmentContainerView inside it. inflate builds the tree and hands the root to bind, and bind
 * can also be called on an existing tree. bind returns a binding only after it has found the
 * required child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.R;

public final class FragmentContainerBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding2(@NonNull FrameLayout rootView,
        @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is done by
        // hand below, so passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the required view that is missing.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout. Any other root class throws
            // ClassCastException here.
            return new FragmentContainerBinding2((FrameLayout) rootView, fragmentContainer);
        }
        // Reached only through the break. getResourceName turns the numeric id into its full name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
