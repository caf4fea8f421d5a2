/*
 * Binds a small LinearLayout-rooted layout holding one image view and one text view. Only the
 * three-argument inflate exists, so callers always state the parent and whether to attach. bind
 * finds both children by ID and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated unattached and added afterwards only when attachToParent is
     * true. In that case parent must be non-null.
     */
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492994, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Reports the ID of the first required child view that is missing.
        int id;
        // The image is searched first, so if both children are missing the message names the image
        // view's ID.
        missingId: {
            id = 2131297024;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297921;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast happens only once both children are found. A root of another type fails
            // with ClassCastException.
            return new ImageTextBinding((LinearLayout) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
