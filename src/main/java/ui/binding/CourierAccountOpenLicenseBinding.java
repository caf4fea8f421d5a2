/*
 * Binding for the open-license layout that exposes only its FrameLayout root. inflate creates the
 * layout, and bind wraps the root without any child lookups. CourierAccountBinding reaches it by
 * calling bind on the view it finds under clOpenDriverLicense.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ua.com.evrivel.uklondriver.R;

/** Binds layout courier_account_open_license (its root only). */
public final class CourierAccountOpenLicenseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CourierAccountOpenLicenseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierAccountOpenLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourierAccountOpenLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.courier_account_open_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierAccountOpenLicenseBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, since Java callers can still pass null; the message is
    // simply rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast needs the root to be a FrameLayout; any other type throws ClassCastException.
    return new CourierAccountOpenLicenseBinding((FrameLayout) rootView);
  }
}
