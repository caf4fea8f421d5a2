/*
 * Holds typed references to the views of the courier_account layout, including a nested binding
 * for the open-license part. inflate inflates the layout and hands its root to bind. bind looks up
 * sixteen child views in a fixed order, wraps the clOpenDriverLicense view in its own binding, and
 * builds this binding only when every lookup succeeds. The first missing id ends the lookup and is
 * reported by resource name in a NullPointerException. All fields are final and assigned once by
 * the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageDescriptionCardView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout courier_account. */
public final class CourierAccountBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ConstraintLayout clDriverLicenseContainer;

  @NonNull
  public final ImageDescriptionCardView imVDriverLicenseBack;

  @NonNull
  public final ImageDescriptionCardView imVDriverLicenseFront;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourierDocument;

  @NonNull
  public final TextView tvDriverLicenseCodeHeader;

  @NonNull
  public final TextView tvDriverLicenseHeader;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvTripSummary;

  @NonNull
  public final AppCompatButton butRemoveAccount;

  /**
   * This field holds the binding of the nested layout rather than a view; its getRoot is the view
   * found under R.id.clOpenDriverLicense.
   */
  @NonNull
  public final CourierAccountOpenLicenseBinding clOpenDriverLicense;

  @NonNull
  public final AppCompatImageButton imBtnRating;

  @NonNull
  public final TextView phoneNumber;

  /**
   * The constructor is private, so instances come only from bind once all sixteen lookups have
   * succeeded.
   */
  private CourierAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
      @NonNull ConstraintLayout clDriverLicenseContainer,
      @NonNull ImageDescriptionCardView imVDriverLicenseBack,
      @NonNull ImageDescriptionCardView imVDriverLicenseFront, @NonNull Toolbar toolbar,
      @NonNull TextView tvCourierDocument, @NonNull TextView tvDriverLicenseCodeHeader,
      @NonNull TextView tvDriverLicenseHeader, @NonNull ScrollView svContent,
      @NonNull InfoView infoView, @NonNull TextView tvFullName, @NonNull TextView tvTripSummary,
      @NonNull AppCompatButton butRemoveAccount,
      @NonNull CourierAccountOpenLicenseBinding clOpenDriverLicense,
      @NonNull AppCompatImageButton imBtnRating, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.clDriverLicenseContainer = clDriverLicenseContainer;
    this.imVDriverLicenseBack = imVDriverLicenseBack;
    this.imVDriverLicenseFront = imVDriverLicenseFront;
    this.toolbar = toolbar;
    this.tvCourierDocument = tvCourierDocument;
    this.tvDriverLicenseCodeHeader = tvDriverLicenseCodeHeader;
    this.tvDriverLicenseHeader = tvDriverLicenseHeader;
    this.svContent = svContent;
    this.infoView = infoView;
    this.tvFullName = tvFullName;
    this.tvTripSummary = tvTripSummary;
    this.butRemoveAccount = butRemoveAccount;
    this.clOpenDriverLicense = clOpenDriverLicense;
    this.imBtnRating = imBtnRating;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourierAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflated root itself is returned and
    // bound, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.courier_account, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and no parent, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourierAccountBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the code after the block can report which id was
    // missing.
    int id;
    // Any break jumps past the return to the throw. If toolbar is missing, for example, id is
    // R.id.toolbar and the eleven views after it are never searched.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // descendant has the id.
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.clDriverLicenseContainer;
      ConstraintLayout clDriverLicenseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDriverLicenseContainer == null) {
        break missingId;
      }

      id = R.id.imVDriverLicenseBack;
      ImageDescriptionCardView imVDriverLicenseBack = ViewBindings.findChildViewById(rootView, id);
      if (imVDriverLicenseBack == null) {
        break missingId;
      }

      id = R.id.imVDriverLicenseFront;
      ImageDescriptionCardView imVDriverLicenseFront = ViewBindings.findChildViewById(rootView, id);
      if (imVDriverLicenseFront == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCourierDocument;
      TextView tvCourierDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierDocument == null) {
        break missingId;
      }

      id = R.id.tvDriverLicenseCodeHeader;
      TextView tvDriverLicenseCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLicenseCodeHeader == null) {
        break missingId;
      }

      id = R.id.tvDriverLicenseHeader;
      TextView tvDriverLicenseHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLicenseHeader == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvTripSummary;
      TextView tvTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTripSummary == null) {
        break missingId;
      }

      id = R.id.butRemoveAccount;
      AppCompatButton butRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (butRemoveAccount == null) {
        break missingId;
      }

      id = R.id.clOpenDriverLicense;
      // Looked up as a plain View because it is only handed on to the nested binding's bind.
      View clOpenDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (clOpenDriverLicense == null) {
        break missingId;
      }
      // The nested bind casts this view to FrameLayout, so a different root type here throws
      // ClassCastException rather than a missing-id error. This happens before imBtnRating and
      // phoneNumber are checked.
      CourierAccountOpenLicenseBinding binding_clOpenDriverLicense = CourierAccountOpenLicenseBinding.bind(clOpenDriverLicense);

      id = R.id.imBtnRating;
      AppCompatImageButton imBtnRating = ViewBindings.findChildViewById(rootView, id);
      if (imBtnRating == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CourierAccountBinding((ConstraintLayout) rootView, avatarView,
          clDriverLicenseContainer, imVDriverLicenseBack, imVDriverLicenseFront, toolbar,
          tvCourierDocument, tvDriverLicenseCodeHeader, tvDriverLicenseHeader, svContent, infoView,
          tvFullName, tvTripSummary, butRemoveAccount, binding_clOpenDriverLicense, imBtnRating,
          phoneNumber);
    }
    // The resource name, of the form package:id/entry, turns the int id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
