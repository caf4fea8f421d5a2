/*
 * Binds the views of one inflated layout to typed, non-null fields, so callers reach eleven child
 * views without looking each one up. Either inflate overload inflates the layout and hands its
 * root to bind. bind resolves every required child by id and builds the instance through the
 * private constructor, or fails with the name of the first id it cannot find. Once built, an
 * instance does not change, and getRoot and all fields point into the same view tree that bind was
 * given.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.LayoutIds2;
import app.analytics.impl.ViewIds;

public final class ImageListBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which the ViewBinding interface requires; it is
     * the same object that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the id imageListBottomButton rather than an id matching the field name, so
     * renaming that id in the layout also means changing the lookup in bind.
     */
    @NonNull
    public final AppCompatButton bottomButton;

    @NonNull
    public final ImageView ivFifth;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivFourth;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final TextView txtFifth;

    @NonNull
    public final TextView txtFirst;

    @NonNull
    public final TextView txtFourth;

    @NonNull
    public final TextView txtSecond;

    @NonNull
    public final TextView txtThird;

    /**
     * Looked up under the id toolbar; the field name and the id differ.
     */
    @NonNull
    public final Toolbar widgetToolbar;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every
     * argument for null. Arguments are positional, and four ImageViews and five TextViews share
     * types, so swapping two in the call at the end of bind still compiles.
     */
    private ImageListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton bottomButton, @NonNull ImageView ivFifth,
            @NonNull ImageView ivFirst, @NonNull ImageView ivFourth, @NonNull ImageView ivSecond,
            @NonNull TextView txtFifth, @NonNull TextView txtFirst,
            @NonNull TextView txtFourth, @NonNull TextView txtSecond, @NonNull TextView txtThird,
            @NonNull Toolbar widgetToolbar) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.ivFifth = ivFifth;
        this.ivFirst = ivFirst;
        this.ivFourth = ivFourth;
        this.ivSecond = ivSecond;
        this.txtFifth = txtFifth;
        this.txtFirst = txtFirst;
        this.txtFourth = txtFourth;
        this.txtSecond = txtSecond;
        this.txtThird = txtThird;
        this.widgetToolbar = widgetToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works on any root view, including one inflated elsewhere. The order of lookups below only
     * decides which id is named when several are missing: with ivFifth and txtThird both absent,
     * the message names ivFifth.
     */
    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.imageListBottomButton;
            // findChildViewById is generic, so the declared type of the variable picks the view
            // class. A view of another class under this id fails here with ClassCastException, not
            // with the missing-view message.
            AppCompatButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = ViewIds.ivFifth;
            ImageView ivFifth = ViewBindings.findChildViewById(rootView, id);
            if (ivFifth == null) {
                break missingId;
            }

            id = ViewIds.ivFirst;
            ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivFirst == null) {
                break missingId;
            }

            id = ViewIds.ivFourth;
            ImageView ivFourth = ViewBindings.findChildViewById(rootView, id);
            if (ivFourth == null) {
                break missingId;
            }

            id = ViewIds.ivSecond;
            ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
            if (ivSecond == null) {
                break missingId;
            }

            id = ViewIds.txtFifth;
            TextView txtFifth = ViewBindings.findChildViewById(rootView, id);
            if (txtFifth == null) {
                break missingId;
            }

            id = ViewIds.txtFirst;
            TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
            if (txtFirst == null) {
                break missingId;
            }

            id = ViewIds.txtFourth;
            TextView txtFourth = ViewBindings.findChildViewById(rootView, id);
            if (txtFourth == null) {
                break missingId;
            }

            id = ViewIds.txtSecond;
            TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
            if (txtSecond == null) {
                break missingId;
            }

            id = ViewIds.txtThird;
            TextView txtThird = ViewBindings.findChildViewById(rootView, id);
            if (txtThird == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar widgetToolbar = ViewBindings.findChildViewById(rootView, id);
            if (widgetToolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a different root type
            // throws ClassCastException even when every child was found.
            return new ImageListBinding((ConstraintLayout) rootView, bottomButton, ivFifth, ivFirst,
                    ivFourth, ivSecond, txtFifth, txtFirst, txtFourth, txtSecond, txtThird,
                    widgetToolbar);
        }
        // Reached only through a break, so id still holds the last id tried, which is the missing
        // one. getResourceName turns that integer into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the fixed prefix plus that resource name, so
        // only handlers for that exception type catch a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, so it returns the layout's own root rather
        // than the parent, which bind needs. parent is still passed so the root's layout params
        // are built for it.
        View root = inflater.inflate(LayoutIds2.layoutImageList, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly. The root is
        // added before bind runs, so a missing view throws after the root is already in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
