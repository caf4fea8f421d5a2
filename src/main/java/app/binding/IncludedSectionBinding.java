/*
 * Ties a FrameLayout root to its tvOrdersLeft and tvTime texts. Unlike the labeled-block style of
 * its neighbours, bind nests its checks: it rejects a null root, then looks up each text and
 * constructs the binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout included_section: its root and the two header texts. */
public final class IncludedSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOrdersLeft;

  @NonNull
  public final TextView tvTime;

  private IncludedSectionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOrdersLeft,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvOrdersLeft = tvOrdersLeft;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedSectionBinding bind(@NonNull View rootView) {
    // Explicit guard, so a null root fails here with the message rootView before any lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id = R.id.tvOrdersLeft;
    TextView tvOrdersLeft = ViewBindings.findChildViewById(rootView, id);
    // If tvOrdersLeft is missing, control skips to the throw with id still R.id.tvOrdersLeft. If
    // only tvTime is missing, id has already moved on to R.id.tvTime.
    if (tvOrdersLeft != null) {
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime != null) {
        return new IncludedSectionBinding((FrameLayout) rootView, tvOrdersLeft, tvTime);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
