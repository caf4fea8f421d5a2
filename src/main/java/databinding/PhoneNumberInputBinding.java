/*
 * Gives typed access to the views of the phone_number_input layout. The inflate methods build the
 * view tree and pass its root to bind, which finds six required child views by ID and stores them
 * with the root. bind fails if any one of them is absent, so a binding exists only with every
 * field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout phone_number_input. */
public final class PhoneNumberInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dialCodeContainer;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDialCodeChevron;

  @NonNull
  public final TextView tvDialCode;

  @NonNull
  public final View vUnderline;

  @NonNull
  public final TextView tvError;

  private PhoneNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dialCodeContainer, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivDialCodeChevron, @NonNull TextView tvDialCode, @NonNull View vUnderline,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.dialCodeContainer = dialCodeContainer;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDialCodeChevron = ivDialCodeChevron;
    this.tvDialCode = tvDialCode;
    this.vUnderline = vUnderline;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the layout's root is returned. The optional attach happens by
    // hand next, and passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.phone_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each records its ID first, so a break leaves id on the first
    // absent view. The code after the block turns that ID into a resource name for the message.
    missingId: {
      id = R.id.dialCodeContainer;
      FrameLayout dialCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeContainer == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivDialCodeChevron;
      ImageView ivDialCodeChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivDialCodeChevron == null) {
        break missingId;
      }

      id = R.id.tvDialCode;
      TextView tvDialCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDialCode == null) {
        break missingId;
      }

      id = R.id.vUnderline;
      // vUnderline is held as a plain View, so a view of any class with that ID satisfies this
      // lookup. The typed lookups throw ClassCastException on a class mismatch.
      View vUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vUnderline == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout for this cast to hold.
      return new PhoneNumberInputBinding((ConstraintLayout) rootView, dialCodeContainer,
          etPhoneNumber, ivDialCodeChevron, tvDialCode, vUnderline, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
