/*
 * Holds typed references to the views of the activity_settings layout, including two nested
 * bindings for included header and footer layouts. inflate builds the view tree and passes its
 * root to bind. bind looks up each required id in a fixed order and binds the two includes through
 * their own classes. Only when every lookup succeeds does it call the private constructor, which
 * stores each view in a final field. Any instance therefore carries non-null references for the
 * whole layout, or bind has already thrown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.views.common.OptionsCountView;

public final class SettingsBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. bind fills it by casting the supplied view to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout containerTop;

    @NonNull
    public final ConstraintLayout containerMiddle;

    @NonNull
    public final ConstraintLayout containerBottom;

    @NonNull
    public final ConstraintLayout containerExtra;

    @NonNull
    public final ConstraintLayout containerFooter;

    /**
     * Nested binding for the included view with id header_binding, built through
     * TripleTextBinding.bind rather than held as a plain view. The header's own children are
     * reached through this object.
     */
    @NonNull
    public final TripleTextBinding headerBinding;

    @NonNull
    public final EditText inputFirst;

    @NonNull
    public final EditText inputSecond;

    @NonNull
    public final EditText inputThird;

    @NonNull
    public final EditText inputFourth;

    @NonNull
    public final EditText inputFifth;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * An OptionsCountView, the app's own view class. bind requires the view with this id to be an
     * instance of it, or the assignment's cast fails.
     */
    @NonNull
    public final OptionsCountView optionsCountFirst;

    @NonNull
    public final OptionsCountView optionsCountSecond;

    /**
     * Nested binding for the view with id footer_binding, built through TripleTextBinding2, a
     * different class from the header's.
     */
    @NonNull
    public final TripleTextBinding2 footerBinding;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final SwitchMaterial switchFirst;

    @NonNull
    public final SwitchMaterial switchSecond;

    @NonNull
    public final SwitchMaterial switchThird;

    @NonNull
    public final SwitchMaterial switchFourth;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    /**
     * Declared between textFive and textSix, and bind looks it up in that same position. If it is
     * absent, that is reported only after text_one to text_five have all been found.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textSixteen;

    /**
     * Only bind calls this, passing arguments it has already checked for null. The parameters are
     * positional and many share a type: sixteen TextViews, five EditTexts and five
     * ConstraintLayouts besides the root. Swapping two of the same type still compiles but
     * silently wires the wrong views to fields. The call in bind must keep exactly this order.
     */
    private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
        @NonNull ImageButton closeButton, @NonNull ConstraintLayout containerTop,
        @NonNull ConstraintLayout containerMiddle, @NonNull ConstraintLayout containerBottom,
        @NonNull ConstraintLayout containerExtra, @NonNull ConstraintLayout containerFooter,
        @NonNull TripleTextBinding headerBinding, @NonNull EditText inputFirst,
        @NonNull EditText inputSecond, @NonNull EditText inputThird, @NonNull EditText inputFourth,
        @NonNull EditText inputFifth, @NonNull FrameLayout frameContainer,
        @NonNull OptionsCountView optionsCountFirst, @NonNull OptionsCountView optionsCountSecond,
        @NonNull TripleTextBinding2 footerBinding, @NonNull RadioButton radioFirst,
        @NonNull RadioButton radioSecond, @NonNull SeekBar seekBar,
        @NonNull SwitchMaterial switchFirst, @NonNull SwitchMaterial switchSecond,
        @NonNull SwitchMaterial switchThird, @NonNull SwitchMaterial switchFourth,
        @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
        @NonNull TextView textFour, @NonNull TextView textFive, @NonNull Toolbar toolbar,
        @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
        @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
        @NonNull TextView textTwelve, @NonNull TextView textThirteen,
        @NonNull TextView textFourteen, @NonNull TextView textFifteen,
        @NonNull TextView textSixteen) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.containerTop = containerTop;
        this.containerMiddle = containerMiddle;
        this.containerBottom = containerBottom;
        this.containerExtra = containerExtra;
        this.containerFooter = containerFooter;
        this.headerBinding = headerBinding;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        this.frameContainer = frameContainer;
        this.optionsCountFirst = optionsCountFirst;
        this.optionsCountSecond = optionsCountSecond;
        this.footerBinding = footerBinding;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.seekBar = seekBar;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.switchFourth = switchFourth;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.toolbar = toolbar;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
    }

    /**
     * Meets the ViewBinding contract. The narrower ConstraintLayout return type lets callers use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent. The inflater then builds the root without parent-derived layout
        // params, and the root is not attached anywhere, which is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root itself rather than
        // the parent, while a non-null parent still supplies the root's layout params. Because
        // attaching is then done by hand, attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. A missing view therefore throws with the root
        // already added to the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants hold every required id and whose own class is
     * ConstraintLayout. The lookups search below rootView, so a match on rootView itself or
     * elsewhere in the window does not count. The first failed check ends the search, and later
     * ids are never examined.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Writing id before each lookup lets the single exit after the block name the absent
            // view. For example, if back_button and close_button are found but container_top is
            // not, id still holds R.id.container_top at the break.
            id = R.id.back_button;
            // findChildViewById is generic, so this assignment casts to ImageButton. A view with
            // this id but another class throws ClassCastException here instead of the missing-view
            // exception.
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.container_top;
            ConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
            if (containerTop == null) {
                break missingId;
            }

            id = R.id.container_middle;
            ConstraintLayout containerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (containerMiddle == null) {
                break missingId;
            }

            id = R.id.container_bottom;
            ConstraintLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
            if (containerBottom == null) {
                break missingId;
            }

            id = R.id.container_extra;
            ConstraintLayout containerExtra = ViewBindings.findChildViewById(rootView, id);
            if (containerExtra == null) {
                break missingId;
            }

            id = R.id.container_footer;
            ConstraintLayout containerFooter = ViewBindings.findChildViewById(rootView, id);
            if (containerFooter == null) {
                break missingId;
            }

            id = R.id.header_binding;
            // The include's root is fetched as a plain View, and only its presence is checked
            // here. The nested binding class deals with its contents.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // The nested bind runs right away, before any later id is looked up. Any exception it
            // throws ends this method with input_first and every later view still unchecked.
            TripleTextBinding _headerBinding = TripleTextBinding.bind(headerBinding);

            id = R.id.input_first;
            EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = R.id.input_second;
            EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = R.id.input_third;
            EditText inputThird = ViewBindings.findChildViewById(rootView, id);
            if (inputThird == null) {
                break missingId;
            }

            id = R.id.input_fourth;
            EditText inputFourth = ViewBindings.findChildViewById(rootView, id);
            if (inputFourth == null) {
                break missingId;
            }

            id = R.id.input_fifth;
            EditText inputFifth = ViewBindings.findChildViewById(rootView, id);
            if (inputFifth == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.options_count_first;
            OptionsCountView optionsCountFirst = ViewBindings.findChildViewById(rootView, id);
            if (optionsCountFirst == null) {
                break missingId;
            }

            id = R.id.options_count_second;
            OptionsCountView optionsCountSecond = ViewBindings.findChildViewById(rootView, id);
            if (optionsCountSecond == null) {
                break missingId;
            }

            id = R.id.footer_binding;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            // Like the header, the footer is bound as soon as its root is found, between the two
            // counters and the radio buttons. A failure inside it stops the chain at this point.
            TripleTextBinding2 _footerBinding = TripleTextBinding2.bind(footerBinding);

            id = R.id.radio_first;
            RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = R.id.radio_second;
            RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.switch_first;
            // Needs the Material SwitchMaterial class. A plain Switch or a SwitchCompat with this
            // id would fail the cast on assignment.
            SwitchMaterial switchFirst = ViewBindings.findChildViewById(rootView, id);
            if (switchFirst == null) {
                break missingId;
            }

            id = R.id.switch_second;
            SwitchMaterial switchSecond = ViewBindings.findChildViewById(rootView, id);
            if (switchSecond == null) {
                break missingId;
            }

            id = R.id.switch_third;
            SwitchMaterial switchThird = ViewBindings.findChildViewById(rootView, id);
            if (switchThird == null) {
                break missingId;
            }

            id = R.id.switch_fourth;
            SwitchMaterial switchFourth = ViewBindings.findChildViewById(rootView, id);
            if (switchFourth == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_five;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is the appcompat Toolbar, not the platform android.widget.Toolbar. The layout
            // must use the appcompat class or the cast on assignment fails.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.text_six;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.text_seven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.text_eight;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.text_nine;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = R.id.text_ten;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = R.id.text_eleven;
            TextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = R.id.text_twelve;
            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            id = R.id.text_thirteen;
            TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }

            id = R.id.text_fourteen;
            TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
            if (textFourteen == null) {
                break missingId;
            }

            id = R.id.text_fifteen;
            TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }

            id = R.id.text_sixteen;
            // This is the last of the forty-one lookups, so passing this check means every
            // required view was found.
            TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
            if (textSixteen == null) {
                break missingId;
            }

            // The root is cast only after all lookups. A root that is not a ConstraintLayout is
            // therefore reported as ClassCastException, and only once every child exists. The
            // arguments follow the constructor's parameter order exactly.
            return new SettingsBinding((ConstraintLayout) rootView, backButton, closeButton,
                containerTop, containerMiddle, containerBottom, containerExtra, containerFooter,
                _headerBinding, inputFirst, inputSecond, inputThird, inputFourth, inputFifth,
                frameContainer, optionsCountFirst, optionsCountSecond, _footerBinding, radioFirst,
                radioSecond, seekBar, switchFirst, switchSecond, switchThird, switchFourth, textOne,
                textTwo, textThree, textFour, textFive, toolbar, textSix, textSeven, textEight,
                textNine, textTen, textEleven, textTwelve, textThirteen, textFourteen, textFifteen,
                textSixteen);
        }
        // Reached only through a break, with id holding the first absent view. getResourceName
        // gives that id's full resource name, ending in id/ and the entry, so the message names
        // the view even though the exception type is NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
