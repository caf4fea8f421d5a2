/*
 * Holds the toolbar and action button of activity_delete_account_info under a FrameLayout root.
 * Inflate creates the tree and passes its root to bind. Bind finds the toolbar first, then the
 * button, and constructs the binding only when both exist; otherwise it throws with the missing
 * id's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout activity_delete_account_info. */
public final class ActivityDeleteAccountInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton actionButton;

  private ActivityDeleteAccountInfoBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout root that bind
    // casts to FrameLayout; with true it would be the parent.
    View root = inflater.inflate(R.layout.activity_delete_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // If the toolbar is absent, the break fires with id still R.id.toolbar and actionButton is
    // never searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ActivityDeleteAccountInfoBinding((FrameLayout) rootView, toolbar, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that failed, not its raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
