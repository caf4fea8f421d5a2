/*
 * Holds typed references to the message input, send button and toolbar of the
 * activity_chat_initiation layout. inflate builds the layout and passes its root to bind. bind
 * finds each of the three children by ID and builds the holder only when all exist; otherwise it
 * throws a NullPointerException naming the missing ID. getRoot returns the root ConstraintLayout.
 */
package cp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout activity_chat_initiation. */
public final class ActivityChatInitiationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after it has found every view.
   */
  private ActivityChatInitiationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText messageInput, @NonNull AppCompatButton sendButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatInitiationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatInitiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root itself when asked; the parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_chat_initiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatInitiationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the message names the missing view. Lookups
    // run in the order messageInput, sendButton, toolbar, so the first one missing is reported.
    int id;
    missingId: {
      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityChatInitiationBinding((ConstraintLayout) rootView, messageInput,
          sendButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
