package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout settings. */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat toggle11,
      @NonNull SwitchCompat toggle12, @NonNull SwitchCompat toggle13,
      @NonNull SwitchCompat toggle14, @NonNull SwitchCompat toggle16,
      @NonNull SwitchCompat toggle19, @NonNull SwitchCompat toggle4, @NonNull SwitchCompat toggle5,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull SwitchCompat toggle10,
      @NonNull SwitchCompat toggle1, @NonNull SwitchCompat toggle7, @NonNull SwitchCompat toggle17,
      @NonNull SwitchCompat toggle18) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggle11;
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

      return new SettingsBinding((ConstraintLayout) rootView, toggle11, toggle12, toggle13,
          toggle14, toggle16, toggle19, toggle4, toggle5, firstInput, secondInput, toggle10,
          toggle1, toggle7, toggle17, toggle18);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
