package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ShimmerLayout;

/**
 * Binds an AppBarLayout-rooted header holding a ShimmerLayout, a toolbar and text fields. Only
 * bind is offered, so the root must be inflated beforehand.
 */
public final class ShimmerAppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView titleText;

  private ShimmerAppBarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout bodyLayout,
      @NonNull ShimmerLayout shimmerLayout, @NonNull TextView dateText,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView labelText, @NonNull TextView noteText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull Toolbar toolbar,
      @NonNull TextView valueText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bodyLayout = bodyLayout;
    this.shimmerLayout = shimmerLayout;
    this.dateText = dateText;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.toolbar = toolbar;
    this.valueText = valueText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Fourteen lookups run in the order shown. The first missing id is the one reported, and nothing
   * partly bound is ever returned.
   */
  @NonNull
  public static ShimmerAppBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // valueText is read from R.id.subtitleText. This class has no subtitleText field, so the id
      // name and field name differ.
      id = R.id.subtitleText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with titleText last. Eight TextView parameters
      // share one type, so a swap would compile and bind the wrong views. A root that is not an
      // AppBarLayout throws ClassCastException here, after every lookup has succeeded.
      return new ShimmerAppBarBinding((AppBarLayout) rootView, actionButton, bodyLayout,
          shimmerLayout, dateText, footerLayout, headerLayout, labelText, noteText, priceText,
          statusText, timeText, toolbar, valueText, titleText);
    }
    // getResourceName gives the full package:id/name form, so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
