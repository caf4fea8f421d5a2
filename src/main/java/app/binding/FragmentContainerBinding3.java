/*
 * Binds a layout rooted at a ConstraintLayout to two required descendants, a FragmentContainerView
 * and a Toolbar. Both inflate overloads end in bind. bind searches for the two in that order and
 * then either builds the binding or throws NullPointerException naming the first ID it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView mapContainerView;

    @NonNull
    public final Toolbar toolbar;

    private FragmentContainerBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView mapContainerView,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.mapContainerView = mapContainerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the inflated root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes inflate return the layout's own root, which bind needs, while parent
        // still supplies that root's LayoutParams. A true attachToParent needs a non-null parent,
        // because addView is called on it directly.
        View root = inflater.inflate(2131492965, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding3 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each search. For example, if the FragmentContainerView is found but
            // the Toolbar is not, id holds the Toolbar's ID when control reaches the throw.
            id = 2131296862;
            FragmentContainerView mapContainerView = ViewBindings.findChildViewById(rootView, id);
            if (mapContainerView != null) {
                id = 2131297657;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The cast requires the root itself to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new FragmentContainerBinding3((ConstraintLayout) rootView, mapContainerView, toolbar);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
