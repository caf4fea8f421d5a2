/*
 * Connects a layout rooted at a LinearLayout to thirty-one required descendants held as public
 * final fields: five AppCompatButtons, two TextViews, two EditTexts, one nested LinearLayout,
 * twenty SwitchMaterial views and a Toolbar. Both inflate overloads end in bind, and bind is the
 * only way to build an instance. bind searches for the children one at a time in a fixed nested
 * order, keeping the ID under search in a local variable. When every search succeeds it passes the
 * views positionally to the private constructor. The first failed search ends the walk and raises
 * NullPointerException naming that ID's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Each reference is final and set once, so a binding reflects the view tree as bind found it;
 * views added or replaced later are not picked up.
 */
public final class SettingsBinding2 implements ViewBinding {
    /**
     * The view given to bind, stored as LinearLayout after the cast there and handed out only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first view bind searches for. If it is absent, the exception names its ID and none of
     * the other thirty searches run.
     */
    @NonNull
    public final AppCompatButton btnSettingsConfirm;

    /**
     * A LinearLayout below the root. It never resolves to the root itself, despite the shared
     * type, because findChildViewById only searches the root's children and their descendants.
     */
    @NonNull
    public final LinearLayout layoutConfirmSheet;

    /**
     * Third in search order. A view of another class under this ID makes the typed assignment in
     * bind throw ClassCastException instead of returning null.
     */
    @NonNull
    public final AppCompatButton offerButton;

    /**
     * Typed as TextView, so any subclass of it, such as a Button or an EditText, also satisfies
     * this search.
     */
    @NonNull
    public final TextView offerInfoText;

    /**
     * One of two EditText fields. They come from different IDs, so they are separate views with
     * separate text.
     */
    @NonNull
    public final EditText priceInputField;

    /**
     * Sixth search; it only runs once the five children before it have all been found.
     */
    @NonNull
    public final EditText priceWarningInput;

    /**
     * Searched after priceWarningInput, so when both are absent the exception reports
     * priceWarningInput's ID, not this one.
     */
    @NonNull
    public final AppCompatButton priceWarningPriceOptionButton;

    /**
     * Shares its type with offerInfoText. Only their positions in the constructor keep them apart,
     * since swapping the two would still compile.
     */
    @NonNull
    public final TextView priceWarningText;

    /**
     * This is the fourth AppCompatButton in declaration order, and its search comes before any
     * switch is looked up.
     */
    @NonNull
    public final AppCompatButton priceWarningUnderscoreButton;

    /**
     * The binding keeps the view reference, not the checked state, so isChecked read through this
     * field reflects the switch at the time of the call.
     */
    @NonNull
    public final SwitchMaterial switchDiscount;

    /**
     * Searched right after switchDiscount. Because the searches are nested, a missing view here
     * means switchDiscount was found.
     */
    @NonNull
    public final SwitchMaterial switchDiscountRider;

    /**
     * Twelfth search; it is reached only after the eleven views before it are present.
     */
    @NonNull
    public final SwitchMaterial switchFindUgono;

    /**
     * Thirteenth search, reached only after the twelve before it succeed.
     */
    @NonNull
    public final SwitchMaterial switchFromAddress;

    /**
     * Fourteenth search, and the fifteenth constructor argument counting the root first.
     */
    @NonNull
    public final SwitchMaterial swtichAutoStart;

    /**
     * Fifteenth search and the last of the six named switches before the numbered verifySwitchBtn
     * group.
     */
    @NonNull
    public final SwitchMaterial verifySwitch;

    /**
     * The numbered fields sort by name as strings, so Btn10 to Btn16 sit between Btn1 and Btn2,
     * and bind searches them in that same order.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn1;

    /**
     * Searched right after verifySwitchBtn1, following that string order rather than numeric
     * order.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn10;

    /**
     * Each numbered switch has its own ID, so the fourteen of them are separate views that can be
     * checked independently.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn11;

    /**
     * Nineteenth search; a failure here leaves id at this field's ID when control reaches the
     * throw.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn12;

    /**
     * Twentieth search, placed between Btn12 and Btn14 in both the field list and the lookup
     * chain.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn13;

    /**
     * Twenty-first search; its reference becomes the twenty-second constructor argument counting
     * the root.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn14;

    /**
     * Twenty-second search. Like the other switches, it must be a SwitchMaterial or a subclass of
     * it.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn15;

    /**
     * Twenty-third search and the last of the two-digit names before the chain returns to Btn2.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn16;

    /**
     * Twenty-fourth search; by string order it follows Btn16 although its number is smaller.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn2;

    /**
     * Twenty-fifth search, reached only when the twenty-four before it were found.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn3;

    /**
     * Twenty-sixth search. If it is missing, Btn5 through Btn7 and the two views after them are
     * never searched.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn4;

    /**
     * Twenty-seventh search; if it fails, the exception reports this ID even when later views are
     * missing too.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn5;

    /**
     * Twenty-eighth search, the second to last numbered switch.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn6;

    /**
     * Twenty-ninth search and the last SwitchMaterial; after it only an AppCompatButton and the
     * Toolbar remain.
     */
    @NonNull
    public final SwitchMaterial verifySwitchBtn7;

