/*
 * Holds typed references to forty views of a panel layout whose root is a LinearLayoutCompat:
 * containers, a toolbar, a back button, a scroll view, a progress bar, two card views, two
 * parallel left and right groups of an image and four texts, and a set of price and trip text
 * views. Callers either inflate the fixed layout through one of the inflate overloads or pass an
 * existing tree to bind, and both routes end in bind. bind resolves every child by id and only
 * then builds the instance. Every child is required, so a layout lacking any one yields a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageDescriptionCardView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class PanelDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * firstCardInfoView and secondCardInfoView share one type and differ only by the id bind uses
   * for each, so swapping those two ids swaps the fields without any error.
   */
  @NonNull
  public final ImageDescriptionCardView firstCardInfoView;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final InfoView infoView;

  /**
   * The leftCard fields and the rightCard fields form two parallel groups of one ImageView and
   * four TextViews. Each member is resolved by its own id, so neither group depends on the other
   * being laid out the same way.
   */
  @NonNull
  public final ImageView leftCardImage;

  @NonNull
  public final TextView leftCardVuContent;

  @NonNull
  public final TextView leftCardVuDriverCommission;

  @NonNull
  public final TextView leftCardVuTitle;

  @NonNull
  public final TextView leftCardVuTotal;

  /**
   * A Guideline is looked up and held like any other child, so removing it from the layout makes
   * bind fail even though it is only a layout helper.
   */
  @NonNull
  public final Guideline lineGuideVertical;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightCardImage;

  @NonNull
  public final TextView rightCardVuContent;

  @NonNull
  public final TextView rightCardVuDriverCommission;

  @NonNull
  public final TextView rightCardVuTitle;

  @NonNull
  public final TextView rightCardVuTotal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageDescriptionCardView secondCardInfoView;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvAdditionalCost;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriverCoefficient;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFareExtra;

  @NonNull
  public final TextView tvPriceCoefficient;

  /**
   * The tvPriceDeparture and tvPriceWaypoints fields are all plain TextViews. A mix-up of their
   * ids or constructor positions still compiles and simply binds the wrong text.
   */
  @NonNull
  public final TextView tvPriceDepartureAdditionalCost;

  @NonNull
  public final TextView tvPriceDepartureBaseFare;

  @NonNull
  public final TextView tvPriceDepartureChosenTariff;

  @NonNull
  public final TextView tvPriceDepartureFreeWaiting;

  @NonNull
  public final TextView tvPriceDepartureRideRate;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvPriceWaypointsDistance;

  @NonNull
  public final TextView tvPriceWaypointsDuration;

  @NonNull
  public final TextView tvPriceWaypointsRate;

  @NonNull
  public final TextView tvPriceWaypointsTotal;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTotalDistance;

  /**
   * Parameters follow the alphabetical order of the field names, not the order in which bind looks
   * views up. Since most are TextView, an argument in the wrong slot still compiles, so the call
   * at the end of bind must be kept in step with this list.
   */
  private PanelDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull AppCompatImageButton buttonBack,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageDescriptionCardView firstCardInfoView,
      @NonNull ImageView imageRefresh,
      @NonNull InfoView infoView,
      @NonNull ImageView leftCardImage, @NonNull TextView leftCardVuContent,
      @NonNull TextView leftCardVuDriverCommission, @NonNull TextView leftCardVuTitle,
      @NonNull TextView leftCardVuTotal, @NonNull Guideline lineGuideVertical,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView rightCardImage, @NonNull TextView rightCardVuContent,
      @NonNull TextView rightCardVuDriverCommission, @NonNull TextView rightCardVuTitle,
      @NonNull TextView rightCardVuTotal, @NonNull ScrollView scrollView,
      @NonNull ImageDescriptionCardView secondCardInfoView, @NonNull Toolbar toolbarView,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvAdditionalCost,
      @NonNull TextView tvDistance, @NonNull TextView tvDriverCoefficient,
      @NonNull TextView tvDuration, @NonNull TextView tvFareExtra,
      @NonNull TextView tvPriceCoefficient,
      @NonNull TextView tvPriceDepartureAdditionalCost,
      @NonNull TextView tvPriceDepartureBaseFare,
      @NonNull TextView tvPriceDepartureChosenTariff,
      @NonNull TextView tvPriceDepartureFreeWaiting,
      @NonNull TextView tvPriceDepartureRideRate, @NonNull TextView tvPriceTotal,
      @NonNull TextView tvPriceWaypointsDistance, @NonNull TextView tvPriceWaypointsDuration,
      @NonNull TextView tvPriceWaypointsRate, @NonNull TextView tvPriceWaypointsTotal,
      @NonNull TextView tvTariff,
      @NonNull TextView tvTotalDistance) {
    // Plain assignment with no checks; the constructor relies on bind having rejected every null.
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buttonBack = buttonBack;
    this.contentLayout = contentLayout;
    this.firstCardInfoView = firstCardInfoView;
    this.imageRefresh = imageRefresh;
    this.infoView = infoView;
    this.leftCardImage = leftCardImage;
    this.leftCardVuContent = leftCardVuContent;
    this.leftCardVuDriverCommission = leftCardVuDriverCommission;
    this.leftCardVuTitle = leftCardVuTitle;
    this.leftCardVuTotal = leftCardVuTotal;
    this.lineGuideVertical = lineGuideVertical;
    this.progressBar = progressBar;
    this.rightCardImage = rightCardImage;
    this.rightCardVuContent = rightCardVuContent;
    this.rightCardVuDriverCommission = rightCardVuDriverCommission;
    this.rightCardVuTitle = rightCardVuTitle;
    this.rightCardVuTotal = rightCardVuTotal;
    this.scrollView = scrollView;
    this.secondCardInfoView = secondCardInfoView;
    this.toolbarView = toolbarView;
    this.topContainer = topContainer;
    this.tvAdditionalCost = tvAdditionalCost;
    this.tvDistance = tvDistance;
    this.tvDriverCoefficient = tvDriverCoefficient;
    this.tvDuration = tvDuration;
    this.tvFareExtra = tvFareExtra;
    this.tvPriceCoefficient = tvPriceCoefficient;
    this.tvPriceDepartureAdditionalCost = tvPriceDepartureAdditionalCost;
    this.tvPriceDepartureBaseFare = tvPriceDepartureBaseFare;
    this.tvPriceDepartureChosenTariff = tvPriceDepartureChosenTariff;
    this.tvPriceDepartureFreeWaiting = tvPriceDepartureFreeWaiting;
    this.tvPriceDepartureRideRate = tvPriceDepartureRideRate;
    this.tvPriceTotal = tvPriceTotal;
    this.tvPriceWaypointsDistance = tvPriceWaypointsDistance;
    this.tvPriceWaypointsDuration = tvPriceWaypointsDuration;
    this.tvPriceWaypointsRate = tvPriceWaypointsRate;
    this.tvPriceWaypointsTotal = tvPriceWaypointsTotal;
    this.tvTariff = tvTariff;
    this.tvTotalDistance = tvTotalDistance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout attributes into LayoutParams,
    // so the returned root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root and not the parent. The
    // parent, when given, only supplies layout parameters, and attaching happens on the next line.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(2131492896, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the fresh root goes through the same checks as an externally
    // supplied tree.
    return bind(root);
  }

  @NonNull
  public static PanelDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break from here lands on the throw below with id holding the failed lookup. For example,
    // if the first three lookups succeed and infoView is absent, id is 2131296951 when the break
    // runs, and that is the resource reported.
    missingId: {
      // The lookups run in the order listed and stop at the first null. When several views are
      // absent, only the earliest in this sequence is reported, and fixing it and running again
      // may expose the next.
      id = 2131296586;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and its result is an unchecked generic. A view of another class under this id
      // therefore throws ClassCastException on assignment rather than taking the null path.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131296595;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Without this Guideline in the layout, bind stops here even if every visible view is
      // present.
      id = 2131296882;
      Guideline lineGuideVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineGuideVertical == null) {
        break missingId;
      }

      id = 2131296951;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131296980;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      // The two card views need distinct ids; pointing both lookups at the same id would fill both
      // fields with one view.
      id = 2131296992;
      ImageDescriptionCardView firstCardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardInfoView == null) {
        break missingId;
      }

      id = 2131296993;
      ImageDescriptionCardView secondCardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardInfoView == null) {
        break missingId;
      }

      id = 2131297006;
      ImageView leftCardImage = ViewBindings.findChildViewById(rootView, id);
      if (leftCardImage == null) {
        break missingId;
      }

      id = 2131297020;
      ImageView rightCardImage = ViewBindings.findChildViewById(rootView, id);
      if (rightCardImage == null) {
        break missingId;
      }

      // progressBar and the views after it are as mandatory as the containers; the binding has no
      // optional members.
      id = 2131297338;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297357;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = 2131297551;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297651;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The left group's four texts are resolved first, then the right group's. A layout that
      // defines only one side fails at the first missing id of the other.
      id = 2131297728;
      TextView leftCardVuContent = ViewBindings.findChildViewById(rootView, id);
      if (leftCardVuContent == null) {
        break missingId;
      }

      id = 2131297743;
      TextView leftCardVuDriverCommission = ViewBindings.findChildViewById(rootView, id);
      if (leftCardVuDriverCommission == null) {
        break missingId;
      }

      id = 2131297744;
      TextView leftCardVuTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftCardVuTitle == null) {
        break missingId;
      }

      id = 2131297745;
      TextView leftCardVuTotal = ViewBindings.findChildViewById(rootView, id);
      if (leftCardVuTotal == null) {
        break missingId;
      }

      id = 2131297746;
      TextView rightCardVuContent = ViewBindings.findChildViewById(rootView, id);
      if (rightCardVuContent == null) {
        break missingId;
      }

      id = 2131297751;
      TextView rightCardVuDriverCommission = ViewBindings.findChildViewById(rootView, id);
      if (rightCardVuDriverCommission == null) {
        break missingId;
      }

      id = 2131297752;
      TextView rightCardVuTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightCardVuTitle == null) {
        break missingId;
      }

      id = 2131297762;
      TextView rightCardVuTotal = ViewBindings.findChildViewById(rootView, id);
      if (rightCardVuTotal == null) {
        break missingId;
      }

      // From here on every lookup expects a TextView, so a wrong id that happens to name another
      // TextView is not caught and silently binds that text.
      id = 2131297781;
      TextView tvAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCost == null) {
        break missingId;
      }

      id = 2131297782;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = 2131297783;
      TextView tvDriverCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCoefficient == null) {
        break missingId;
      }

      id = 2131297784;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = 2131297786;
      TextView tvFareExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvFareExtra == null) {
        break missingId;
      }

      id = 2131297787;
      TextView tvPriceCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCoefficient == null) {
        break missingId;
      }

      // The five departure texts are separate required lookups; losing any single one aborts the
      // whole binding.
      id = 2131297831;
      TextView tvPriceDepartureAdditionalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDepartureAdditionalCost == null) {
        break missingId;
      }

      id = 2131297834;
      TextView tvPriceDepartureBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDepartureBaseFare == null) {
        break missingId;
      }

      id = 2131297835;
      TextView tvPriceDepartureChosenTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDepartureChosenTariff == null) {
        break missingId;
      }

      id = 2131297864;
      TextView tvPriceDepartureFreeWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDepartureFreeWaiting == null) {
        break missingId;
      }

      id = 2131297866;
      TextView tvPriceDepartureRideRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDepartureRideRate == null) {
        break missingId;
      }

      id = 2131297898;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      // The waypoint texts come next. Their place in this sequence decides only which absence is
      // reported first, not which field each view lands in; that comes from the variable names in
      // the final call.
      id = 2131297899;
      TextView tvPriceWaypointsDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWaypointsDistance == null) {
        break missingId;
      }

      id = 2131297928;
      TextView tvPriceWaypointsDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWaypointsDuration == null) {
        break missingId;
      }

      id = 2131297929;
      TextView tvPriceWaypointsRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWaypointsRate == null) {
        break missingId;
      }

      // This lookup follows tvPriceWaypointsRate in the sequence. Reordering lookups changes only
      // which missing view gets reported first.
      id = 2131297902;
      TextView tvPriceWaypointsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWaypointsTotal == null) {
        break missingId;
      }

      id = 2131297903;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      id = 2131297904;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The cast throws ClassCastException for a
      // root that is not a LinearLayoutCompat, and the arguments follow the constructor's
      // alphabetical order, not the lookup order above.
      return new PanelDetailsBinding((LinearLayoutCompat) rootView, bottomContainer, buttonBack,
          contentLayout, firstCardInfoView, imageRefresh, infoView,
          leftCardImage, leftCardVuContent,
          leftCardVuDriverCommission, leftCardVuTitle, leftCardVuTotal, lineGuideVertical,
          progressBar, rightCardImage,
          rightCardVuContent, rightCardVuDriverCommission, rightCardVuTitle, rightCardVuTotal,
          scrollView, secondCardInfoView, toolbarView, topContainer, tvAdditionalCost, tvDistance,
          tvDriverCoefficient, tvDuration, tvFareExtra, tvPriceCoefficient,
          tvPriceDepartureAdditionalCost, tvPriceDepartureBaseFare, tvPriceDepartureChosenTariff,
          tvPriceDepartureFreeWaiting, tvPriceDepartureRideRate, tvPriceTotal,
          tvPriceWaypointsDistance, tvPriceWaypointsDuration, tvPriceWaypointsRate,
          tvPriceWaypointsTotal, tvTariff, tvTotalDistance);
    }
    // The only path here is a break, so id always holds one of the values assigned above, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
