/*
 * Holds typed references to the eight child views of the courier_route_item layout, so callers
 * avoid repeated lookups. inflate builds the view tree from the layout and hands its root to bind.
 * bind finds each required child by ID and constructs the holder only when every one is present.
 * getRoot returns the ConstraintLayout that bind received. If a child is absent, bind throws a
 * NullPointerException naming that ID's resource name.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout courier_route_item. */
public final class CourierRouteItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as ConstraintLayout because bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView routeLine;

  @NonNull
  public final TextView tvBuyout;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public final TextView tvDoorInfo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CourierRouteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView routeLine, @NonNull TextView tvBuyout,
      @NonNull TextView tvPayment, @NonNull View viewSeparator, @NonNull TextView tvAddress,
      @NonNull ImageView markerIcon, @NonNull TextView tvDoorInfo) {
    this.rootView = rootView;
    this.container = container;
    this.routeLine = routeLine;
    this.tvBuyout = tvBuyout;
    this.tvPayment = tvPayment;
    this.viewSeparator = viewSeparator;
    this.tvAddress = tvAddress;
    this.markerIcon = markerIcon;
    this.tvDoorInfo = tvDoorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static CourierRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourierRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching and then adds the root itself when asked; passing parent
    // still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.courier_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierRouteItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the child
    // that was not found.
    int id;
    // Each lookup breaks out of this block on null. The block's only other exit is the return, so
    // the code after it runs only when a view is missing.
    missingId: {
      id = R.id.container;
      // Lookups run in a fixed order, so with several views absent the first one in this order is
      // the one reported.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.routeLine;
      ImageView routeLine = ViewBindings.findChildViewById(rootView, id);
      if (routeLine == null) {
        break missingId;
      }

      id = R.id.tvBuyout;
      TextView tvBuyout = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyout == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.markerIcon;
      ImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      id = R.id.tvDoorInfo;
      TextView tvDoorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new CourierRouteItemBinding((ConstraintLayout) rootView, container, routeLine,
          tvBuyout, tvPayment, viewSeparator, tvAddress, markerIcon, tvDoorInfo);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows a
    // readable name such as one ending in id/tvBuyout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