    /**
     * Thirtieth search. It is the fifth AppCompatButton field, kept apart from the other four only
     * by ID and constructor position.
     */
    @NonNull
    public final AppCompatButton verifySwitchOfferButton;

    /**
     * Last search, so a binding exists only when this Toolbar and all thirty views before it are
     * present.
     */
    @NonNull
    public final Toolbar verifySwitchToolBar;

    /**
     * Private so instances come only from bind, which passes non-null views for all thirty-one
     * children.
     */
    private SettingsBinding2(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnSettingsConfirm,
            @NonNull LinearLayout layoutConfirmSheet,
            @NonNull AppCompatButton offerButton,
            @NonNull TextView offerInfoText,
            @NonNull EditText priceInputField,
            @NonNull EditText priceWarningInput,
            @NonNull AppCompatButton priceWarningPriceOptionButton,
            @NonNull TextView priceWarningText,
            @NonNull AppCompatButton priceWarningUnderscoreButton,
            @NonNull SwitchMaterial switchDiscount,
            @NonNull SwitchMaterial switchDiscountRider,
            @NonNull SwitchMaterial switchFindUgono,
            @NonNull SwitchMaterial switchFromAddress,
            @NonNull SwitchMaterial swtichAutoStart,
            @NonNull SwitchMaterial verifySwitch,
            @NonNull SwitchMaterial verifySwitchBtn1,
            @NonNull SwitchMaterial verifySwitchBtn10,
            @NonNull SwitchMaterial verifySwitchBtn11,
            @NonNull SwitchMaterial verifySwitchBtn12,
            @NonNull SwitchMaterial verifySwitchBtn13,
            @NonNull SwitchMaterial verifySwitchBtn14,
            @NonNull SwitchMaterial verifySwitchBtn15,
            @NonNull SwitchMaterial verifySwitchBtn16,
            @NonNull SwitchMaterial verifySwitchBtn2,
            @NonNull SwitchMaterial verifySwitchBtn3,
            @NonNull SwitchMaterial verifySwitchBtn4,
            @NonNull SwitchMaterial verifySwitchBtn5,
            @NonNull SwitchMaterial verifySwitchBtn6,
            @NonNull SwitchMaterial verifySwitchBtn7,
            @NonNull AppCompatButton verifySwitchOfferButton,
            @NonNull Toolbar verifySwitchToolBar
    ) {
        this.rootView = rootView;
        this.btnSettingsConfirm = btnSettingsConfirm;
        this.layoutConfirmSheet = layoutConfirmSheet;
        this.offerButton = offerButton;
        this.offerInfoText = offerInfoText;
        this.priceInputField = priceInputField;
        this.priceWarningInput = priceWarningInput;
        this.priceWarningPriceOptionButton = priceWarningPriceOptionButton;
        this.priceWarningText = priceWarningText;
        this.priceWarningUnderscoreButton = priceWarningUnderscoreButton;
        this.switchDiscount = switchDiscount;
        this.switchDiscountRider = switchDiscountRider;
        this.switchFindUgono = switchFindUgono;
        this.switchFromAddress = switchFromAddress;
        this.swtichAutoStart = swtichAutoStart;
        this.verifySwitch = verifySwitch;
        this.verifySwitchBtn1 = verifySwitchBtn1;
        this.verifySwitchBtn10 = verifySwitchBtn10;
        this.verifySwitchBtn11 = verifySwitchBtn11;
        this.verifySwitchBtn12 = verifySwitchBtn12;
        this.verifySwitchBtn13 = verifySwitchBtn13;
        this.verifySwitchBtn14 = verifySwitchBtn14;
        this.verifySwitchBtn15 = verifySwitchBtn15;
        this.verifySwitchBtn16 = verifySwitchBtn16;
        this.verifySwitchBtn2 = verifySwitchBtn2;
        this.verifySwitchBtn3 = verifySwitchBtn3;
        this.verifySwitchBtn4 = verifySwitchBtn4;
        this.verifySwitchBtn5 = verifySwitchBtn5;
        this.verifySwitchBtn6 = verifySwitchBtn6;
        this.verifySwitchBtn7 = verifySwitchBtn7;
        this.verifySwitchOfferButton = verifySwitchOfferButton;
        this.verifySwitchToolBar = verifySwitchToolBar;
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower LinearLayout return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root has no LayoutParams from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The third argument is false so that inflate returns the layout's own root rather than
        // parent. parent is still used to build that root's LayoutParams, and attaching is done by
        // hand below.
        View root = inflater.inflate(2131492931, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root in both cases, so a layout missing a required child fails
        // before any binding is returned.
        return bind(root);
    }

    @NonNull
    public static SettingsBinding2 bind(@NonNull View rootView) {
        // Holds the ID under search. It is assigned before each lookup so that the error path
        // after the block reports the one that failed.
        int id;
        // Every failed check breaks out of this labeled block to the throw; only the innermost
        // success path returns.
        missingId:
        {
            // Worked trace: suppose btnSettingsConfirm and layoutConfirmSheet exist but
            // offerButton does not. id moves through three values, the third check fails, the
            // break leaves the block, and the message names offerButton's resource.
            id = 2131296474;
            // findChildViewById returns null when the root is not a ViewGroup or when no view
            // under it has the ID; both cases lead to the exception.
            AppCompatButton btnSettingsConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnSettingsConfirm != null) {
                id = 2131296668;
                LinearLayout layoutConfirmSheet = ViewBindings.findChildViewById(rootView, id);
                if (layoutConfirmSheet != null) {
                    id = 2131296685;
                    AppCompatButton offerButton = ViewBindings.findChildViewById(rootView, id);
                    if (offerButton != null) {
                        id = 2131296709;
                        TextView offerInfoText = ViewBindings.findChildViewById(rootView, id);
                        if (offerInfoText != null) {
                            id = 2131296785;
                            EditText priceInputField = ViewBindings.findChildViewById(rootView, id);
                            if (priceInputField != null) {
                                id = 2131296797;
                                EditText priceWarningInput = ViewBindings.findChildViewById(rootView, id);
                                if (priceWarningInput != null) {
                                    id = 2131297094;
                                    AppCompatButton priceWarningPriceOptionButton = ViewBindings.findChildViewById(rootView, id);
                                    if (priceWarningPriceOptionButton != null) {
                                        id = 2131297096;
                                        TextView priceWarningText = ViewBindings.findChildViewById(rootView, id);
                                        if (priceWarningText != null) {
                                            id = 2131297429;
                                            AppCompatButton priceWarningUnderscoreButton = ViewBindings.findChildViewById(rootView, id);
                                            if (priceWarningUnderscoreButton != null) {
                                                id = 2131297492;
                                                // The next twenty searches all expect
                                                // SwitchMaterial. Because the assignment is typed, a
                                                // different view class under one of these IDs, even
                                                // its superclass SwitchCompat, throws
                                                // ClassCastException instead of taking the
                                                // missing-view path.
                                                SwitchMaterial switchDiscount = ViewBindings.findChildViewById(rootView, id);
                                                if (switchDiscount != null) {
                                                    id = 2131297559;
                                                    SwitchMaterial switchDiscountRider = ViewBindings.findChildViewById(rootView, id);
                                                    if (switchDiscountRider != null) {
                                                        id = 2131297560;
                                                        SwitchMaterial switchFindUgono = ViewBindings.findChildViewById(rootView, id);
                                                        if (switchFindUgono != null) {
                                                            id = 2131297561;
                                                            SwitchMaterial switchFromAddress = ViewBindings.findChildViewById(rootView, id);
                                                            if (switchFromAddress != null) {
                                                                id = 2131297583;
                                                                SwitchMaterial swtichAutoStart = ViewBindings.findChildViewById(rootView, id);
                                                                if (swtichAutoStart != null) {
                                                                    id = 2131297584;
                                                                    SwitchMaterial verifySwitch = ViewBindings.findChildViewById(rootView, id);
                                                                    if (verifySwitch != null) {
                                                                        id = 2131297568;
                                                                        SwitchMaterial verifySwitchBtn1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (verifySwitchBtn1 != null) {
                                                                            id = 2131297569;
                                                                            SwitchMaterial verifySwitchBtn10 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (verifySwitchBtn10 != null) {
                                                                                id = 2131297570;
                                                                                SwitchMaterial verifySwitchBtn11 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (verifySwitchBtn11 != null) {
                                                                                    id = 2131297571;
                                                                                    SwitchMaterial verifySwitchBtn12 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (verifySwitchBtn12 != null) {
                                                                                        id = 2131297585;
                                                                                        SwitchMaterial verifySwitchBtn13 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (verifySwitchBtn13 != null) {
                                                                                            id = 2131297572;
                                                                                            SwitchMaterial verifySwitchBtn14 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (verifySwitchBtn14 != null) {
                                                                                                id = 2131297573;
                                                                                                SwitchMaterial verifySwitchBtn15 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (verifySwitchBtn15 != null) {
                                                                                                    id = 2131297574;
                                                                                                    SwitchMaterial verifySwitchBtn16 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (verifySwitchBtn16 != null) {
                                                                                                        id = 2131297575;
                                                                                                        SwitchMaterial verifySwitchBtn2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (verifySwitchBtn2 != null) {
                                                                                                            id = 2131297586;
                                                                                                            SwitchMaterial verifySwitchBtn3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (verifySwitchBtn3 != null) {
                                                                                                                id = 2131297578;
                                                                                                                SwitchMaterial verifySwitchBtn4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (verifySwitchBtn4 != null) {
                                                                                                                    id = 2131297579;
                                                                                                                    SwitchMaterial verifySwitchBtn5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (verifySwitchBtn5 != null) {
                                                                                                                        id = 2131297580;
                                                                                                                        SwitchMaterial verifySwitchBtn6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (verifySwitchBtn6 != null) {
                                                                                                                            id = 2131297581;
                                                                                                                            SwitchMaterial verifySwitchBtn7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (verifySwitchBtn7 != null) {
                                                                                                                                id = 2131297589;
                                                                                                                                AppCompatButton verifySwitchOfferButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (verifySwitchOfferButton != null) {
                                                                                                                                    // This is the same resource ID that
                                                                                                                                    // FragmentContainerBinding3 requires for its
                                                                                                                                    // toolbar. IDs can repeat across bindings because
                                                                                                                                    // each search is confined to its own root's tree.
                                                                                                                                    id = 2131297657;
                                                                                                                                    Toolbar verifySwitchToolBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (verifySwitchToolBar != null) {
                                                                                                                                        // The arguments are positional and many share a
                                                                                                                                        // type, so they must stay in the constructor's
                                                                                                                                        // parameter order. Swapping two SwitchMaterial
                                                                                                                                        // arguments, for example, compiles but binds the
                                                                                                                                        // wrong views.
                                                                                                                                        return new SettingsBinding2(
                                                                                                                                                (LinearLayout) rootView, btnSettingsConfirm, layoutConfirmSheet,
                                                                                                                                                offerButton, offerInfoText, priceInputField,
                                                                                                                                                priceWarningInput, priceWarningPriceOptionButton, priceWarningText,
                                                                                                                                                priceWarningUnderscoreButton, switchDiscount, switchDiscountRider,
                                                                                                                                                switchFindUgono, switchFromAddress, swtichAutoStart,
                                                                                                                                                verifySwitch, verifySwitchBtn1, verifySwitchBtn10,
                                                                                                                                                verifySwitchBtn11, verifySwitchBtn12, verifySwitchBtn13,
                                                                                                                                                verifySwitchBtn14, verifySwitchBtn15, verifySwitchBtn16,
                                                                                                                                                verifySwitchBtn2, verifySwitchBtn3, verifySwitchBtn4,
                                                                                                                                                verifySwitchBtn5, verifySwitchBtn6, verifySwitchBtn7,
                                                                                                                                                verifySwitchOfferButton, verifySwitchToolBar
                                                                                                                                        );
                                                                                                                                    }
                                                                                                                                    // There is one break per nesting depth, so a null at
                                                                                                                                    // any depth goes straight to the throw with id
                                                                                                                                    // unchanged.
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
        // The message is the fixed prefix followed by that name, for example offerButton's
        // resource name in the trace above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
