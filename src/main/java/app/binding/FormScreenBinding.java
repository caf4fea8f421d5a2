/*
 * Gives typed access to the 22 child views of a form screen whose root is a LinearLayout. These
 * include title and caption texts, six EditText inputs, a submit button, five nested layout
 * groups, a fragment container, an info view, a web view, a scroll view and a toolbar. inflate
 * produces the tree and passes it to bind. bind resolves every child by ID in ascending numeric ID
 * order and throws a NullPointerException with the resource name of the first absent one. Only
 * when all are found does it build the binding through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class FormScreenBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. The other fields are descendants of it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final LinearLayout topGroup;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final EditText codeInput;

    /**
     * Only the container view is held here. The binding itself places no fragment into it.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final InfoView infoView;

    @NonNull
    public final LinearLayout middleGroup;

    @NonNull
    public final LinearLayout lowerGroup;

    @NonNull
    public final LinearLayout bottomGroup;

    @NonNull
    public final LinearLayout footerGroup;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The binding only stores this reference and sets no options on the web view.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView valueText;

    /**
     * Parameter order matches the lookup order in bind. Many parameters share a type: six
     * EditText, five LinearLayout groups and four TextView. Swapping two of them would still
     * compile but would wire fields to the wrong views, so the argument list in bind must be kept
     * aligned with this signature.
     */
    private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull EditText nameInput, @NonNull LinearLayout topGroup,
            @NonNull AppCompatButton submitButton, @NonNull EditText phoneInput,
            @NonNull EditText emailInput, @NonNull EditText addressInput,
            @NonNull EditText commentInput, @NonNull EditText codeInput,
            @NonNull FragmentContainerView fragmentContainer, @NonNull InfoView infoView,
            @NonNull LinearLayout middleGroup, @NonNull LinearLayout lowerGroup,
            @NonNull LinearLayout bottomGroup, @NonNull LinearLayout footerGroup,
            @NonNull ConstraintLayout contentLayout, @NonNull WebView webView,
            @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView captionText,
            @NonNull TextView hintText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.topGroup = topGroup;
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.commentInput = commentInput;
        this.codeInput = codeInput;
        this.fragmentContainer = fragmentContainer;
        this.infoView = infoView;
        this.middleGroup = middleGroup;
        this.lowerGroup = lowerGroup;
        this.bottomGroup = bottomGroup;
        this.footerGroup = footerGroup;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.captionText = captionText;
        this.hintText = hintText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent. The root is neither given container layout parameters
     * nor attached.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached, so the parent only shapes layout parameters. When
     * attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492950, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its ID in id before searching. A null result breaks out of the labelled
     * block with id still holding that view's ID. Because the lookups stop at the first miss, only
     * one missing view is ever reported per call, even if several are absent.
     */
    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Reports the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = 2131296399;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296499;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131296671;
            LinearLayout topGroup = ViewBindings.findChildViewById(rootView, id);
            if (topGroup == null) {
                break missingId;
            }

            id = 2131296746;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // These three inputs sit at consecutive IDs, but each still has its own null check.
            // The report therefore depends on lookup order: if both emailInput and addressInput
            // are missing, the message names emailInput's ID, because it is searched first.
            id = 2131296786;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = 2131296787;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = 2131296788;
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = 2131296795;
            EditText commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            id = 2131296802;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = 2131296862;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // This is the same numeric ID used for the info view in the chat and refreshable list
            // bindings, so all three layouts refer to that view by one resource name.
            id = 2131296951;
            InfoView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = 2131297067;
            LinearLayout middleGroup = ViewBindings.findChildViewById(rootView, id);
            if (middleGroup == null) {
                break missingId;
            }

            id = 2131297069;
            LinearLayout lowerGroup = ViewBindings.findChildViewById(rootView, id);
            if (lowerGroup == null) {
                break missingId;
            }

            id = 2131297073;
            LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomGroup == null) {
                break missingId;
            }

            id = 2131297083;
            LinearLayout footerGroup = ViewBindings.findChildViewById(rootView, id);
            if (footerGroup == null) {
                break missingId;
            }

            id = 2131297104;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131297463;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = 2131297553;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The toolbar ID is likewise shared with the chat, phone number and toolbar image
            // bindings.
            id = 2131297657;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297676;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131297731;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131297757;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast runs only after all 22 lookups succeed. A root that is not a LinearLayout
            // fails here with ClassCastException rather than with the missing-view message.
            return new FormScreenBinding((LinearLayout) rootView, titleText, nameInput, topGroup,
                    submitButton, phoneInput, emailInput, addressInput, commentInput, codeInput,
                    fragmentContainer, infoView, middleGroup, lowerGroup, bottomGroup, footerGroup,
                    contentLayout, webView, scrollView, toolbar, captionText, hintText, valueText);
        }
        // The numeric ID left by the failed lookup is turned into its resource name. This throws
        // Resources.NotFoundException instead if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
