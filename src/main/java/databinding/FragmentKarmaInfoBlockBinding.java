/*
 * Gives typed access to the fragment_karma_info_block layout, a card view and a message text. The
 * inflate overloads end in bind, and FragmentKarmaBinding also calls bind directly on the block's
 * root while binding its own layout. bind requires both views and throws a NullPointerException
 * naming the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_karma_info_block. */
public final class FragmentKarmaInfoBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvVehicleNotSelected;

  @NonNull
  public final TextView messageText;

  private FragmentKarmaInfoBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvVehicleNotSelected, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.cvVehicleNotSelected = cvVehicleNotSelected;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKarmaInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKarmaInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses the parent only for layout params; addView attaches the root when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_karma_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKarmaInfoBlockBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block funnels both failed lookups to one error path, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.cvVehicleNotSelected;
      CardView cvVehicleNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicleNotSelected == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // When the block is used inside fragment_karma, this cast applies to the included root, so
      // that root must be a ConstraintLayout.
      return new FragmentKarmaInfoBlockBinding((ConstraintLayout) rootView, cvVehicleNotSelected,
          messageText);
    }
    // A failure here surfaces through FragmentKarmaBinding.bind too, with a message naming
    // cvVehicleNotSelected or messageText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
