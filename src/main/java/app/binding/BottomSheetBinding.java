/*
 * Wraps an already inflated view tree and pulls four required children out of it by resource id,
 * holding them in final fields for direct access. The static bind method is the only way to get an
 * instance. It looks each child up in turn, and only when all four are found does it cast the root
 * to ConstraintLayout and call the private constructor. If any lookup yields null, it throws a
 * NullPointerException carrying the resource name of that id instead of returning a partial
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetHeaderView bottomSheetHeader;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvLastTripsTitle;

  /**
   * Private, so every instance comes from bind, which passes only non-null views.
   */
  private BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetHeaderView bottomSheetHeader, @NonNull FrameLayout frameLayout,
      @NonNull TextView textView, @NonNull TextView tvLastTripsTitle) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.tvLastTripsTitle = tvLastTripsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if the header and frame layout are found
    // but the third lookup returns null, id is 2131297785 at the break and that name goes into the
    // message.
    missingId: {
      id = 2131296891;
      BottomSheetHeaderView bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = 2131297474;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131297785;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297891;
      TextView tvLastTripsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTripsTitle == null) {
        break missingId;
      }

      // The cast runs only after all four children were found and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BottomSheetBinding((ConstraintLayout) rootView, bottomSheetHeader, frameLayout,
          textView, tvLastTripsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
