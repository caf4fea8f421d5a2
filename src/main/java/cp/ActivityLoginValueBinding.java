package cp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout activity_login_value. */
public final class ActivityLoginValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final AppCompatButton buttonDebugMenu;

  @NonNull
  public final TextView dialCodeText;

  @NonNull
  public final EditText loginEditable;

  @NonNull
  public final EditText passwordEditable;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final ImageView logoImage;

  private ActivityLoginValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView versionText, @NonNull AppCompatButton buttonDebugMenu,
      @NonNull TextView dialCodeText, @NonNull EditText loginEditable,
      @NonNull EditText passwordEditable, @NonNull FrameLayout scrollContainer,
      @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.versionText = versionText;
    this.buttonDebugMenu = buttonDebugMenu;
    this.dialCodeText = dialCodeText;
    this.loginEditable = loginEditable;
    this.passwordEditable = passwordEditable;
    this.scrollContainer = scrollContainer;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.buttonDebugMenu;
      AppCompatButton buttonDebugMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugMenu == null) {
        break missingId;
      }

      id = R.id.dialCodeText;
      TextView dialCodeText = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeText == null) {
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

      id = R.id.scrollContainer;
      FrameLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      return new ActivityLoginValueBinding((ConstraintLayout) rootView, versionText,
          buttonDebugMenu, dialCodeText, loginEditable, passwordEditable, scrollContainer,
          logoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
