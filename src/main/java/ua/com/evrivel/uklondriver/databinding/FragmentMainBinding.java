/*
 * Holds typed references to the views of the fragment_main layout, including twelve nested
 * bindings for included sub-layouts. The inflate overloads inflate the layout and pass its root to
 * bind, which looks up each required view by id in a fixed order. For an included layout, bind
 * finds the included root and binds it at once with its own binding type, keeping that binding
 * instead of the raw view. The first view not found ends the lookups with a NullPointerException
 * naming its id, and the root must be a FrameLayout.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ActionRowBinding;
import com.airbnb.lottie.LottieAnimationView;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.MapButtonView;
import ua.com.evrivel.uklondriver.base.presentation.views.driverswitch.DriverStateSwitch;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

/** Binds layout fragment_main. */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * The root is a FrameLayout; drawerLayout and coordinator below are children found by id, not
   * the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DriverStateSwitch driverStateSwitch;

  /**
   * Holds the binding built for the included view under the etherPanel id, not that view itself;
   * the same holds for drawer, cardSection, vsAbn, plateRestriction, topPanel, footer, summary,
   * bottomSheet, header, bottomBar and actionRow.
   */
  @NonNull
  public final FragmentMainEtherPanelBinding etherPanel;

  @NonNull
  public final FrameLayout plateChainOfOrdersContainer;

  @NonNull
  public final FragmentMainDrawerBinding drawer;

  @NonNull
  public final TripleModuleCellView finishWorkCell;

  @NonNull
  public final FragmentMainCardSectionBinding cardSection;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LottieAnimationView lottieOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentMainVsAbnBinding vsAbn;

  @NonNull
  public final FragmentMainPlateRestrictionBinding plateRestriction;

  @NonNull
  public final FragmentMainTopPanelBinding topPanel;

  @NonNull
  public final FragmentMainFooterBinding footer;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final MapButtonView manualGeoButton;

  @NonNull
  public final FragmentMainSummaryBinding summary;

  @NonNull
  public final FragmentMainBottomSheetBinding bottomSheet;

  @NonNull
  public final RecyclerView commissionProgramsRecyclerView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * sectorQueuePlate is typed as a plain View, as dividerView is, so a view of any type under
   * those ids satisfies the lookup.
   */
  @NonNull
  public final View sectorQueuePlate;

  @NonNull
  public final FragmentMainHeaderBinding header;

  @NonNull
  public final FragmentMainBottomBarBinding bottomBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * The four map buttons share the MapButtonView type and differ only by id, as does
   * manualGeoButton.
   */
  @NonNull
  public final MapButtonView mapButtonEnd;

  @NonNull
  public final MapButtonView mapButtonTop;

  @NonNull
  public final MapButtonView mapButtonCenter;

  @NonNull
  public final MapButtonView mapButtonBottom;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  /**
   * actionRow is bound with ActionRowBinding from the app.binding package, unlike the other nested
   * bindings, which come from this package.
   */
  @NonNull
  public final ActionRowBinding actionRow;

  /**
   * Private, so every instance comes from bind, after each of the 36 views or included layouts was
   * found.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull DriverStateSwitch driverStateSwitch,
      @NonNull FragmentMainEtherPanelBinding etherPanel,
      @NonNull FrameLayout plateChainOfOrdersContainer, @NonNull FragmentMainDrawerBinding drawer,
      @NonNull TripleModuleCellView finishWorkCell,
      @NonNull FragmentMainCardSectionBinding cardSection, @NonNull ImageView badgeImage,
      @NonNull CoordinatorLayout coordinator, @NonNull LottieAnimationView lottieOverlay,
      @NonNull Toolbar toolbar, @NonNull FragmentMainVsAbnBinding vsAbn,
      @NonNull FragmentMainPlateRestrictionBinding plateRestriction,
      @NonNull FragmentMainTopPanelBinding topPanel, @NonNull FragmentMainFooterBinding footer,
      @NonNull LottieAnimationView lottieAnimation, @NonNull MapButtonView manualGeoButton,
      @NonNull FragmentMainSummaryBinding summary,
      @NonNull FragmentMainBottomSheetBinding bottomSheet,
      @NonNull RecyclerView commissionProgramsRecyclerView, @NonNull FrameLayout contentLayout,
      @NonNull TextView balanceText, @NonNull TextView subtitleText, @NonNull ImageView avatarImage,
      @NonNull ImageView logoImage, @NonNull View sectorQueuePlate,
      @NonNull FragmentMainHeaderBinding header, @NonNull FragmentMainBottomBarBinding bottomBar,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView iconImage,
      @NonNull MapButtonView mapButtonEnd, @NonNull MapButtonView mapButtonTop,
      @NonNull MapButtonView mapButtonCenter, @NonNull MapButtonView mapButtonBottom,
      @NonNull View dividerView, @NonNull TextView titleText, @NonNull ActionRowBinding actionRow) {
    this.rootView = rootView;
    this.driverStateSwitch = driverStateSwitch;
    this.etherPanel = etherPanel;
    this.plateChainOfOrdersContainer = plateChainOfOrdersContainer;
    this.drawer = drawer;
    this.finishWorkCell = finishWorkCell;
    this.cardSection = cardSection;
    this.badgeImage = badgeImage;
    this.coordinator = coordinator;
    this.lottieOverlay = lottieOverlay;
    this.toolbar = toolbar;
    this.vsAbn = vsAbn;
    this.plateRestriction = plateRestriction;
    this.topPanel = topPanel;
    this.footer = footer;
    this.lottieAnimation = lottieAnimation;
    this.manualGeoButton = manualGeoButton;
    this.summary = summary;
    this.bottomSheet = bottomSheet;
    this.commissionProgramsRecyclerView = commissionProgramsRecyclerView;
    this.contentLayout = contentLayout;
    this.balanceText = balanceText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.sectorQueuePlate = sectorQueuePlate;
    this.header = header;
    this.bottomBar = bottomBar;
    this.drawerLayout = drawerLayout;
    this.iconImage = iconImage;
    this.mapButtonEnd = mapButtonEnd;
    this.mapButtonTop = mapButtonTop;
    this.mapButtonCenter = mapButtonCenter;
    this.mapButtonBottom = mapButtonBottom;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.actionRow = actionRow;
  }

  /**
   * Returns the FrameLayout root that holds every bound view and included layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, while
    // a given parent still supplies the root's layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view or included
    // layout that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside
    // the block runs only if every lookup succeeds.
    missingId: {
      id = R.id.driverStateSwitch;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // when no view there has the id.
      DriverStateSwitch driverStateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (driverStateSwitch == null) {
        break missingId;
      }

      id = R.id.etherPanel;
      View etherPanel = ViewBindings.findChildViewById(rootView, id);
      if (etherPanel == null) {
        break missingId;
      }
      // The included root is bound right away, before the remaining top-level lookups run, and
      // only the built binding, not the raw view, is passed on.
      FragmentMainEtherPanelBinding binding_etherPanel = FragmentMainEtherPanelBinding.bind(etherPanel);

      id = R.id.plateChainOfOrdersContainer;
      FrameLayout plateChainOfOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateChainOfOrdersContainer == null) {
        break missingId;
      }

      id = R.id.drawer;
      View drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }
      FragmentMainDrawerBinding binding_drawer = FragmentMainDrawerBinding.bind(drawer);

      id = R.id.finishWorkCell;
      TripleModuleCellView finishWorkCell = ViewBindings.findChildViewById(rootView, id);
      if (finishWorkCell == null) {
        break missingId;
      }

      id = R.id.cardSection;
      View cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }
      FragmentMainCardSectionBinding binding_cardSection = FragmentMainCardSectionBinding.bind(cardSection);

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // coordinator is a CoordinatorLayout nested under the FrameLayout root and is found like any
      // other child.
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.lottieOverlay;
      LottieAnimationView lottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lottieOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vsAbn;
      View vsAbn = ViewBindings.findChildViewById(rootView, id);
      if (vsAbn == null) {
        break missingId;
      }
      FragmentMainVsAbnBinding binding_vsAbn = FragmentMainVsAbnBinding.bind(vsAbn);

      id = R.id.plateRestriction;
      View plateRestriction = ViewBindings.findChildViewById(rootView, id);
      if (plateRestriction == null) {
        break missingId;
      }
      FragmentMainPlateRestrictionBinding binding_plateRestriction = FragmentMainPlateRestrictionBinding.bind(plateRestriction);

      id = R.id.topPanel;
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      FragmentMainTopPanelBinding binding_topPanel = FragmentMainTopPanelBinding.bind(topPanel);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FragmentMainFooterBinding binding_footer = FragmentMainFooterBinding.bind(footer);

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.manualGeoButton;
      MapButtonView manualGeoButton = ViewBindings.findChildViewById(rootView, id);
      if (manualGeoButton == null) {
        break missingId;
      }

      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      FragmentMainSummaryBinding binding_summary = FragmentMainSummaryBinding.bind(summary);

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // FragmentMainBottomSheetBinding.bind needs actionButton and optionsButton inside this view
      // and a ConstraintLayout root; if actionButton is missing, the exception comes from that
      // bind and names actionButton, not bottomSheet.
      FragmentMainBottomSheetBinding binding_bottomSheet = FragmentMainBottomSheetBinding.bind(bottomSheet);

      id = R.id.commissionProgramsRecyclerView;
      RecyclerView commissionProgramsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commissionProgramsRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.sectorQueuePlate;
      View sectorQueuePlate = ViewBindings.findChildViewById(rootView, id);
      if (sectorQueuePlate == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FragmentMainHeaderBinding binding_header = FragmentMainHeaderBinding.bind(header);

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // FragmentMainBottomBarBinding.bind needs ordersButton inside this view, so a bottomBar
      // without it throws here, naming ordersButton, even though the bottomBar view itself was
      // found.
      FragmentMainBottomBarBinding binding_bottomBar = FragmentMainBottomBarBinding.bind(bottomBar);

      id = R.id.drawerLayout;
      // drawerLayout is looked up as a descendant like the others; it is not the root, which stays
      // the FrameLayout.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.mapButtonEnd;
      MapButtonView mapButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonEnd == null) {
        break missingId;
      }

      id = R.id.mapButtonTop;
      MapButtonView mapButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonTop == null) {
        break missingId;
      }

      id = R.id.mapButtonCenter;
      MapButtonView mapButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonCenter == null) {
        break missingId;
      }

      id = R.id.mapButtonBottom;
      MapButtonView mapButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonBottom == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionRow;
      View actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }
      // actionRow is the last lookup; reaching the return below means all 36 were found and every
      // included layout was bound.
      ActionRowBinding binding_actionRow = ActionRowBinding.bind(actionRow);

      // The cast requires a FrameLayout root. Arguments must follow the constructor's parameter
      // order exactly: many share a type, so swapping two MapButtonView or two TextView arguments
      // would still compile but store views under the wrong fields.
      return new FragmentMainBinding((FrameLayout) rootView, driverStateSwitch, binding_etherPanel,
          plateChainOfOrdersContainer, binding_drawer, finishWorkCell, binding_cardSection,
          badgeImage, coordinator, lottieOverlay, toolbar, binding_vsAbn, binding_plateRestriction,
          binding_topPanel, binding_footer, lottieAnimation, manualGeoButton, binding_summary,
          binding_bottomSheet, commissionProgramsRecyclerView, contentLayout, balanceText,
          subtitleText, avatarImage, logoImage, sectorQueuePlate, binding_header, binding_bottomBar,
          drawerLayout, iconImage, mapButtonEnd, mapButtonTop, mapButtonCenter, mapButtonBottom,
          dividerView, titleText, binding_actionRow);
    }
    // Example: if every lookup up to lottieAnimation succeeds but summary is missing, id holds
    // R.id.summary and the message ends with summary's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
