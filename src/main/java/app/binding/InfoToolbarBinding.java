/*
 * Binds the three required children of a ConstraintLayout-rooted layout (an action button, an
 * InfoView and a toolbar) to typed final fields. inflate builds the tree from a fixed layout
 * resource, can add it to a parent, and passes the root to bind. bind checks each id in turn and
 * either builds the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class InfoToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after all three lookups have succeeded.
   */
  private InfoToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull InfoView infoView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.infoView = infoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's own root even when a parent is
    // given. The attach is done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(2131492942, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // Same labeled-block pattern as the other bindings: id always holds the last id tried, so a
    // break leaves the missing one in it.
    missingId: {
      id = 2131296455;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296951;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new InfoToolbarBinding((ConstraintLayout) rootView, actionButton, infoView, toolbar);
    }
    // Turns the failed id into its resource name for the message. An id unknown to these resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
