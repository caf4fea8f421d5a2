/*
 * Looks up the six child views of the client info row under an already built ConstraintLayout and
 * keeps them as public fields for direct use. There is no inflate method, so callers must pass
 * bind a view they already have. bind searches the IDs in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ShimmerLayout;

/** Binds the included client info row of the current order: distance, rating, orders count, score. */
public final class ClientInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView riderOrdersCountText;

  @NonNull
  public final ShimmerLayout shimmerDistance;

  @NonNull
  public final ShimmerLayout shimmerRiderInfo;

  @NonNull
  public final TextView tvClientRating;

  @NonNull
  public final TextView tvDistanceToClient;

  @NonNull
  public final TextView tvRiderScore;

  private ClientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView riderOrdersCountText, @NonNull ShimmerLayout shimmerDistance,
      @NonNull ShimmerLayout shimmerRiderInfo, @NonNull TextView tvClientRating,
      @NonNull TextView tvDistanceToClient, @NonNull TextView tvRiderScore) {
    this.rootView = rootView;
    this.riderOrdersCountText = riderOrdersCountText;
    this.shimmerDistance = shimmerDistance;
    this.shimmerRiderInfo = shimmerRiderInfo;
    this.tvClientRating = tvClientRating;
    this.tvDistanceToClient = tvDistanceToClient;
    this.tvRiderScore = tvRiderScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientInfoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still holds
    // the ID that failed; for example, if the first three views are found but tvClientRating is
    // absent, the message names tvClientRating and the last two IDs are never searched.
    int id;
    missingId: {
      id = R.id.riderOrdersCountText;
      TextView riderOrdersCountText = ViewBindings.findChildViewById(rootView, id);
      if (riderOrdersCountText == null) {
        break missingId;
      }

      id = R.id.shimmerDistance;
      ShimmerLayout shimmerDistance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDistance == null) {
        break missingId;
      }

      id = R.id.shimmerRiderInfo;
      ShimmerLayout shimmerRiderInfo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRiderInfo == null) {
        break missingId;
      }

      id = R.id.tvClientRating;
      TextView tvClientRating = ViewBindings.findChildViewById(rootView, id);
      if (tvClientRating == null) {
        break missingId;
      }

      id = R.id.tvDistanceToClient;
      TextView tvDistanceToClient = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceToClient == null) {
        break missingId;
      }

      id = R.id.tvRiderScore;
      TextView tvRiderScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderScore == null) {
        break missingId;
      }

      return new ClientInfoBinding((ConstraintLayout) rootView, riderOrdersCountText,
          shimmerDistance, shimmerRiderInfo, tvClientRating, tvDistanceToClient, tvRiderScore);
    }
    // getResourceName gives the full package:type/entry name, so the message is readable; it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
