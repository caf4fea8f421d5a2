/*
 * Binds a phone number entry screen whose root is a ConstraintLayout. It holds a submit button, a
 * cell view, a phone input view, a title text and a toolbar. inflate builds the tree and delegates
 * to bind. bind looks up the five children by ID in order and throws a NullPointerException naming
 * the first missing one. Otherwise it constructs the binding with the root cast to
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.editable.phone.InputPhoneNumberView;

public final class PhoneNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TripleModuleCellView cellView;

    @NonNull
    public final InputPhoneNumberView phoneInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Reached only from bind, after every argument has been checked non-null. The references are
     * stored unchanged in final fields.
     */
    private PhoneNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton submitButton, @NonNull TripleModuleCellView cellView,
            @NonNull InputPhoneNumberView phoneInput, @NonNull TextView titleText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.cellView = cellView;
        this.phoneInput = phoneInput;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates without a parent, so the root is left detached and
     * without container layout parameters.
     */
    @NonNull
    public static PhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; attaching happens only through the explicit addView.
     * When attachToParent is true, parent must not be null.
     */
    @NonNull
    public static PhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492904, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before each search, so a break leaves it naming the view that was not found.
     * For example, with the submit button and cell present but the phone input absent, the lookup
     * stops there, the title and toolbar are never searched, and the message names the phone
     * input's ID.
     */
    @NonNull
    public static PhoneNumberBinding bind(@NonNull View rootView) {
        // Reports the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = 2131296453;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131296518;
            TripleModuleCellView cellView = ViewBindings.findChildViewById(rootView, id);
            if (cellView == null) {
                break missingId;
            }

            id = 2131296956;
            InputPhoneNumberView phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = 2131297100;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297657;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all five lookups pass, so a wrong root type shows up as
            // ClassCastException.
            return new PhoneNumberBinding((ConstraintLayout) rootView, submitButton, cellView,
                    phoneInput, titleText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
