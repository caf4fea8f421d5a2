/*
 * Collects the views of a chat screen layout whose root must be a ConstraintLayout. The views are
 * a nested binding for an included header, an info view, a message input, a messages list, a
 * recycler view and a toolbar. inflate creates the tree and delegates to bind. bind finds every
 * child by ID in a fixed order and throws a NullPointerException naming the first one that is
 * missing. Only when all are present does it build the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class ChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the included header view. Its own children are resolved by IncludedSectionBinding.bind
     * while this binding is being built, so they are available through this field.
     */
    @NonNull
    public final IncludedSectionBinding headerBinding;

    @NonNull
    public final InfoView infoView;

    @NonNull
    public final MessageInput messageInput;

    @NonNull
    public final MessagesList messagesList;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludedSectionBinding headerBinding, @NonNull InfoView infoView,
            @NonNull MessageInput messageInput, @NonNull MessagesList messagesList,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.infoView = infoView;
        this.messageInput = messageInput;
        this.messagesList = messagesList;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent. The root therefore gets no layout
     * parameters from a container and is not attached to one.
     */
    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and added afterwards only on request. When
     * attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492905, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBinding bind(@NonNull View rootView) {
        // Reports the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = 2131296889;
            // The included layout is found as a plain View and then bound separately. A missing
            // header is reported with this ID, while a failure inside the nested bind surfaces
            // from that call rather than from this method's message.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            IncludedSectionBinding headerBinding = IncludedSectionBinding.bind(headerView);

            id = 2131296951;
            InfoView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = 2131296955;
            MessageInput messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            id = 2131297157;
            MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
            if (messagesList == null) {
                break missingId;
            }

            id = 2131297424;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297657;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A root of the wrong type therefore
            // fails with ClassCastException, not with the missing-view message.
            return new ChatBinding((ConstraintLayout) rootView, headerBinding, infoView,
                    messageInput, messagesList, recyclerView, toolbar);
        }
        // The ID left by the last lookup is turned into its resource name, so the message points
        // at the exact absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
