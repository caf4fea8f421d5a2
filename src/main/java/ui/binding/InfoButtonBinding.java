/*
 * Binds the LayoutIds2.infoButton layout, a LinearLayout root holding a button, an InfoView and a
 * toolbar. inflate builds the view tree and passes it to bind, which looks up the three children
 * in turn. bind returns a binding only when all three are found; otherwise it throws
 * NullPointerException naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.LayoutIds2;
import app.analytics.impl.ViewIds;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class InfoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final Toolbar toolbar;

  private InfoButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull InfoView infoView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.infoView = infoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view comes back detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout parameters; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds2.infoButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button field is bound to ViewIds.actionButton, the same id FormBinding uses for its
      // action button; field and id names differ, so trace this view by the id.
      id = ViewIds.actionButton;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new InfoButtonBinding((LinearLayout) rootView, button, infoView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
