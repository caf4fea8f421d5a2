/*
 * Inflates or wraps the LayoutIds2.actionButtons layout and exposes its ConstraintLayout root plus
 * seven required child views as public final fields. Both inflate overloads end in bind, the one
 * place the children are looked up, so a caller that already holds an inflated view can call bind
 * directly. bind either returns a binding whose fields are all non-null or throws before
 * constructing anything, so no partly filled binding is ever returned.
 */
package ui.binding;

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

import app.analytics.impl.LayoutIds2;
import app.analytics.impl.ViewIds;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final ImageButton firstImageButton;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActionButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatButton firstButton, @NonNull ImageButton firstImageButton,
      @NonNull InfoView infoView, @NonNull AppCompatButton secondButton,
      @NonNull ImageButton secondImageButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstButton = firstButton;
    this.firstImageButton = firstImageButton;
    this.infoView = infoView;
    this.secondButton = secondButton;
    this.secondImageButton = secondImageButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is left detached and its root layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only for layout parameters, and attaching is
    // done by the addView below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds2.actionButtons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found;
      // with firstButton and titleView both absent, the message names firstButton because it is
      // checked first.
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.firstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.firstImageButton;
      ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, id);
      if (firstImageButton == null) {
        break missingId;
      }

      id = ViewIds.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.secondImageButton;
      ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, id);
      if (secondImageButton == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActionButtonsBinding((ConstraintLayout) rootView, barrier, firstButton,
          firstImageButton, infoView, secondButton, secondImageButton, titleView);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
