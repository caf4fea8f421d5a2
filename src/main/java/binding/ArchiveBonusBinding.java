/*
 * Holds typed references to the views of archive_bonus: its ConstraintLayout root, five TextViews
 * and a FrameLayout. Both inflate overloads end in bind. bind looks up the six children by id in a
 * fixed order and throws on the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout archive_bonus. */
public final class ArchiveBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView sumView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView datesView;

  @NonNull
  public final TextView ordersCountView;

  @NonNull
  public final FrameLayout container;

  private ArchiveBonusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusView,
      @NonNull TextView sumView, @NonNull TextView titleView, @NonNull TextView datesView,
      @NonNull TextView ordersCountView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.sumView = sumView;
    this.titleView = titleView;
    this.datesView = datesView;
    this.ordersCountView = ordersCountView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself, which bind needs; true
    // would return the parent instead. The parent still supplies layout parameters, and the root
    // is added by hand.
    View root = inflater.inflate(R.layout.archive_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveBonusBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.statusView;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. A
      // view of another class under this id fails here with ClassCastException instead of taking
      // the missing-id path.
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.sumView;
      TextView sumView = ViewBindings.findChildViewById(rootView, id);
      if (sumView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.datesView;
      TextView datesView = ViewBindings.findChildViewById(rootView, id);
      if (datesView == null) {
        break missingId;
      }

      id = R.id.ordersCountView;
      TextView ordersCountView = ViewBindings.findChildViewById(rootView, id);
      if (ordersCountView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ArchiveBonusBinding((ConstraintLayout) rootView, statusView, sumView, titleView,
          datesView, ordersCountView, container);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
