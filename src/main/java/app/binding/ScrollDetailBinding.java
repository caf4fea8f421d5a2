/*
 * Binds a layout whose root is a ScrollView and exposes eleven child views found by id: text
 * labels, images, a close ImageButton, an action button, an input field and an inner
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind resolves every
 * child before it builds the binding, and it throws with the resource name of the first child that
 * is absent. The root is exposed twice, through getRoot and through the scrollView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Same object as root. It comes from the root view, not from a lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final EditText input;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  private ScrollDetailBinding(@NonNull ScrollView root, @NonNull TextView title,
      @NonNull ImageButton closeButton, @NonNull ScrollView scrollView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull AppCompatButton actionButton, @NonNull ImageView icon3,
      @NonNull EditText input, @NonNull ConstraintLayout container, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3) {
    this.root = root;
    this.title = title;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.actionButton = actionButton;
    this.icon3 = icon3;
    this.input = input;
    this.container = container;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, not the parent,
    // because bind needs that root; attaching, if asked for, happens just below.
    View root = inflater.inflate(2131492946, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out with id set to that view's id. For example, if input is
    // absent, the lookups for container and the three labels are skipped and the exception names
    // input's id.
    missingId: {
      id = 2131296390;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296397;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Taken from the root by a cast because the root is the scroll container itself. If the
      // layout root is not a ScrollView, this throws ClassCastException before the remaining
      // lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = 2131296918;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131296990;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131297090;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297092;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131297280;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131297281;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297796;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131297844;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131297977;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // The root is cast again here, so root and scrollView refer to the same object.
      return new ScrollDetailBinding((ScrollView) rootView, title, closeButton, scrollView, icon1,
          icon2, actionButton, icon3, input, container, label1, label2, label3);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    // getResourceName throws Resources.NotFoundException if these resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
