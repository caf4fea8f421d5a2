/*
 * Binds layout fragment_sectors_map, whose ConstraintLayout root contains a button and an
 * ImageView exposed as public fields. inflate passes the new tree to bind, which looks up both IDs
 * in order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_sectors_map. */
public final class FragmentSectorsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton deselectAllSectorsButton;

  @NonNull
  public final ImageView imageView;

  private FragmentSectorsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton deselectAllSectorsButton, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.deselectAllSectorsButton = deselectAllSectorsButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectorsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectorsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below so inflate returns the layout root itself; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_sectors_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectorsMapBinding bind(@NonNull View rootView) {
    // If deselectAllSectorsButton is absent, the first check breaks out with id equal to its ID
    // and imageView is never searched.
    int id;
    missingId: {
      id = R.id.deselectAllSectorsButton;
      AppCompatButton deselectAllSectorsButton = ViewBindings.findChildViewById(rootView, id);
      if (deselectAllSectorsButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after both lookups succeed.
      return new FragmentSectorsMapBinding((ConstraintLayout) rootView, deselectAllSectorsButton,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
