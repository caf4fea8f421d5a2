/*
 * Holds eleven views of the info layout (images, texts, a button and a toolbar) under a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which looks up
 * every child by id in a fixed order. The holder is built only when all eleven are found; the
 * first missing one ends binding with a NullPointerException carrying its resource name. Fields
 * are final and public, so callers read the views directly, and these references are the only
 * state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout info. */
public final class InfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatButton infoButton;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topImage;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null.
   */
  private InfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerText,
      @NonNull ImageView headerImage, @NonNull TextView headerText,
      @NonNull AppCompatButton infoButton, @NonNull ImageView leftImage,
      @NonNull TextView messageText, @NonNull TextView primaryText, @NonNull ImageView rightImage,
      @NonNull TextView secondaryText, @NonNull Toolbar toolbar, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.headerImage = headerImage;
    this.headerText = headerText;
    this.infoButton = infoButton;
    this.leftImage = leftImage;
    this.messageText = messageText;
    this.primaryText = primaryText;
    this.rightImage = rightImage;
    this.secondaryText = secondaryText;
    this.toolbar = toolbar;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attach false lets parent supply layout params while attaching is left to addView
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one labeled block so each failure jumps to a single error path; id is
    // reassigned before each lookup and so still names the failed view after the break.
    missingId: {
      id = R.id.footerText;
      // Lookups run alphabetically, footerText first and topImage last; if several views are
      // missing, the earliest in this order is the one reported.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.infoButton;
      // The result is cast to AppCompatButton on assignment, so a view of another class under this
      // id throws ClassCastException rather than breaking to the error path.
      AppCompatButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the AppCompat widget, not the framework class; a framework Toolbar under
      // this id would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InfoBinding((ConstraintLayout) rootView, footerText, headerImage, headerText,
          infoButton, leftImage, messageText, primaryText, rightImage, secondaryText, toolbar,
          topImage);
    }
    // The resource name replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
