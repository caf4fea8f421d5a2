/*
 * Holds typed references to the 29 views of layout settings under a ConstraintLayout root: twenty
 * SwitchCompat toggles numbered 1 to 20, two EditTexts, a TextView, a Toolbar and five Buttons.
 * Both inflate overloads end in bind, which looks each view up by id. bind then passes the views
 * to the private constructor in one fixed order that is not numeric, starting toggle11, toggle12,
 * toggle13, toggle14, toggle16. A missing view throws NullPointerException naming its resource,
 * and only the first missing view in that order is reported.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout settings. */
public final class SettingsBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the same order as the constructor parameters and the lookups in bind. Keeping
   * the three aligned is what pairs each reference with its id.
   */
  @NonNull
  public final SwitchCompat toggle11;

  @NonNull
  public final SwitchCompat toggle12;

  @NonNull
  public final SwitchCompat toggle13;

  @NonNull
  public final SwitchCompat toggle14;

  @NonNull
  public final SwitchCompat toggle16;

  @NonNull
  public final SwitchCompat toggle19;

  @NonNull
  public final SwitchCompat toggle4;

  @NonNull
  public final SwitchCompat toggle5;

  /**
   * firstInput and secondInput are the only EditTexts, and they sit between toggle5 and toggle10
   * in every listing.
   */
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final SwitchCompat toggle10;

  @NonNull
  public final SwitchCompat toggle1;

  @NonNull
  public final SwitchCompat toggle7;

  @NonNull
  public final SwitchCompat toggle17;

  @NonNull
  public final SwitchCompat toggle18;

  @NonNull
  public final SwitchCompat toggle2;

  @NonNull
  public final SwitchCompat toggle3;

  @NonNull
  public final SwitchCompat toggle6;

  @NonNull
  public final SwitchCompat toggle8;

  @NonNull
  public final SwitchCompat toggle9;

  @NonNull
  public final SwitchCompat toggle15;

  @NonNull
  public final SwitchCompat toggle20;

  @NonNull
  public final TextView label;

  /**
   * This is the AppCompat Toolbar, so a platform android.widget.Toolbar under this id would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button saveButton;

  /**
   * Twenty parameters share the SwitchCompat type, so the compiler cannot catch two swapped
   * toggles in a call. Arguments must keep the order of the lookups in bind.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat toggle11,
      @NonNull SwitchCompat toggle12, @NonNull SwitchCompat toggle13,
      @NonNull SwitchCompat toggle14, @NonNull SwitchCompat toggle16,
      @NonNull SwitchCompat toggle19, @NonNull SwitchCompat toggle4, @NonNull SwitchCompat toggle5,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull SwitchCompat toggle10,
      @NonNull SwitchCompat toggle1, @NonNull SwitchCompat toggle7, @NonNull SwitchCompat toggle17,
      @NonNull SwitchCompat toggle18, @NonNull SwitchCompat toggle2, @NonNull SwitchCompat toggle3,
      @NonNull SwitchCompat toggle6, @NonNull SwitchCompat toggle8, @NonNull SwitchCompat toggle9,
      @NonNull SwitchCompat toggle15, @NonNull SwitchCompat toggle20, @NonNull TextView label,
      @NonNull Toolbar toolbar, @NonNull Button thirdButton, @NonNull Button actionButton, @NonNull
      Button resetButton, @NonNull Button secondaryButton, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.toggle11 = toggle11;
    this.toggle12 = toggle12;
    this.toggle13 = toggle13;
    this.toggle14 = toggle14;
    this.toggle16 = toggle16;
    this.toggle19 = toggle19;
    this.toggle4 = toggle4;
    this.toggle5 = toggle5;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.toggle10 = toggle10;
    this.toggle1 = toggle1;
    this.toggle7 = toggle7;
    this.toggle17 = toggle17;
    this.toggle18 = toggle18;
    this.toggle2 = toggle2;
    this.toggle3 = toggle3;
    this.toggle6 = toggle6;
    this.toggle8 = toggle8;
    this.toggle9 = toggle9;
    this.toggle15 = toggle15;
    this.toggle20 = toggle20;
    this.label = label;
    this.toolbar = toolbar;
    this.thirdButton = thirdButton;
    this.actionButton = actionButton;
    this.resetButton = resetButton;
    this.secondaryButton = secondaryButton;
    this.saveButton = saveButton;
  }

  /**
   * Returns the root cast once in bind; its declared type narrows ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the call returns the settings root itself. With attachToParent true,
    // addView attaches it afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it on the missing view's id.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root, and returns null when
      // nothing has this id. That null is the only case that breaks out.
      id = R.id.toggle11;
      // A view with this id that is not a SwitchCompat throws ClassCastException at this
      // assignment instead of producing the missing-id error.
      SwitchCompat toggle11 = ViewBindings.findChildViewById(rootView, id);
      if (toggle11 == null) {
        break missingId;
      }

      id = R.id.toggle12;
      SwitchCompat toggle12 = ViewBindings.findChildViewById(rootView, id);
      if (toggle12 == null) {
        break missingId;
      }

      id = R.id.toggle13;
      SwitchCompat toggle13 = ViewBindings.findChildViewById(rootView, id);
      if (toggle13 == null) {
        break missingId;
      }

      id = R.id.toggle14;
      SwitchCompat toggle14 = ViewBindings.findChildViewById(rootView, id);
      if (toggle14 == null) {
        break missingId;
      }

      id = R.id.toggle16;
      SwitchCompat toggle16 = ViewBindings.findChildViewById(rootView, id);
      if (toggle16 == null) {
        break missingId;
      }

      id = R.id.toggle19;
      SwitchCompat toggle19 = ViewBindings.findChildViewById(rootView, id);
      if (toggle19 == null) {
        break missingId;
      }

      id = R.id.toggle4;
      SwitchCompat toggle4 = ViewBindings.findChildViewById(rootView, id);
      if (toggle4 == null) {
        break missingId;
      }

      id = R.id.toggle5;
      SwitchCompat toggle5 = ViewBindings.findChildViewById(rootView, id);
      if (toggle5 == null) {
        break missingId;
      }

      // The toggle lookups pause here for the two EditTexts, following field order, not toggle
      // number.
      id = R.id.firstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.toggle10;
      SwitchCompat toggle10 = ViewBindings.findChildViewById(rootView, id);
      if (toggle10 == null) {
        break missingId;
      }

      // toggle1 comes twelfth in the lookup order, after toggle10.
      id = R.id.toggle1;
      SwitchCompat toggle1 = ViewBindings.findChildViewById(rootView, id);
      if (toggle1 == null) {
        break missingId;
      }

      id = R.id.toggle7;
      SwitchCompat toggle7 = ViewBindings.findChildViewById(rootView, id);
      if (toggle7 == null) {
        break missingId;
      }

      id = R.id.toggle17;
      SwitchCompat toggle17 = ViewBindings.findChildViewById(rootView, id);
      if (toggle17 == null) {
        break missingId;
      }

      id = R.id.toggle18;
      SwitchCompat toggle18 = ViewBindings.findChildViewById(rootView, id);
      if (toggle18 == null) {
        break missingId;
      }

      // toggle2, toggle3, toggle6, toggle8 and toggle9 follow here as a run. Numbered neighbours
      // are spread over the list, so search by name when editing.
      id = R.id.toggle2;
      SwitchCompat toggle2 = ViewBindings.findChildViewById(rootView, id);
      if (toggle2 == null) {
        break missingId;
      }

      id = R.id.toggle3;
      SwitchCompat toggle3 = ViewBindings.findChildViewById(rootView, id);
      if (toggle3 == null) {
        break missingId;
      }

      id = R.id.toggle6;
      SwitchCompat toggle6 = ViewBindings.findChildViewById(rootView, id);
      if (toggle6 == null) {
        break missingId;
      }

      id = R.id.toggle8;
      SwitchCompat toggle8 = ViewBindings.findChildViewById(rootView, id);
      if (toggle8 == null) {
        break missingId;
      }

      id = R.id.toggle9;
      SwitchCompat toggle9 = ViewBindings.findChildViewById(rootView, id);
      if (toggle9 == null) {
        break missingId;
      }

      // toggle15 sits near the end with toggle20, far from toggle14 and toggle16.
      id = R.id.toggle15;
      SwitchCompat toggle15 = ViewBindings.findChildViewById(rootView, id);
      if (toggle15 == null) {
        break missingId;
      }

      // toggle20 is the last toggle looked up; only label, toolbar and the five buttons follow it.
      id = R.id.toggle20;
      SwitchCompat toggle20 = ViewBindings.findChildViewById(rootView, id);
      if (toggle20 == null) {
        break missingId;
      }

      // label is the only plain TextView in this layout.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The five buttons come in the order third, action, reset, secondary, save, and the
      // constructor repeats that order.
      id = R.id.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // saveButton is checked last, so it is reported missing only when all 28 views before it
      // were found.
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, toggle11, toggle12, toggle13,
          toggle14, toggle16, toggle19, toggle4, toggle5, firstInput, secondInput, toggle10,
          toggle1, toggle7, toggle17, toggle18, toggle2, toggle3, toggle6, toggle8, toggle9,
          toggle15, toggle20, label, toolbar, thirdButton, actionButton, resetButton,
          secondaryButton, saveButton);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
