/*
 * The item_courier_route layout is inflated unattached, added to the parent only on request, and
 * then bound. bind resolves the route icon and the text view by id and keeps them as final fields.
 * If either view is missing, it throws an exception naming the first absent id.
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

/** Binds layout item_courier_route. */
public final class ItemCourierRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView routeIcon;

  @NonNull
  public final TextView routeListItemText;

  private ItemCourierRouteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView routeIcon,
      @NonNull TextView routeListItemText) {
    this.rootView = rootView;
    this.routeIcon = routeIcon;
    this.routeListItemText = routeListItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourierRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourierRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately so the root returned is the inflated layout itself.
    View root = inflater.inflate(R.layout.item_courier_route, parent, false);
    // A true attachToParent with a null parent is not allowed here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourierRouteBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the missing view's id for the message.
    missingId: {
      id = R.id.routeIcon;
      ImageView routeIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeIcon == null) {
        break missingId;
      }

      id = R.id.routeListItemText;
      TextView routeListItemText = ViewBindings.findChildViewById(rootView, id);
      if (routeListItemText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemCourierRouteBinding((ConstraintLayout) rootView, routeIcon, routeListItemText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
