/*
 * Gives typed access to the views of the swipe_card layout, among them a SwipeLayout from
 * com.zerobranch.layout and a CardView. The inflate methods create the tree and hand its root to
 * bind, which requires all ten child views by ID and keeps them together with the root. Callers
 * then reach any of these views through a public final field without further lookups, and a
 * binding exists only once every view was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zerobranch.layout.SwipeLayout;
import ua.com.evrivel.uklondriver.R;

/** Binds layout swipe_card. */
public final class SwipeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVehicleInfo;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivActionImage;

  @NonNull
  public final ImageView selectionIcon;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvFleetName;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSelectedVehicle;

  @NonNull
  public final TextView tvStatus;

  private SwipeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVehicleInfo, @NonNull CardView cvCard, @NonNull FrameLayout frame,
      @NonNull ImageView ivActionImage, @NonNull ImageView selectionIcon,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvFleetName, @NonNull TextView tvRegion,
      @NonNull TextView tvSelectedVehicle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clVehicleInfo = clVehicleInfo;
    this.cvCard = cvCard;
    this.frame = frame;
    this.ivActionImage = ivActionImage;
    this.selectionIcon = selectionIcon;
    this.swipeLayout = swipeLayout;
    this.tvFleetName = tvFleetName;
    this.tvRegion = tvRegion;
    this.tvSelectedVehicle = tvSelectedVehicle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the layout's root as the returned view. With attachToParent true, parent
    // is then required, since addView runs on it.
    View root = inflater.inflate(R.layout.swipe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeCardBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order and each sets id before searching. If swipeLayout is
    // absent, for example, the four text views after it are never searched and the message names
    // swipeLayout's resource.
    missingId: {
      id = R.id.clVehicleInfo;
      // findChildViewById searches rootView's descendants. A view found under an ID but of another
      // class than the local's type throws ClassCastException at the assignment.
      ConstraintLayout clVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVehicleInfo == null) {
        break missingId;
      }

      id = R.id.cvCard;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ivActionImage;
      ImageView ivActionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActionImage == null) {
        break missingId;
      }

      id = R.id.selectionIcon;
      ImageView selectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvFleetName;
      TextView tvFleetName = ViewBindings.findChildViewById(rootView, id);
      if (tvFleetName == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvSelectedVehicle;
      TextView tvSelectedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedVehicle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so calling bind on a view of another class fails
      // with ClassCastException.
      return new SwipeCardBinding((ConstraintLayout) rootView, clVehicleInfo, cvCard, frame,
          ivActionImage, selectionIcon, swipeLayout, tvFleetName, tvRegion, tvSelectedVehicle,
          tvStatus);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
