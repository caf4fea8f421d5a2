/*
 * Wraps the route_item layout the same way ProgressDialogBinding wraps its layout, but bind
 * resolves four child views, the icon, text, separator and image, in that order before building
 * the binding. Lookups stop at the first view not found, and the NullPointerException names only
 * that ID. The root is cast to ConstraintLayout, so any other root type fails with
 * ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout route_item. */
public final class RouteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView routeListItemIcon;

  @NonNull
  public final TextView routeListItemText;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final ImageView imageView;

  private RouteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView routeListItemIcon,
      @NonNull TextView routeListItemText, @NonNull View viewSeparator,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.routeListItemIcon = routeListItemIcon;
    this.routeListItemText = routeListItemText;
    this.viewSeparator = viewSeparator;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached by hand, so the value passed to bind is always the route_item
    // root, never parent.
    View root = inflater.inflate(R.layout.route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds exactly the failing ID; e.g. if
    // the separator is absent the message names viewSeparator and imageView is never looked up.
    missingId: {
      id = R.id.routeListItemIcon;
      ImageView routeListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeListItemIcon == null) {
        break missingId;
      }

      // The field routeListItemText is looked up under R.id.address, not an ID matching its own
      // name, so the XML view must keep the address ID.
      id = R.id.address;
      TextView routeListItemText = ViewBindings.findChildViewById(rootView, id);
      if (routeListItemText == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters; the two ImageView values share a
      // type, so swapping them would still compile.
      return new RouteItemBinding((ConstraintLayout) rootView, routeListItemIcon, routeListItemText,
          viewSeparator, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
