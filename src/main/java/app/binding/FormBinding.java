/*
 * Gives typed access to the six child views of layout binding_form under a ConstraintLayout root.
 * inflate creates the view tree and hands it to bind, which resolves each child ID in turn and
 * builds the holder only when every one is found. Callers read and wire the public fields
 * directly; the binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout binding_form. */
public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transferMoneySumErrorText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton continueButton,
      @NonNull EditText inputField, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull Toolbar toolbar, @NonNull TextView transferMoneySumErrorText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.inputField = inputField;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.transferMoneySumErrorText = transferMoneySumErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot into the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left out of this call so that the returned view is the new layout root, not the
    // parent; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.binding_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // continueButton is searched first: if the layout lacks it, the first check breaks out with id
    // equal to R.id.continueButton and no other view is searched.
    int id;
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transferMoneySumErrorText;
      TextView transferMoneySumErrorText = ViewBindings.findChildViewById(rootView, id);
      if (transferMoneySumErrorText == null) {
        break missingId;
      }

      return new FormBinding((ConstraintLayout) rootView, continueButton, inputField, subtitleText,
          titleText, toolbar, transferMoneySumErrorText);
    }
    // The ID left in id is turned into its package:type/entry resource name for the message, so
    // the failure names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
