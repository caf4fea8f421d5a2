/*
 * Gives typed access to the dialog_fragment_message_list layout: a confirm button, a RecyclerView
 * for the messages and a title text. Callers inflate the layout through an inflate overload or
 * pass an existing root to bind, and both paths produce the holder through bind. bind requires all
 * three views and throws a NullPointerException naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout dialog_fragment_message_list. */
public final class DialogFragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull RecyclerView rvMessages,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvMessages = rvMessages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses the parent only for layout params; the root is attached by the addView below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      // The RecyclerView is only located here; no adapter or layout manager is set, so the caller
      // must supply them before it shows any items.
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFragmentMessageListBinding((ConstraintLayout) rootView, btnConfirm,
          rvMessages, tvTitle);
    }
    // For example, a layout without tvTitle fails after both earlier lookups succeed, and the
    // message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
