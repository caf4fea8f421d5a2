/*
 * Wraps an inflated card whose root view is itself the card and finds an icon and three text views
 * by id beneath it. bind is the only way to get an instance: it casts the root first, then checks
 * each child id in order and throws, naming the first one missing. getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    private final CardView rootView;


    /**
     * Holds the same object as rootView, because the card is the root itself and not a child.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    private CardItemBinding2(
        @NonNull CardView rootView,
        @NonNull CardView cardView,
        @NonNull ImageView iconView,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
    
            // The root is cast, not looked up, because findChildViewById searches only the root's
            // descendants. The cast comes before any lookup, so a root that is not a CardView
            // throws ClassCastException even if children are also missing.
            CardView cardView = (CardView) rootView;
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
    
            // cardView is passed twice, filling both the private root and the public card field
            // with the one object.
            return new CardItemBinding2(cardView, cardView, iconView, titleText,
                    subtitleText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
