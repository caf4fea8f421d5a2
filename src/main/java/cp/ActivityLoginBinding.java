package cp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout activity_login. */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialCodeText;

  @NonNull
  public final ImageView icShowHidePassword;

  @NonNull
  public final EditText loginEditable;

  @NonNull
  public final EditText passwordEditable;

  @NonNull
  public final ActivityLoginValueBinding value;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialCodeText,
      @NonNull ImageView icShowHidePassword, @NonNull EditText loginEditable,
      @NonNull EditText passwordEditable, @NonNull ActivityLoginValueBinding value) {
    this.rootView = rootView;
    this.dialCodeText = dialCodeText;
    this.icShowHidePassword = icShowHidePassword;
    this.loginEditable = loginEditable;
    this.passwordEditable = passwordEditable;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialCodeText;
      TextView dialCodeText = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeText == null) {
        break missingId;
      }

      id = R.id.icShowHidePassword;
      ImageView icShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (icShowHidePassword == null) {
        break missingId;
      }

      id = R.id.loginEditable;
      EditText loginEditable = ViewBindings.findChildViewById(rootView, id);
      if (loginEditable == null) {
        break missingId;
      }

      id = R.id.passwordEditable;
      EditText passwordEditable = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditable == null) {
        break missingId;
      }

      id = R.id.value;
      View value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      ActivityLoginValueBinding binding_value = ActivityLoginValueBinding.bind(value);

      return new ActivityLoginBinding((ConstraintLayout) rootView, dialCodeText, icShowHidePassword,
          loginEditable, passwordEditable, binding_value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
