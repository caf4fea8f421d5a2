/*
 * Ties the views of the activity_fast_login layout to typed fields so callers reach them without
 * repeated lookups. Both inflate methods, as well as callers holding an already inflated tree, end
 * in bind. Bind finds five required child views by id and passes them with the root to the private
 * constructor. It stops at the first view it cannot find and throws, so a returned binding holds
 * all five fields non-null. The root must be a ConstraintLayout, since bind casts it.
 */
package cp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout activity_fast_login. */
public final class ActivityFastLoginBinding implements ViewBinding {
  /**
   * The tree's top view as given to bind; getRoot returns it so the caller can place the whole
   * tree on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonChangeAccount;

  @NonNull
  public final AppCompatButton buttonDebugMenu;

  @NonNull
  public final AppCompatButton buttonLogin;

  @NonNull
  public final TextView loginInfoText;

  @NonNull
  public final TextView versionText;

  private ActivityFastLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonChangeAccount, @NonNull AppCompatButton buttonDebugMenu,
      @NonNull AppCompatButton buttonLogin, @NonNull TextView loginInfoText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.buttonChangeAccount = buttonChangeAccount;
    this.buttonDebugMenu = buttonDebugMenu;
    this.buttonLogin = buttonLogin;
    this.loginInfoText = loginInfoText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to resolve the root element's layout_
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent still supplies
    // layout params but bind receives the layout root rather than the parent; attaching follows by
    // hand. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastLoginBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, and any break leaves the block with it, so the error below names
    // the first missing view. Example: if buttonChangeAccount is found and buttonDebugMenu is not,
    // the message names buttonDebugMenu and the remaining three are never looked up.
    missingId: {
      id = R.id.buttonChangeAccount;
      AppCompatButton buttonChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeAccount == null) {
        break missingId;
      }

      id = R.id.buttonDebugMenu;
      AppCompatButton buttonDebugMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugMenu == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      AppCompatButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.loginInfoText;
      TextView loginInfoText = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoText == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new ActivityFastLoginBinding((ConstraintLayout) rootView, buttonChangeAccount,
          buttonDebugMenu, buttonLogin, loginInfoText, versionText);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
