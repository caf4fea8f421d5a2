/*
 * Binds the LayoutIds2.inputForm layout, a LinearLayout root with a toolbar, title and subtitle
 * text, one labelled EditText in a row and an action button. inflate builds the view tree and
 * passes it to bind, which finds the seven children in a fixed order. bind either returns a
 * binding with all of them set or throws NullPointerException naming the first one missing.
 * Several fields share ids with other bindings under different names, so the ids, not the field
 * names, tie each field to the layout.
 */
package ui.binding;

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

import app.analytics.impl.LayoutIds2;
import app.analytics.impl.ViewIds;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private InputFormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull EditText input, @NonNull TextView label, @NonNull LinearLayout row,
      @NonNull TextView subtitleText, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.input = input;
    this.label = label;
    this.row = row;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is returned detached, with no container for its root layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds2.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // actionButton is bound to ViewIds.inputActionButton, not the ViewIds.actionButton used by
      // FormBinding and InfoButtonBinding, so a missing button is reported under
      // inputActionButton.
      id = ViewIds.inputActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = ViewIds.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The label field uses ViewIds.label1, the same id FormBinding binds to its label1, so a
      // missing label is reported as label1.
      id = ViewIds.label1;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Arguments follow constructor order, not lookup order; label, subtitleText and titleText
      // are all TextView, so swapping any two still compiles but binds the wrong views.
      return new InputFormBinding((LinearLayout) rootView, actionButton, input, label, row,
          subtitleText, toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
