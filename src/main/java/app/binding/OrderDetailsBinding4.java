/*
 * Gives typed access to a ConstraintLayout-rooted view tree with thirteen children: buttons,
 * layouts, three ImageDescriptionView and two InfoView instances, and three TextViews. inflate
 * builds the tree from one fixed layout resource and passes the root to bind. bind looks up each
 * child by ID in a fixed order and stops at the first one that is missing, throwing with its
 * resource name. Only bind calls the private constructor, so every public field of an instance
 * refers to a view that was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageDescriptionView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class OrderDetailsBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * findChildViewById has a generic return type, and the cast to ImageDescriptionView or InfoView
   * happens when bind assigns its result. So a view of another type under that ID fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageDescriptionView primaryImage;

  @NonNull
  public final ImageDescriptionView secondaryImage;

  @NonNull
  public final ImageDescriptionView tertiaryImage;

  @NonNull
  public final InfoView primaryInfo;

  @NonNull
  public final InfoView secondaryInfo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  private OrderDetailsBinding4(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout infoRow, @NonNull ImageButton closeButton,
      @NonNull FrameLayout frameContainer, @NonNull ImageDescriptionView primaryImage,
      @NonNull ImageDescriptionView secondaryImage, @NonNull ImageDescriptionView tertiaryImage,
      @NonNull InfoView primaryInfo, @NonNull InfoView secondaryInfo, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.infoRow = infoRow;
    this.closeButton = closeButton;
    this.frameContainer = frameContainer;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.primaryInfo = primaryInfo;
    this.secondaryInfo = secondaryInfo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root pick up layout params from parent
    // without being added to it. The addView below does the attaching, and it needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(2131492967, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBinding4 bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break always carries the ID that was just missing.
    // With thirteen checks in this order, a layout that lacks both closeButton and footerText
    // reports only closeButton.
    missingId: {
      id = 2131296453;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296594;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296651;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = 2131296812;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131296850;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131296923;
      ImageDescriptionView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = 2131296924;
      ImageDescriptionView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = 2131296925;
      ImageDescriptionView tertiaryImage = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryImage == null) {
        break missingId;
      }

      id = 2131296951;
      InfoView primaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfo == null) {
        break missingId;
      }

      id = 2131296953;
      InfoView secondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfo == null) {
        break missingId;
      }

      id = 2131297805;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297867;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297890;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root must itself be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new OrderDetailsBinding4((ConstraintLayout) rootView, actionButton, contentLayout,
          infoRow, closeButton, frameContainer, primaryImage, secondaryImage, tertiaryImage,
          primaryInfo, secondaryInfo, titleText, subtitleText, footerText);
    }
    // getResourceName converts the int ID into a package:type/entry name, so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
