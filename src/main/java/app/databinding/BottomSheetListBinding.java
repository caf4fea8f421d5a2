/*
 * The databinding_bottom_sheet_list layout is inflated unattached and added to the parent only
 * when asked. bind then resolves its header, list and title children by id and stores each as a
 * final field. The first child it cannot find stops the binding with an exception that names that
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;

/** Binds layout databinding_bottom_sheet_list. */
public final class BottomSheetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetHeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private BottomSheetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetHeaderView header, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the next step, so the view returned here is the layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.databinding_bottom_sheet_list, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so a break leaves the missing view's id ready for the
    // message below.
    missingId: {
      id = R.id.header;
      BottomSheetHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be the layout's ConstraintLayout, or the cast throws ClassCastException.
      return new BottomSheetListBinding((ConstraintLayout) rootView, header, recyclerView, title);
    }
    // The full resource name identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
