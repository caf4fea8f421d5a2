/*
 * Binds layout fragment_scan_card, exposing six child views, including a FrameLayout container and
 * a ProgressBar, under a ConstraintLayout root. Both inflate overloads pass the new tree to bind,
 * which looks up the IDs in declaration order. A holder is returned only when all six are found;
 * otherwise the first missing ID is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_scan_card. */
public final class FragmentScanCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardIoErrorText;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvScanCard;

  private FragmentScanCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardIoErrorText, @NonNull TextView labelThree, @NonNull TextView labelTwo,
      @NonNull FrameLayout loadingContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvScanCard) {
    this.rootView = rootView;
    this.cardIoErrorText = cardIoErrorText;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.tvScanCard = tvScanCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done after inflation so that root is the layout's own top view, which bind
    // casts; the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCardBinding bind(@NonNull View rootView) {
    // id is updated before each search, so a break carries the failed ID out; if the three text
    // views are found but loadingContainer is not, the message names loadingContainer and
    // progressBar and tvScanCard are never searched.
    int id;
    missingId: {
      id = R.id.cardIoErrorText;
      TextView cardIoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (cardIoErrorText == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvScanCard;
      TextView tvScanCard = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCard == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentScanCardBinding((ConstraintLayout) rootView, cardIoErrorText, labelThree,
          labelTwo, loadingContainer, progressBar, tvScanCard);
    }
    // Turns the ID left in id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
