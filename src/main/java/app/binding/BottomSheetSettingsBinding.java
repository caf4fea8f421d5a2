/*
 * Wraps an already inflated settings bottom-sheet view by finding a header, six frames, three
 * switch-text rows and two material switches by id and keeping them in final fields. The
 * constructor is private and no inflate method is given, so bind is the only way to get an
 * instance: the caller inflates the layout first and passes its root. bind checks the ids in a
 * fixed order and stops at the first one missing. getRoot hands back the root so the sheet can be
 * shown.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;
import ua.com.evrivel.uklondriver.views.common.SwitchTextDescriptionView;

public final class BottomSheetSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;


    @NonNull
    public final BottomSheetHeaderView header;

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
    public final FrameLayout frameSix;

    @NonNull
    public final SwitchTextDescriptionView switchRowOne;

    @NonNull
    public final SwitchMaterial switchOne;

    @NonNull
    public final SwitchMaterial switchTwo;

    @NonNull
    public final SwitchTextDescriptionView switchRowTwo;

    @NonNull
    public final SwitchTextDescriptionView switchRowThree;

    /**
     * Private, so instances come only from bind, which passes only views it found non-null. The
     * arguments are positional, so swapping two of the same type, such as the two SwitchMaterial
     * views, still compiles but binds the wrong widgets.
     */
    private BottomSheetSettingsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull BottomSheetHeaderView header,
        @NonNull FrameLayout frameOne,
        @NonNull FrameLayout frameTwo,
        @NonNull FrameLayout frameThree,
        @NonNull FrameLayout frameFour,
        @NonNull FrameLayout frameFive,
        @NonNull FrameLayout frameSix,
        @NonNull SwitchTextDescriptionView switchRowOne,
        @NonNull SwitchMaterial switchOne,
        @NonNull SwitchMaterial switchTwo,
        @NonNull SwitchTextDescriptionView switchRowTwo,
        @NonNull SwitchTextDescriptionView switchRowThree
    ) {
        this.rootView = rootView;
        this.header = header;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.switchRowOne = switchRowOne;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchRowTwo = switchRowTwo;
        this.switchRowThree = switchRowThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSettingsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path with break
        // instead of repeating the throw twelve times. Control leaves the block normally only
        // through break, because the block ends in a return.
        missingId: {
            id = R.id.header;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view with this id but another class throws ClassCastException here
            // instead of taking the missing-id path.
            BottomSheetHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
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

            id = R.id.frameSix;
            FrameLayout frameSix = ViewBindings.findChildViewById(rootView, id);
            if (frameSix == null) {
                break missingId;
            }

            id = R.id.switchRowOne;
            SwitchTextDescriptionView switchRowOne = ViewBindings.findChildViewById(rootView, id);
            if (switchRowOne == null) {
                break missingId;
            }

            // Like every other id, this one is searched among all descendants of the root, so
            // where it is nested in the layout does not matter to bind.
            id = R.id.switchOne;
            SwitchMaterial switchOne = ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = R.id.switchTwo;
            SwitchMaterial switchTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

            id = R.id.switchRowTwo;
            SwitchTextDescriptionView switchRowTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchRowTwo == null) {
                break missingId;
            }

            id = R.id.switchRowThree;
            SwitchTextDescriptionView switchRowThree = ViewBindings.findChildViewById(rootView, id);
            if (switchRowThree == null) {
                break missingId;
            }

            // The root cast runs only after all twelve lookups pass, so a missing child is
            // reported before a root of the wrong type could throw ClassCastException.
            return new BottomSheetSettingsBinding((ConstraintLayout) rootView, header, frameOne,
                    frameTwo, frameThree, frameFour, frameFive, frameSix, switchRowOne, switchOne,
                    switchTwo, switchRowTwo, switchRowThree);
        }
        // id still holds the lookup that failed; for example, if header, frameOne and frameTwo
        // were found but frameThree was not, it is R.id.frameThree. getResourceName turns it into
        // a readable package:type/entry string. This local shares the name missingId with the
        // label without clashing, because Java keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
