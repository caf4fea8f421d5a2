/*
 * Binds the views of one layout, whose root is a CoordinatorLayout, to typed fields. Callers
 * either use inflate, which inflates the layout resource and hands its root to bind, or call bind
 * directly on a root they already have. bind looks up every required child by id, wraps two of
 * those children in nested bindings, and builds the object through the private constructor. If a
 * child is missing, bind throws a NullPointerException naming that id's resource. Every field is
 * final, so a binding stays tied to the views found when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.views.common.ArrivalTimePanelView;

/**
 * Binding whose root is a CoordinatorLayout, also exposed as coordinator. Two children,
 * sheetBinding and panelBinding, are held as their own bindings instead of as views.
 */
public final class ArrivalTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores this same object in coordinator as
   * well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ConstraintLayout preOrderContainer;

  @NonNull
  public final ArrivalTimePanelView arrivalTimePanel;

  @NonNull
  public final AppCompatButton acceptOrder;

  /**
   * Holds the binding that OrderDetailsBinding3.bind builds from the child under its id, not the
   * child view itself.
   */
  @NonNull
  public final OrderDetailsBinding3 sheetBinding;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout bottomSheetLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failing.
   */
  @NonNull
  public final View panelView;

  @NonNull
  public final ShimmerAppBarBinding panelBinding;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView tvEta;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ArrivalTimeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionButton, @NonNull ConstraintLayout preOrderContainer,
      @NonNull ArrivalTimePanelView arrivalTimePanel, @NonNull AppCompatButton acceptOrder,
      @NonNull OrderDetailsBinding3 sheetBinding, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout bottomSheetLayout, @NonNull ProgressBar progressBar,
      @NonNull View panelView, @NonNull ShimmerAppBarBinding panelBinding,
      @NonNull TextView tvCountDown, @NonNull TextView captionText, @NonNull TextView tvEta) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.preOrderContainer = preOrderContainer;
    this.arrivalTimePanel = arrivalTimePanel;
    this.acceptOrder = acceptOrder;
    this.sheetBinding = sheetBinding;
    this.coordinator = coordinator;
    this.bottomSheetLayout = bottomSheetLayout;
    this.progressBar = progressBar;
    this.panelView = panelView;
    this.panelBinding = panelBinding;
    this.tvCountDown = tvCountDown;
    this.captionText = captionText;
    this.tvEta = tvEta;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent then only supplies
    // LayoutParams, and the call returns the inflated root. Attaching through the inflater would
    // return the parent instead, and bind needs the layout root.
    View root = inflater.inflate(2131492943, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = 2131296272;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296273;
      ConstraintLayout preOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (preOrderContainer == null) {
        break missingId;
      }

      id = 2131296385;
      ArrivalTimePanelView arrivalTimePanel = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimePanel == null) {
        break missingId;
      }

      id = 2131296471;
      AppCompatButton acceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrder == null) {
        break missingId;
      }

      id = 2131296671;
      // Looked up as a plain View rather than a typed one, because the field stores
      // OrderDetailsBinding3 built from this child. The child, not rootView, becomes the root
      // handed to that bind.
      View sheetBinding = ViewBindings.findChildViewById(rootView, id);
      if (sheetBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, the ids after it are
      // never checked or reported.
      OrderDetailsBinding3 binding_sheetBinding = OrderDetailsBinding3.bind(sheetBinding);

      // Assumes the root handed to bind is a CoordinatorLayout. Any other view type throws
      // ClassCastException here, after the earlier lookups have already passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131297323;
      FrameLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = 2131297338;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297473;
      View panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = 2131297661;
      // Handled like sheetBinding: the child view under this id is passed to
      // ShimmerAppBarBinding.bind.
      View panelBinding = ViewBindings.findChildViewById(rootView, id);
      if (panelBinding == null) {
        break missingId;
      }
      // Built before tvCountDown, captionText and tvEta are checked, so ShimmerAppBarBinding.bind
      // runs even when one of those later children turns out to be missing.
      ShimmerAppBarBinding binding_panelBinding = ShimmerAppBarBinding.bind(panelBinding);

      id = 2131297755;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = 2131297792;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131297850;
      TextView tvEta = ViewBindings.findChildViewById(rootView, id);
      if (tvEta == null) {
        break missingId;
      }

      // coordinator is passed twice, as rootView and as the coordinator field, so getRoot() and
      // coordinator return the same object.
      return new ArrivalTimeBinding(coordinator, actionButton, preOrderContainer,
          arrivalTimePanel, acceptOrder, binding_sheetBinding, coordinator,
          bottomSheetLayout, progressBar, panelView, binding_panelBinding, tvCountDown, captionText,
          tvEta);
    }
    // id still holds the value assigned just before the failed lookup. For example, if acceptOrder
    // is absent, the break leaves id at acceptOrder's id, and getResourceName turns it into that
    // resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
