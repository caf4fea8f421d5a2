/*
 * Binds a FrameLayout root to three TextView descendants, each under its own ID. bind checks them
 * in order from one to three and returns the binding once all three exist. Otherwise it throws
 * NullPointerException with the resource name of the first missing one. Callers must supply the
 * already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripleTextBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textCounter1;

    @NonNull
    public final TextView textCounter2;

    @NonNull
    public final TextView textCounter3;

    private TripleTextBinding2(
            @NonNull FrameLayout rootView,
            @NonNull TextView textCounter1,
            @NonNull TextView textCounter2,
            @NonNull TextView textCounter3
    ) {
        this.rootView = rootView;
        this.textCounter1 = textCounter1;
        this.textCounter2 = textCounter2;
        this.textCounter3 = textCounter3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleTextBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id tracks the current lookup. For example, if the first two are found and the third
            // is not, the throw reports the third ID.
            id = 2131297837;
            TextView textCounter1 = ViewBindings.findChildViewById(rootView, id);
            if (textCounter1 != null) {
                id = 2131297838;
                TextView textCounter2 = ViewBindings.findChildViewById(rootView, id);
                if (textCounter2 != null) {
                    id = 2131297839;
                    TextView textCounter3 = ViewBindings.findChildViewById(rootView, id);
                    if (textCounter3 != null) {
                        // The cast requires the root to be a FrameLayout, and the three TextViews
                        // are passed in lookup order to the matching parameters.
                        return new TripleTextBinding2(
                                (FrameLayout) rootView, textCounter1,
                                textCounter2, textCounter3
                        );
                    }
                    // The breaks jump straight to the error path; falling out of the block would
                    // reach it too, with the same id.
                    break missingId;
                }
                break missingId;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
