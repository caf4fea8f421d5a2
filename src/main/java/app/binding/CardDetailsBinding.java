/*
 * Holds direct references to the views of one inflated card layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from a layout given by its numeric
 * resource ID, attaches it to a parent only if asked, and hands it to bind. bind looks up each
 * required child by ID and stops at the first one that is absent, throwing a NullPointerException
 * that names it. Otherwise it passes every view to the private constructor. The root itself must
 * be a CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lokalise.sdk.R;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InactiveRecyclerView;

public final class CardDetailsBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. cardView below refers to this same object, because
     * bind casts the root for both instead of searching for a separate card.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final InactiveRecyclerView itemsList;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Reachable only through bind, so every argument has already been checked non-null there. The
     * references are stored as given and are never reassigned.
     */
    private CardDetailsBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
            @NonNull CardView cardView, @NonNull InactiveRecyclerView itemsList,
            @NonNull TextView amountText, @NonNull LinearLayout footerLayout,
            @NonNull TextView dateText, @NonNull TextView labelText, @NonNull TextView statusText,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.cardView = cardView;
        this.itemsList = itemsList;
        this.amountText = amountText;
        this.footerLayout = footerLayout;
        this.dateText = dateText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The tree is always inflated with attachToParent false, so the parent only supplies layout
     * parameters, and attaching is done explicitly afterwards. When attachToParent is true, parent
     * must not be null, because addView is called on it directly.
     */
    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493079, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first writes its ID into id and then searches. When a search returns null, the
     * break leaves id holding exactly that view's ID for the error message. For example, if
     * barrier and itemsList are found but amountText is not, id ends holding amountText's ID, and
     * the exception names that resource rather than any later one.
     */
    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        // Reports the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root that is not a CardView fails here
            // with ClassCastException, after the barrier check but before the remaining lookups.
            CardView cardView = (CardView) rootView;

            id = 2131297420;
            InactiveRecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = 2131297542;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = 2131297667;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131297753;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131297780;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131297824;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131297849;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297880;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new CardDetailsBinding((CardView) rootView, barrier, cardView, itemsList,
                    amountText, footerLayout, dateText, labelText, statusText, titleText,
                    valueText);
        }
        // getResourceName turns the numeric ID into its full package:type/name form for the
        // message. If no name exists for the ID, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
