/*
 * Gives typed access to the dialog_fragment_request layout, which holds cancel and confirm
 * buttons, a checkbox, an icon, title and description texts and a divider. The inflate overloads
 * inflate this layout and pass the root to bind, and bind also serves roots inflated elsewhere.
 * bind looks up each view by id in the order of the fields and returns a holder of final
 * references only if every lookup succeeds. An absent view stops the sequence, and the
 * NullPointerException names that view's resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout dialog_fragment_request. */
public final class DialogFragmentRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View divider;

  /**
   * Private, so bind is the only way to create an instance, which guarantees every reference
   * passed in was found and is non-null.
   */
  private DialogFragmentRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull CheckBox checkBox, @NonNull ImageView ivIcon, @NonNull TextView tvTitle,
      @NonNull TextView tvDescription, @NonNull View divider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkBox = checkBox;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent while leaving attachment to addView gives the root the parent's
    // layout params; attachToParent set to true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_fragment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRequestBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one failure path: any break skips the constructor call and falls
    // through to the error with id still set to the missing view.
    missingId: {
      // btnCancel is checked first, so a layout lacking every listed view reports btnCancel.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Both buttons share the AppCompatButton type, so their order in this call must match the
      // constructor parameters or the two fields would be swapped without a compile error.
      return new DialogFragmentRequestBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          checkBox, ivIcon, tvTitle, tvDescription, divider);
    }
    // The resource name of the failed id makes the message readable instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
