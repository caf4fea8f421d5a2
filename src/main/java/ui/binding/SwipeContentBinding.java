/*
 * Holds typed references to every view of the swipe_content layout so screen code can reach them
 * without id lookups. A binding comes from inflate, which inflates the layout and may add it to a
 * parent, or from bind on a view already inflated. Both end in the private constructor, which
 * resolves each view through require and stops at the first id not found. DriverLocation and
 * ContactPanel wrap sub-views of the layout, and DriverLocation resolves its own children beneath
 * its root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.CommentView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.IconCaptionView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.PaymentDetailsView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ShimmerLayout;

/**
 * Binds layout swipe_content: the map and the bottom sheet of the current courier order with its
 * status texts, route list, payment details, comment and the contact panel.
 */
public final class SwipeContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so a root of another view type
   * fails there with ClassCastException before any lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull public final View sheet;
  @NonNull public final DriverLocation driverLocation;
  @NonNull public final TextView tvRideStatusDescription;
  @NonNull public final TextView tvPickupTime;
  @NonNull public final TextView tvIdleCountDown;
  @NonNull public final TextView tvDestinationTitle;
  @NonNull public final TextView tvDestination;
  @NonNull public final TextView deliveryNameText;
  @NonNull public final TextView tvHint;
  @NonNull public final RecyclerView list;
  @NonNull public final PaymentDetailsView paymentDetailsView;
  @NonNull public final CommentView viewComment;
  @NonNull public final IconCaptionView iconCaption;
  @NonNull public final View viewAgeVerification;
  @NonNull public final ContactPanel contactPanel;
  @NonNull public final View btnOrderActions;
  @NonNull public final View btnNavigation;

  /** The distance to the first point with its loading shimmer. */
  public static final class DriverLocation {
    @NonNull public final View root;
    @NonNull public final ShimmerLayout icon;
    @NonNull public final TextView tvDistanceToClient;

    DriverLocation(@NonNull View root) {
      this.root = root;
      // Looked up beneath root rather than the whole layout, so icon and tvDistanceToClient must
      // sit inside the driverLocation view.
      this.icon = require(root, R.id.icon);
      this.tvDistanceToClient = require(root, R.id.tvDistanceToClient);
    }
  }

  /** The row that opens the order's contacts. */
  public static final class ContactPanel {
    @NonNull public final View root;

    ContactPanel(@NonNull View root) {
      this.root = root;
    }
  }

  /**
   * Views are resolved in field order and the first missing id throws, so no binding is ever
   * returned with a view unset.
   */
  private SwipeContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    sheet = require(rootView, R.id.sheet);
    driverLocation = new DriverLocation(require(rootView, R.id.driverLocation));
    tvRideStatusDescription = require(rootView, R.id.tvRideStatusDescription);
    tvPickupTime = require(rootView, R.id.tvPickupTime);
    tvIdleCountDown = require(rootView, R.id.tvIdleCountDown);
    tvDestinationTitle = require(rootView, R.id.tvDestinationTitle);
    tvDestination = require(rootView, R.id.tvDestination);
    deliveryNameText = require(rootView, R.id.deliveryNameText);
    tvHint = require(rootView, R.id.tvHint);
    list = require(rootView, R.id.list);
    paymentDetailsView = require(rootView, R.id.paymentDetailsView);
    viewComment = require(rootView, R.id.viewComment);
    iconCaption = require(rootView, R.id.iconCaption);
    viewAgeVerification = require(rootView, R.id.viewAgeVerification);
    contactPanel = new ContactPanel(require(rootView, R.id.contactPanel));
    btnOrderActions = require(rootView, R.id.btnOrderActions);
    btnNavigation = require(rootView, R.id.btnNavigation);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here. parent is passed only so the root gets layout params
    // suited to it; attachToParent true then adds the root below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.swipe_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeContentBinding bind(@NonNull View rootView) {
    // Checked at run time as well, because @NonNull does not stop Java callers from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SwipeContentBinding((FrameLayout) rootView);
  }

  /** The view under id, or the same missing-view error the other bindings raise. */
  @NonNull
  private static <T extends View> T require(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the int id into its full resource name, so the message names the
      // view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
