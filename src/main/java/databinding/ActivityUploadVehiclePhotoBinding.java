/*
 * Exposes the activity_upload_vehicle_photo views to callers: six ImageDescriptionCardView cards,
 * a button, a text label, a nested ConstraintLayout, an InfoView and a toolbar. Either inflate
 * overload produces a tree and passes its root to bind. Bind checks all eleven ids in declaration
 * order and throws on the first one missing; only a full set reaches the private constructor. Both
 * rootView and clContent are ConstraintLayouts, but getRoot returns the outer one, and clContent
 * is a separate descendant.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageDescriptionCardView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout activity_upload_vehicle_photo. */
public final class ActivityUploadVehiclePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSendImages;

  /**
   * All six card fields share one view type. If two card ids were swapped in the layout, binding
   * would still succeed, with each card sitting in the other's field.
   */
  @NonNull
  public final ImageDescriptionCardView cardCarBack;

  @NonNull
  public final ImageDescriptionCardView cardCarFront;

  @NonNull
  public final ImageDescriptionCardView cardCarLeft;

  @NonNull
  public final ImageDescriptionCardView cardCarRight;

  @NonNull
  public final ImageDescriptionCardView cardInteriorBack;

  @NonNull
  public final ImageDescriptionCardView cardInteriorFront;

  @NonNull
  public final TextView tvVehicle;

  /**
   * Found by findChildViewById, which searches rootView's descendants, so this is always an inner
   * layout and never the root itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind after every argument has been checked non-null.
   */
  private ActivityUploadVehiclePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSendImages, @NonNull ImageDescriptionCardView cardCarBack,
      @NonNull ImageDescriptionCardView cardCarFront, @NonNull ImageDescriptionCardView cardCarLeft,
      @NonNull ImageDescriptionCardView cardCarRight,
      @NonNull ImageDescriptionCardView cardInteriorBack,
      @NonNull ImageDescriptionCardView cardInteriorFront, @NonNull TextView tvVehicle,
      @NonNull ConstraintLayout clContent, @NonNull InfoView infoView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSendImages = btnSendImages;
    this.cardCarBack = cardCarBack;
    this.cardCarFront = cardCarFront;
    this.cardCarLeft = cardCarLeft;
    this.cardCarRight = cardCarRight;
    this.cardInteriorBack = cardInteriorBack;
    this.cardInteriorFront = cardInteriorFront;
    this.tvVehicle = tvVehicle;
    this.clContent = clContent;
    this.infoView = infoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent; the root's layout_ attributes are then not
    // applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadVehiclePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so bind receives the layout root; if attachToParent is true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_upload_vehicle_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVehiclePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. With cardCarLeft missing, the break fires holding
    // R.id.cardCarLeft, and cardCarRight through toolbar are skipped even if they are also
    // missing, so fixing one id can expose the next.
    missingId: {
      id = R.id.btnSendImages;
      AppCompatButton btnSendImages = ViewBindings.findChildViewById(rootView, id);
      if (btnSendImages == null) {
        break missingId;
      }

      id = R.id.cardCarBack;
      ImageDescriptionCardView cardCarBack = ViewBindings.findChildViewById(rootView, id);
      if (cardCarBack == null) {
        break missingId;
      }

      id = R.id.cardCarFront;
      ImageDescriptionCardView cardCarFront = ViewBindings.findChildViewById(rootView, id);
      if (cardCarFront == null) {
        break missingId;
      }

      id = R.id.cardCarLeft;
      ImageDescriptionCardView cardCarLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardCarLeft == null) {
        break missingId;
      }

      id = R.id.cardCarRight;
      ImageDescriptionCardView cardCarRight = ViewBindings.findChildViewById(rootView, id);
      if (cardCarRight == null) {
        break missingId;
      }

      id = R.id.cardInteriorBack;
      ImageDescriptionCardView cardInteriorBack = ViewBindings.findChildViewById(rootView, id);
      if (cardInteriorBack == null) {
        break missingId;
      }

      id = R.id.cardInteriorFront;
      ImageDescriptionCardView cardInteriorFront = ViewBindings.findChildViewById(rootView, id);
      if (cardInteriorFront == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after every lookup succeeded; a root of another
      // type fails with ClassCastException instead of the missing-view message.
      return new ActivityUploadVehiclePhotoBinding((ConstraintLayout) rootView, btnSendImages,
          cardCarBack, cardCarFront, cardCarLeft, cardCarRight, cardInteriorBack, cardInteriorFront,
          tvVehicle, clContent, infoView, toolbar);
    }
    // getResourceName turns the failed id into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
