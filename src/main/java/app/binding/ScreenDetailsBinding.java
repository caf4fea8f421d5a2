/*
 * Inflates or wraps the details screen layout and keeps typed references to forty-five views found
 * under its root: text views, layouts, two recycler lists, icons, dividers, frames, a toolbar and
 * a custom image-text-value view. Both inflate overloads load the layout and hand its root to
 * bind. bind looks up every id in a fixed order and throws on the first one missing, so an
 * instance only ever holds non-null views. Callers read the public fields to fill the screen and
 * use getRoot to place it; the class itself sets no data, adapters or listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageTextValueView;

/**
 * Instances are fixed holders: every field is final and set once in the private constructor, so a
 * binding keeps pointing at the views of the one hierarchy it was built from.
 */
public final class ScreenDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;


    /**
     * Found by id among the root's descendants and stored separately from rootView, so a layout
     * whose root alone carried this id would fail the lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * headerLayout and the three header texts are each looked up from the root on their own. bind
     * therefore does not check that the texts actually sit inside headerLayout, only that each id
     * exists somewhere under the root.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView headerSubtitle;

    @NonNull
    public final TextView headerValue;

    @NonNull
    public final ConstraintLayout sectionOneLayout;

    @NonNull
    public final TextView sectionOneText;

    @NonNull
    public final ConstraintLayout sectionTwoLayout;

    @NonNull
    public final TextView sectionTwoTitle;

    @NonNull
    public final TextView sectionTwoValue;

    @NonNull
    public final TextView sectionTwoNote;

    @NonNull
    public final TextView sectionThreeTitle;

    @NonNull
    public final TextView sectionThreeValue;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final TextView footerValue;

    /**
     * The binding only holds the list. An adapter and a layout manager must be set by the caller
     * before the list can show items.
     */
    @NonNull
    public final RecyclerView itemsList;

    /**
     * Declared with the custom view class, so the view under this id must be that class or a
     * subclass, or bind fails with ClassCastException at the lookup.
     */
    @NonNull
    public final ImageTextValueView infoView;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Declared as plain View, so the lookup accepts any view class under this id, and callers get
     * only View methods such as visibility or background.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ConstraintLayout actionRowOne;

    @NonNull
    public final ConstraintLayout actionRowTwo;

    @NonNull
    public final TextView actionTitle;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final ConstraintLayout badgeRowLayout;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView badgeValue;

    /**
     * A second list, independent of itemsList; it is likewise only referenced here and gets no
     * adapter from this class.
     */
    @NonNull
    public final RecyclerView ordersList;

    /**
     * Five frames, checked in bind in order from frameOne to frameFive. Nothing here adds children
     * to them, so whatever they hold is left to the caller.
     */
    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final FrameLayout frameFive;

    @NonNull
    public final TextView buttonOneText;

    @NonNull
    public final TextView buttonTwoText;

    @NonNull
    public final TextView buttonThreeText;

    @NonNull
    public final TextView buttonFourText;

    /**
     * This is the AppCompat Toolbar from AndroidX. A platform android.widget.Toolbar under this id
     * would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView captionOne;

    @NonNull
    public final TextView captionTwo;

    @NonNull
    public final TextView captionThree;

    @NonNull
    public final TextView captionFour;

    /**
     * Private, so only bind builds instances. The forty-six positional parameters include many of
     * the same type, especially TextView, so reordering any two of them still compiles but
     * silently swaps which view each field names.
     */
    private ScreenDetailsBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout contentLayout,
        @NonNull ConstraintLayout headerLayout,
        @NonNull TextView headerTitle,
        @NonNull TextView headerSubtitle,
        @NonNull TextView headerValue,
        @NonNull ConstraintLayout sectionOneLayout,
        @NonNull TextView sectionOneText,
        @NonNull ConstraintLayout sectionTwoLayout,
        @NonNull TextView sectionTwoTitle,
        @NonNull TextView sectionTwoValue,
        @NonNull TextView sectionTwoNote,
        @NonNull TextView sectionThreeTitle,
        @NonNull TextView sectionThreeValue,
        @NonNull TextView footerTitle,
        @NonNull TextView footerValue,
        @NonNull RecyclerView itemsList,
        @NonNull ImageTextValueView infoView,
        @NonNull ImageView iconStart,
        @NonNull ImageView iconEnd,
        @NonNull LinearLayout bottomLayout,
        @NonNull View dividerTop,
        @NonNull View dividerBottom,
        @NonNull LinearLayout actionLayout,
        @NonNull ConstraintLayout actionRowOne,
        @NonNull ConstraintLayout actionRowTwo,
        @NonNull TextView actionTitle,
        @NonNull ConstraintLayout badgeLayout,
        @NonNull ConstraintLayout badgeRowLayout,
        @NonNull TextView badgeText,
        @NonNull TextView badgeValue,
        @NonNull RecyclerView ordersList,
        @NonNull FrameLayout frameOne,
        @NonNull FrameLayout frameTwo,
        @NonNull FrameLayout frameThree,
        @NonNull FrameLayout frameFour,
        @NonNull FrameLayout frameFive,
        @NonNull TextView buttonOneText,
        @NonNull TextView buttonTwoText,
        @NonNull TextView buttonThreeText,
        @NonNull TextView buttonFourText,
        @NonNull Toolbar toolbar,
        @NonNull TextView captionOne,
        @NonNull TextView captionTwo,
        @NonNull TextView captionThree,
        @NonNull TextView captionFour
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerValue = headerValue;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionOneText = sectionOneText;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionTwoTitle = sectionTwoTitle;
        this.sectionTwoValue = sectionTwoValue;
        this.sectionTwoNote = sectionTwoNote;
        this.sectionThreeTitle = sectionThreeTitle;
        this.sectionThreeValue = sectionThreeValue;
        this.footerTitle = footerTitle;
        this.footerValue = footerValue;
        this.itemsList = itemsList;
        this.infoView = infoView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.bottomLayout = bottomLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.actionLayout = actionLayout;
        this.actionRowOne = actionRowOne;
        this.actionRowTwo = actionRowTwo;
        this.actionTitle = actionTitle;
        this.badgeLayout = badgeLayout;
        this.badgeRowLayout = badgeRowLayout;
        this.badgeText = badgeText;
        this.badgeValue = badgeValue;
        this.ordersList = ordersList;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.buttonOneText = buttonOneText;
        this.buttonTwoText = buttonTwoText;
        this.buttonThreeText = buttonThreeText;
        this.buttonFourText = buttonFourText;
        this.toolbar = toolbar;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.captionFour = captionFour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent. Without a container, the layout root's layout_
     * attributes have nothing to build LayoutParams from, and the root is not attached anywhere.
     */
    @NonNull
    public static ScreenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is the view bind needs. When parent is non-null, it still supplies matching
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.screen_details, parent, false);
        // Adding the view after inflation attaches it just as inflating into the parent would,
        // while the returned view stays the layout root. attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if an id is missing, the exception is thrown with the
        // view already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ScreenDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each of the forty-five lookups sets id before searching. When a break leaves the block,
        // id therefore names exactly the view whose lookup failed.
        missingId: {
            id = R.id.contentLayout;
            // The generic result is cast to LinearLayout on assignment. A view of another class
            // under this id throws ClassCastException rather than breaking to the missing-id path.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.headerSubtitle;
            TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }

            id = R.id.headerValue;
            TextView headerValue = ViewBindings.findChildViewById(rootView, id);
            if (headerValue == null) {
                break missingId;
            }

            id = R.id.sectionOneLayout;
            ConstraintLayout sectionOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionOneLayout == null) {
                break missingId;
            }

            id = R.id.sectionOneText;
            TextView sectionOneText = ViewBindings.findChildViewById(rootView, id);
            if (sectionOneText == null) {
                break missingId;
            }

            id = R.id.sectionTwoLayout;
            ConstraintLayout sectionTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwoLayout == null) {
                break missingId;
            }

            id = R.id.sectionTwoTitle;
            TextView sectionTwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwoTitle == null) {
                break missingId;
            }

            id = R.id.sectionTwoValue;
            TextView sectionTwoValue = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwoValue == null) {
                break missingId;
            }

            id = R.id.sectionTwoNote;
            TextView sectionTwoNote = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwoNote == null) {
                break missingId;
            }

            id = R.id.sectionThreeTitle;
            TextView sectionThreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionThreeTitle == null) {
                break missingId;
            }

            id = R.id.sectionThreeValue;
            TextView sectionThreeValue = ViewBindings.findChildViewById(rootView, id);
            if (sectionThreeValue == null) {
                break missingId;
            }

            id = R.id.footerTitle;
            TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            id = R.id.footerValue;
            TextView footerValue = ViewBindings.findChildViewById(rootView, id);
            if (footerValue == null) {
                break missingId;
            }

            // Each lookup is a fresh search of the tree from the root, so bind walks the hierarchy
            // once per id. Calling bind once per inflated view and keeping the instance avoids
            // repeating forty-five searches.
            id = R.id.itemsList;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.infoView;
            ImageTextValueView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.iconStart;
            ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = R.id.iconEnd;
            ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The target type here is View, so any view class passes; only a missing id can fail
            // this step.
            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.actionRowOne;
            ConstraintLayout actionRowOne = ViewBindings.findChildViewById(rootView, id);
            if (actionRowOne == null) {
                break missingId;
            }

            id = R.id.actionRowTwo;
            ConstraintLayout actionRowTwo = ViewBindings.findChildViewById(rootView, id);
            if (actionRowTwo == null) {
                break missingId;
            }

            id = R.id.actionTitle;
            TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionTitle == null) {
                break missingId;
            }

            id = R.id.badgeLayout;
            ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.badgeRowLayout;
            ConstraintLayout badgeRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeRowLayout == null) {
                break missingId;
            }

            id = R.id.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.badgeValue;
            TextView badgeValue = ViewBindings.findChildViewById(rootView, id);
            if (badgeValue == null) {
                break missingId;
            }

            // Checked after badgeValue, so if both ids were missing the message would name
            // badgeValue. The reported id is always the first absent one in this order.
            id = R.id.ordersList;
            RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
            if (ordersList == null) {
                break missingId;
            }

            id = R.id.frameOne;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.frameTwo;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.frameThree;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = R.id.frameFour;
            FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
            if (frameFour == null) {
                break missingId;
            }

            id = R.id.frameFive;
            FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
            if (frameFive == null) {
                break missingId;
            }

            // The four button texts are typed TextView, so a view under these ids may be any
            // TextView subclass, such as Button, and still pass the cast.
            id = R.id.buttonOneText;
            TextView buttonOneText = ViewBindings.findChildViewById(rootView, id);
            if (buttonOneText == null) {
                break missingId;
            }

            id = R.id.buttonTwoText;
            TextView buttonTwoText = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwoText == null) {
                break missingId;
            }

            id = R.id.buttonThreeText;
            TextView buttonThreeText = ViewBindings.findChildViewById(rootView, id);
            if (buttonThreeText == null) {
                break missingId;
            }

            id = R.id.buttonFourText;
            TextView buttonFourText = ViewBindings.findChildViewById(rootView, id);
            if (buttonFourText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.captionOne;
            TextView captionOne = ViewBindings.findChildViewById(rootView, id);
            if (captionOne == null) {
                break missingId;
            }

            id = R.id.captionTwo;
            TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
            if (captionTwo == null) {
                break missingId;
            }

            id = R.id.captionThree;
            TextView captionThree = ViewBindings.findChildViewById(rootView, id);
            if (captionThree == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, all forty-five views exist, so the constructor call
            // below receives no null.
            id = R.id.captionFour;
            TextView captionFour = ViewBindings.findChildViewById(rootView, id);
            if (captionFour == null) {
                break missingId;
            }

            // The root cast happens only here, after every child was found. A root of the wrong
            // type therefore surfaces as ClassCastException only when all of the layout's ids are
            // present. The argument order must match the constructor's parameters exactly.
            return new ScreenDetailsBinding((LinearLayout) rootView, contentLayout, headerLayout,
                    headerTitle, headerSubtitle, headerValue, sectionOneLayout, sectionOneText,
                    sectionTwoLayout, sectionTwoTitle, sectionTwoValue, sectionTwoNote,
                    sectionThreeTitle, sectionThreeValue, footerTitle, footerValue, itemsList,
                    infoView, iconStart, iconEnd, bottomLayout, dividerTop, dividerBottom,
                    actionLayout, actionRowOne, actionRowTwo, actionTitle, badgeLayout,
                    badgeRowLayout, badgeText, badgeValue, ordersList, frameOne, frameTwo,
                    frameThree, frameFour, frameFive, buttonOneText, buttonTwoText, buttonThreeText,
                    buttonFourText, toolbar, captionOne, captionTwo, captionThree, captionFour);
        }
        // getResourceName formats the failing id as package:type/entry, so the message ends with,
        // for example, id/toolbar when that was the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of bind and both inflate overloads
        // can rely on getting a non-null binding with non-null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
