/*
 * Binds layout entrance: inflates it or takes an existing root, finds its eight child views and
 * exposes them as public final fields. Both inflate overloads funnel into bind, so the same lookup
 * runs however the view was produced. bind checks the IDs one after another in field order, and a
 * single missing view fails the whole binding with a NullPointerException naming that ID; no
 * partial binding is returned.
 */
package app.binding;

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
import ua.com.evrivel.uklondriver.base.presentation.views.common.EntranceView;

/** Binds layout entrance. */
public final class EntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView tvBuyout;

  @NonNull
  public final TextView tvDoorInfo;

  @NonNull
  public final EntranceView viewEntrance;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  private EntranceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull TextView textFirst, @NonNull TextView textFourth,
      @NonNull TextView tvBuyout, @NonNull TextView tvDoorInfo, @NonNull EntranceView viewEntrance,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.tvBuyout = tvBuyout;
    this.tvDoorInfo = tvDoorInfo;
    this.viewEntrance = viewEntrance;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are generated for the root at inflate time; the
    // caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that inflate returns the inflated layout root, which bind needs to cast,
    // instead of the parent; the parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.entrance, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntranceBinding bind(@NonNull View rootView) {
    // If iconFirst and iconSecond exist but textFirst does not, id still equals R.id.textFirst
    // when the break exits, and the remaining five lookups are skipped.
    int id;
    missingId: {
      id = R.id.iconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.tvBuyout;
      TextView tvBuyout = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyout == null) {
        break missingId;
      }

      id = R.id.tvDoorInfo;
      TextView tvDoorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorInfo == null) {
        break missingId;
      }

      id = R.id.viewEntrance;
      EntranceView viewEntrance = ViewBindings.findChildViewById(rootView, id);
      if (viewEntrance == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EntranceBinding((ConstraintLayout) rootView, iconFirst, iconSecond, textFirst,
          textFourth, tvBuyout, tvDoorInfo, viewEntrance, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
