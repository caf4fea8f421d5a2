/*
 * Binds layout recycler_panel, finding four child views under a ConstraintLayout root: a button, a
 * plain View, a RecyclerView and a TextView. inflate builds the tree and hands it to bind, which
 * searches the IDs in order and returns the holder only when all are present, throwing for the
 * first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout recycler_panel. */
public final class FragmentSectorsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton deselectAllSectorsButton;

  /**
   * Typed as plain View, so any view class with this ID qualifies; callers need a cast to use
   * subclass methods.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private FragmentSectorsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton deselectAllSectorsButton, @NonNull View emptyView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.deselectAllSectorsButton = deselectAllSectorsButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than the parent; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectorsListBinding bind(@NonNull View rootView) {
    // If deselectAllSectorsButton and emptyView are found but recyclerView is missing, id remains
    // R.id.recyclerView at the break and titleView is never searched.
    int id;
    missingId: {
      id = R.id.deselectAllSectorsButton;
      AppCompatButton deselectAllSectorsButton = ViewBindings.findChildViewById(rootView, id);
      if (deselectAllSectorsButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentSectorsListBinding((ConstraintLayout) rootView, deselectAllSectorsButton,
          emptyView, recyclerView, titleView);
    }
    // The resource name of the failed ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
