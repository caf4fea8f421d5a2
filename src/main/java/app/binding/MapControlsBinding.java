/*
 * Wraps an already inflated tree rooted at a FrameLayout and exposes seven required descendants as
 * final fields. bind is the only way to build an instance. It searches for the views in field
 * order and returns a binding once all seven are found. Otherwise it throws NullPointerException
 * carrying the resource name of the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.MapButtonView;

public final class MapControlsBinding implements ViewBinding {
    /**
     * The view passed to bind, stored after its cast to FrameLayout; getRoot returns it with that
     * narrower type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Guideline is a ConstraintLayout helper view, yet bind still requires it. It is searched
     * first, so if it is absent the exception names its ID and no other child is checked.
     */
    @NonNull
    public final Guideline guideline16;

    @NonNull
    public final ImageView imageView14;

    /**
     * This is another FrameLayout but never the root itself, because findChildViewById only looks
     * at the root's children and their descendants.
     */
    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final ConstraintLayout layoutStartMap;

    /**
     * Typed as plain View, so any widget carrying this ID satisfies the search.
     */
    @NonNull
    public final View separatorLine;

    @NonNull
    public final TextView textStartMap;

    /**
     * This is the last search. A view of another class under this ID makes the typed assignment
     * throw ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final MapButtonView viewMapButton;

    private MapControlsBinding(
            @NonNull FrameLayout rootView1,
            @NonNull Guideline guideline16,
            @NonNull ImageView imageView14,
            @NonNull FrameLayout layoutContainer,
            @NonNull ConstraintLayout layoutStartMap,
            @NonNull View separatorLine,
            @NonNull TextView textStartMap,
            @NonNull MapButtonView viewMapButton
    ) {
        this.rootView = rootView1;
        this.guideline16 = guideline16;
        this.imageView14 = imageView14;
        this.layoutContainer = layoutContainer;
        this.layoutStartMap = layoutStartMap;
        this.separatorLine = separatorLine;
        this.textStartMap = textStartMap;
        this.viewMapButton = viewMapButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapControlsBinding bind(@NonNull View rootView) {
        // Set before each search so that, after a null result, the throw reports that search's ID.
        // For example, with the first three found and layoutStartMap missing, id holds
        // layoutStartMap's ID.
        int id;
        missingId:
        {
            id = 2131296882;
            Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
            if (guideline16 != null) {
                id = 2131297086;
                ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
                if (imageView14 != null) {
                    id = 2131297111;
                    FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
                    if (layoutContainer != null) {
                        id = 2131297112;
                        ConstraintLayout layoutStartMap = ViewBindings.findChildViewById(rootView, id);
                        if (layoutStartMap != null) {
                            id = 2131297116;
                            View separatorLine = ViewBindings.findChildViewById(rootView, id);
                            if (separatorLine != null) {
                                id = 2131297214;
                                TextView textStartMap = ViewBindings.findChildViewById(rootView, id);
                                if (textStartMap != null) {
                                    id = 2131297671;
                                    MapButtonView viewMapButton = ViewBindings.findChildViewById(rootView, id);
                                    if (viewMapButton != null) {
                                        // The arguments are positional and must follow the
                                        // constructor's parameter order, and the cast needs a
                                        // FrameLayout root.
                                        return new MapControlsBinding(
                                                (FrameLayout) rootView, guideline16, imageView14,
                                                layoutContainer, layoutStartMap, separatorLine,
                                                textStartMap, viewMapButton
                                        );
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName gives the package:type/entry name used in the message. If these
        // resources do not know the ID, it throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
