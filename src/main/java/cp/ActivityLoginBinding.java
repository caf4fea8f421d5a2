/*
 * Maps the activity_login layout onto eleven typed view fields: two EditTexts, two ImageViews,
 * four buttons, two TextViews and a ScrollView. Both inflate overloads inflate the layout detached
 * and hand its root to bind. Bind looks up each view by id in a fixed order and builds the binding
 * only when all eleven are found; otherwise it throws, naming the first absent id. The root is
 * cast to ConstraintLayout, so a layout with a different root type fails with ClassCastException.
 */
package cp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout activity_login. */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView dialCodeText;

  /**
   * Both EditText fields are exposed directly; the binding keeps no listeners or state of its own,
   * so reading and watching input is left to the caller.
   */
  @NonNull
  public final EditText loginEditable;

  @NonNull
  public final EditText passwordEditable;

  @NonNull
  public final ImageView icShowHidePassword;

  @NonNull
  public final AppCompatButton buttonPhoneLogin;

  @NonNull
  public final AppCompatButton buttonPasswordLogin;

  @NonNull
  public final AppCompatButton buttonDebugMenu;

  @NonNull
  public final TextView versionText;

  /**
   * Looked up last, after versionText, so if both are missing only versionText appears in the
   * error.
   */
  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Private so that only bind creates instances, which means every field has passed a non-null
   * check before it is stored.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonBack, @NonNull ImageView logoImage,
      @NonNull TextView dialCodeText, @NonNull EditText loginEditable,
      @NonNull EditText passwordEditable, @NonNull ImageView icShowHidePassword,
      @NonNull AppCompatButton buttonPhoneLogin, @NonNull AppCompatButton buttonPasswordLogin,
      @NonNull AppCompatButton buttonDebugMenu, @NonNull TextView versionText,
      @NonNull ScrollView scrollContainer) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.logoImage = logoImage;
    this.dialCodeText = dialCodeText;
    this.loginEditable = loginEditable;
    this.passwordEditable = passwordEditable;
    this.icShowHidePassword = icShowHidePassword;
    this.buttonPhoneLogin = buttonPhoneLogin;
    this.buttonPasswordLogin = buttonPasswordLogin;
    this.buttonDebugMenu = buttonDebugMenu;
    this.versionText = versionText;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here so the returned View is the layout root that bind needs for
    // its ConstraintLayout cast; attaching to parent happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id that failed. Example: if passwordEditable is missing,
    // the message names passwordEditable, and the five lookups after it are skipped.
    missingId: {
      id = R.id.buttonBack;
      AppCompatButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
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

      id = R.id.icShowHidePassword;
      ImageView icShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (icShowHidePassword == null) {
        break missingId;
      }

      id = R.id.buttonPhoneLogin;
      AppCompatButton buttonPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneLogin == null) {
        break missingId;
      }

      id = R.id.buttonPasswordLogin;
      AppCompatButton buttonPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasswordLogin == null) {
        break missingId;
      }

      id = R.id.buttonDebugMenu;
      AppCompatButton buttonDebugMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugMenu == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast comes after the lookups, so a
      // wrong root type with every id present yields ClassCastException, not the missing-view
      // error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttonBack, logoImage,
          dialCodeText, loginEditable, passwordEditable, icShowHidePassword, buttonPhoneLogin,
          buttonPasswordLogin, buttonDebugMenu, versionText, scrollContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException whose message ends in the resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
