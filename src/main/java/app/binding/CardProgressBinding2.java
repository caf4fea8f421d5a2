/*
 * Wraps a card layout holding a CardView, a LinearLayout, two image views, a progress bar and four
 * text views, and exposes a typed reference to each one. inflate builds the layout from a resource
 * and passes the result to bind. bind looks up every child by id and throws a NullPointerException
 * naming the first id it cannot find. The binding holds only these references, and its root is the
 * ConstraintLayout given to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class CardProgressBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    /**
     * Private, so instances come only from bind, and only after every argument has been found
     * non-null.
     */
    private CardProgressBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                                 @NonNull LinearLayout contentLayout, @NonNull ImageView leftImage,
                                 @NonNull ImageView rightImage, @NonNull ProgressBar progressBar,
                                 @NonNull TextView titleText, @NonNull TextView subtitleText,
                                 @NonNull TextView valueText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardProgressBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent without adding the view. The explicit addView below attaches it only on
        // request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131493082, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root goes through bind whether or not it was attached, so the same lookups
        // and failure rule apply on both paths.
        return bind(root);
    }

    @NonNull
    public static CardProgressBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a branch fails it still holds the id that
        // was not found, and the code after the nested ifs reports that id.
        int id = 2131296425;
        // findChildViewById searches below the root, so a view whose id matches only the root
        // itself is not found here.
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = 2131296986;
                ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
                if (leftImage != null) {
                    id = 2131297022;
                    ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
                    if (rightImage != null) {
                        id = 2131297337;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = 2131297758;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = 2131297807;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = 2131297829;
                                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                    if (valueText != null) {
                                        id = 2131297854;
                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                            // Reached only when all nine lookups succeed. The cast
                                            // requires the root to be a ConstraintLayout; any
                                            // other type throws ClassCastException.
                                            return new CardProgressBinding2((ConstraintLayout) rootView, cardView,
                                                    contentLayout, leftImage, rightImage, progressBar,
                                                    titleText, subtitleText, valueText, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the card and content views are found but the left image is not, id still
        // holds the third id, and getResourceName turns it into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
