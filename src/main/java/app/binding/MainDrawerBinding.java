/*
 * Binds the views of a drawer screen whose root is a DrawerLayout: map buttons, a driver-state
 * switch, animation views, a navigation view, text and image views, and six included sub-layouts
 * that each get their own binding object. bind is the only entry point; there is no inflate here,
 * so callers inflate the layout themselves and pass its root in. bind runs one lookup per child in
 * a fixed order and stops at the first one that finds nothing, throwing with that view's resource
 * name. If every lookup succeeds, it builds the binding through the private constructor. The
 * object holds plain references and no other state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.lokalise.sdk.R;

import ua.com.evrivel.uklondriver.base.presentation.views.MapButtonView;
import ua.com.evrivel.uklondriver.base.presentation.views.driverswitch.DriverStateSwitch;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Barrier and guideline are ConstraintLayout helper views, but bind still requires them under
   * the root like any visible child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Refers to the same object as rootView, because bind casts the root for both fields instead of
   * looking this one up.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DriverStateSwitch driverStateSwitch;

  @NonNull
  public final MapButtonView mapButtonTop;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  /**
   * Included sub-layouts are exposed as their own binding types rather than raw views; actionRow,
   * footer, header, summary and bottomSheet are handled the same way.
   */
  @NonNull
  public final CardSectionBinding cardSection;

  @NonNull
  public final MapButtonView mapButtonBottom;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Held as a plain View, so bind relies only on the id being present, not on any particular
   * widget class.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LottieAnimationView lottieOverlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ActionRowBinding actionRow;

  @NonNull
  public final LottieProgressBinding footer;

  @NonNull
  public final CardItemBinding2 header;

  @NonNull
  public final ProfileScreenBinding summary;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final MapButtonView mapButtonCenter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MapButtonView mapButtonEnd;

  @NonNull
  public final TripleModuleCellView moduleCell;

  @NonNull
  public final CardTitleBinding bottomSheet;

  private MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull Barrier barrier,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull DriverStateSwitch driverStateSwitch,
      @NonNull MapButtonView mapButtonTop, @NonNull Guideline guideline,
      @NonNull ImageView iconImage, @NonNull CardSectionBinding cardSection,
      @NonNull MapButtonView mapButtonBottom, @NonNull LottieAnimationView lottieAnimation,
      @NonNull FrameLayout frameContainer, @NonNull View dividerView,
      @NonNull LottieAnimationView lottieOverlay, @NonNull TextView titleText,
      @NonNull NavigationView navigationView, @NonNull ActionRowBinding actionRow,
      @NonNull LottieProgressBinding footer, @NonNull CardItemBinding2 header,
      @NonNull ProfileScreenBinding summary, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView subtitleText, @NonNull ImageView avatarImage, @NonNull TextView balanceText,
      @NonNull MapButtonView mapButtonCenter, @NonNull Toolbar toolbar,
      @NonNull FrameLayout bottomFrame, @NonNull ImageView logoImage, @NonNull ImageView badgeImage,
      @NonNull MapButtonView mapButtonEnd, @NonNull TripleModuleCellView moduleCell,
      @NonNull CardTitleBinding bottomSheet) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.driverStateSwitch = driverStateSwitch;
    this.mapButtonTop = mapButtonTop;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.cardSection = cardSection;
    this.mapButtonBottom = mapButtonBottom;
    this.lottieAnimation = lottieAnimation;
    this.frameContainer = frameContainer;
    this.dividerView = dividerView;
    this.lottieOverlay = lottieOverlay;
    this.titleText = titleText;
    this.navigationView = navigationView;
    this.actionRow = actionRow;
    this.footer = footer;
    this.header = header;
    this.summary = summary;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.balanceText = balanceText;
    this.mapButtonCenter = mapButtonCenter;
    this.toolbar = toolbar;
    this.bottomFrame = bottomFrame;
    this.logoImage = logoImage;
    this.badgeImage = badgeImage;
    this.mapButtonEnd = mapButtonEnd;
    this.moduleCell = moduleCell;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * The rootView argument must be the inflated root of this layout and must be a DrawerLayout.
   * Every child below is required and none is optional, so a layout variant lacking any one of
   * them cannot be bound.
   */
  @NonNull
  public static MainDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup returns null and the block is left
      // early, the throw below reports exactly that id. The lookup order therefore decides which
      // name appears when several views are missing: with both barrier and toolbar absent, only
      // barrier is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This and several later ids are integer literals rather than named R.id fields; they are
      // looked up in the same way and must match the ids in the inflated layout exactly.
      id = 2131296654;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // No lookup is done for the drawer: the root itself is cast. This line cannot leave the
      // block through a break, but it throws ClassCastException for any other root type before the
      // remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = 2131296763;
      DriverStateSwitch driverStateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (driverStateSwitch == null) {
        break missingId;
      }

      id = 2131296827;
      MapButtonView mapButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonTop == null) {
        break missingId;
      }

      id = 2131296905;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131297086;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297106;
      // Found as a plain View because it is the root of an included layout; the typed binding is
      // built from it in the next step.
      View cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so this method never passes null into it.
      // Any exception thrown inside the nested bind is not caught here and reaches the caller
      // directly, bypassing the missing-id throw below.
      CardSectionBinding binding_cardSection = CardSectionBinding.bind(cardSection);

      id = 2131297108;
      MapButtonView mapButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonBottom == null) {
        break missingId;
      }

      id = 2131297109;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = 2131297113;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297116;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131297213;
      LottieAnimationView lottieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lottieOverlay == null) {
        break missingId;
      }

      id = 2131297217;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297226;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = 2131297316;
      View actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }
      ActionRowBinding binding_actionRow = ActionRowBinding.bind(actionRow);

      id = 2131297318;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // footer, header and summary follow the same find-then-bind sequence, each producing a typed
      // binding for its included layout.
      LottieProgressBinding binding_footer = LottieProgressBinding.bind(footer);

      id = 2131297319;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CardItemBinding2 binding_header = CardItemBinding2.bind(header);

      id = 2131297333;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      ProfileScreenBinding binding_summary = ProfileScreenBinding.bind(summary);

      id = 2131297455;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297456;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297457;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297458;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131297460;
      MapButtonView mapButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonCenter == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297659;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = 2131297662;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131297664;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297671;
      MapButtonView mapButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonEnd == null) {
        break missingId;
      }

      id = 2131297689;
      TripleModuleCellView moduleCell = ViewBindings.findChildViewById(rootView, id);
      if (moduleCell == null) {
        break missingId;
      }

      id = 2131297984;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // This is the last lookup; reaching the next statement means every required view was found.
      CardTitleBinding binding_bottomSheet = CardTitleBinding.bind(bottomSheet);

      // The root is cast again for the rootView field, so rootView and the drawerLayout argument
      // are the same object. Arguments must stay in the constructor's parameter order: neighbours
      // often share a type, such as the four MapButtonView and four ImageView parameters, so a
      // swap would still compile but would bind the wrong views.
      return new MainDrawerBinding((DrawerLayout) rootView, barrier, recyclerView, coordinatorLayout,
          drawerLayout, driverStateSwitch, mapButtonTop, guideline, iconImage, binding_cardSection,
          mapButtonBottom, lottieAnimation, frameContainer, dividerView, lottieOverlay, titleText,
          navigationView, binding_actionRow, binding_footer, binding_header, binding_summary,
          contentLayout, subtitleText, avatarImage, balanceText, mapButtonCenter, toolbar,
          bottomFrame, logoImage, badgeImage, mapButtonEnd, moduleCell, binding_bottomSheet);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName turns it
    // into its package:type/entry name for the message, and the method signals failure with a
    // NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
