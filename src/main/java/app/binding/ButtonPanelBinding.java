/*
 * Holds typed references to seven child views of one panel plus its root, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree with LayoutInflater and
 * pass it to bind. bind looks up each child by resource id in a fixed order and fails on the first
 * one that is absent. All references are final and set once in the private constructor, so a
 * binding stays tied to the exact views it was built from and never points at a later tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lokalise.sdk.R;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class ButtonPanelBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so binding a tree whose root is another type fails with ClassCastException after every child
   * lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final AppCompatButton leftRightBtn;

  @NonNull
  public final ImageButton returnBtn;

  @NonNull
  public final TextView textOrderDescription;

  /**
   * Private, so instances come only from bind; bind has already checked each argument for null
   * before calling it.
   */
  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatButton btnLeft, @NonNull ImageButton closeBtn, @NonNull InfoView infoView,
      @NonNull AppCompatButton leftRightBtn, @NonNull ImageButton returnBtn,
      @NonNull TextView textOrderDescription) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnLeft = btnLeft;
    this.closeBtn = closeBtn;
    this.infoView = infoView;
    this.leftRightBtn = leftRightBtn;
    this.returnBtn = returnBtn;
    this.textOrderDescription = textOrderDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout_ attributes have nothing to build layout params from and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. The parent, if any, is used only to create
    // layout params, and attaching is done by hand below. With true, LayoutInflater would return
    // the parent instead of the inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(2131492932, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly. The root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and id still holds the
    // id that was not found. Reaching the return means all seven views exist. For example, if
    // barrier and btnLeft are found but closeBtn is not, the message names closeBtn's id and the
    // last four lookups never run.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the root's descendants but not the root itself. The result is
      // cast to the type of the variable, so a view of the wrong type under this id throws
      // ClassCastException here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296494;
      AppCompatButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = 2131296812;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = 2131296951;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131297230;
      AppCompatButton leftRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftRightBtn == null) {
        break missingId;
      }

      id = 2131297365;
      ImageButton returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = 2131297542;
      TextView textOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDescription == null) {
        break missingId;
      }

      return new ButtonPanelBinding((ConstraintLayout) rootView, barrier, btnLeft, closeBtn,
          infoView, leftRightBtn, returnBtn, textOrderDescription);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
