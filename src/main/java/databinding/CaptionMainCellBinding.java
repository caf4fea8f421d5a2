/*
 * Binds caption_main_cell, two TextViews under a ConstraintLayout root. Inflate builds the tree
 * and hands its root to bind. Bind finds tvCaption then tvMain, and throws naming the first one
 * absent.
 */
package databinding;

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

/** Binds layout caption_main_cell. */
public final class CaptionMainCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCaption;

  /**
   * Looked up after tvCaption; if both are missing, only tvCaption is reported.
   */
  @NonNull
  public final TextView tvMain;

  private CaptionMainCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCaption,
      @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionMainCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionMainCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the returned view is the cell's own root; it is added to parent by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.caption_main_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionMainCellBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the lookup that failed. Example: with tvCaption present and tvMain
    // absent, the exception text names tvMain.
    missingId: {
      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      return new CaptionMainCellBinding((ConstraintLayout) rootView, tvCaption, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
