/*
 * Gives typed access to the views of the payment_details_view layout. The inflate methods build
 * the view tree and hand its root to bind, which finds the three required child views by ID and
 * keeps them with the root. bind can also be called alone on a view that was inflated elsewhere.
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

/** Binds layout payment_details_view. */
public final class PaymentDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPaymentsDetails;

  @NonNull
  public final TextView tvDriverBonus;

  @NonNull
  public final TextView tvPaymentDetails;

  private PaymentDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaymentsDetails, @NonNull TextView tvDriverBonus,
      @NonNull TextView tvPaymentDetails) {
    this.rootView = rootView;
    this.clPaymentsDetails = clPaymentsDetails;
    this.tvDriverBonus = tvDriverBonus;
    this.tvPaymentDetails = tvPaymentDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root and not the
    // parent, and the parent only supplies layout parameters. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. When a view is absent, the break leaves id on that
    // view, so the first absent one in this order is the one reported.
    missingId: {
      id = R.id.clPaymentsDetails;
      ConstraintLayout clPaymentsDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentsDetails == null) {
        break missingId;
      }

      id = R.id.tvDriverBonus;
      TextView tvDriverBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverBonus == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetails;
      TextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, or bind throws ClassCastException.
      return new PaymentDetailsViewBinding((ConstraintLayout) rootView, clPaymentsDetails,
          tvDriverBonus, tvPaymentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
