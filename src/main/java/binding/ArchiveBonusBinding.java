package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  private ArchiveBonusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusView,
      @NonNull TextView sumView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.sumView = sumView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.archive_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.sumView;
      TextView sumView = ViewBindings.findChildViewById(rootView, id);
      if (sumView == null) {
        break missingId;
      }

      return new ArchiveBonusBinding((ConstraintLayout) rootView, statusView, sumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
