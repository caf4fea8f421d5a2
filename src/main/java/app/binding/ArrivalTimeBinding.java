package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.views.common.ArrivalTimePanelView;

/**
 * Binding whose root is a CoordinatorLayout, also exposed as arrivalView. Two children,
 * arrivalContent and viewIncrease, are held as their own bindings instead of as views.
 */
public final class ArrivalTimeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView arrivalTitle;

  @NonNull
  public final ConstraintLayout panelContainer;

  @NonNull
  public final ArrivalTimePanelView coordinatesContainer;

  @NonNull
  public final AppCompatButton arrivalButton;

  @NonNull
  public final ArrivalContentBinding arrivalContent;

  @NonNull
  public final CoordinatorLayout arrivalView;

  @NonNull
  public final FrameLayout bottomSheetLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View panelView;

  @NonNull
  public final ShimmerAppBarBinding viewIncrease;

  @NonNull
  public final TextView cancelTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tripTime;

  private ArrivalTimeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView arrivalTitle, @NonNull ConstraintLayout panelContainer,
      @NonNull ArrivalTimePanelView coordinatesContainer, @NonNull AppCompatButton arrivalButton,
      @NonNull ArrivalContentBinding arrivalContent, @NonNull CoordinatorLayout arrivalView,
      @NonNull FrameLayout bottomSheetLayout, @NonNull ProgressBar progressBar,
      @NonNull View panelView, @NonNull ShimmerAppBarBinding viewIncrease,
      @NonNull TextView cancelTime, @NonNull TextView startTime, @NonNull TextView tripTime) {
    this.rootView = rootView;
    this.arrivalTitle = arrivalTitle;
    this.panelContainer = panelContainer;
    this.coordinatesContainer = coordinatesContainer;
    this.arrivalButton = arrivalButton;
    this.arrivalContent = arrivalContent;
    this.arrivalView = arrivalView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.progressBar = progressBar;
    this.panelView = panelView;
    this.viewIncrease = viewIncrease;
    this.cancelTime = cancelTime;
    this.startTime = startTime;
    this.tripTime = tripTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrivalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and addView does the attaching. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(2131492943, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivalTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = 2131296272;
      TextView arrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTitle == null) {
        break missingId;
      }

      id = 2131296273;
      ConstraintLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = 2131296385;
      ArrivalTimePanelView coordinatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesContainer == null) {
        break missingId;
      }

      id = 2131296471;
      AppCompatButton arrivalButton = ViewBindings.findChildViewById(rootView, id);
      if (arrivalButton == null) {
        break missingId;
      }

      id = 2131296671;
      // Looked up as a plain View rather than a typed one, because the field stores
      // ArrivalContentBinding built from this child. The child, not rootView, becomes the root
      // handed to that bind.
      View arrivalContent = ViewBindings.findChildViewById(rootView, id);
      if (arrivalContent == null) {
        break missingId;
      }
      ArrivalContentBinding binding_arrivalContent = ArrivalContentBinding.bind(arrivalContent);

      // Not looked up, because findChildViewById searches only below rootView and this field is
      // the root itself. The cast throws ClassCastException when the root is not a
      // CoordinatorLayout.
      CoordinatorLayout arrivalView = (CoordinatorLayout) rootView;

      id = 2131297323;
      FrameLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = 2131297338;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297473;
      View panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = 2131297661;
      // Handled like arrivalContent: the child view under this id is passed to
      // ShimmerAppBarBinding.bind.
      View viewIncrease = ViewBindings.findChildViewById(rootView, id);
      if (viewIncrease == null) {
        break missingId;
      }
      ShimmerAppBarBinding binding_viewIncrease = ShimmerAppBarBinding.bind(viewIncrease);

      id = 2131297755;
      TextView cancelTime = ViewBindings.findChildViewById(rootView, id);
      if (cancelTime == null) {
        break missingId;
      }

      id = 2131297792;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = 2131297850;
      TextView tripTime = ViewBindings.findChildViewById(rootView, id);
      if (tripTime == null) {
        break missingId;
      }

      // arrivalView is passed twice, as rootView and as the arrivalView field, so getRoot() and
      // arrivalView return the same object.
      return new ArrivalTimeBinding(arrivalView, arrivalTitle, panelContainer,
          coordinatesContainer, arrivalButton, binding_arrivalContent, arrivalView,
          bottomSheetLayout, progressBar, panelView, binding_viewIncrease, cancelTime, startTime,
          tripTime);
    }
    // id still holds the last id attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
