/*
 * Holds a LinearLayout root and twenty-nine views beneath it: eleven TextViews, four
 * ConstraintLayouts, four LinearLayouts, three ImageViews, three buttons, a scroll container, a
 * refresh layout, a RecyclerView and an InfoView. Screen code reaches each one through a final
 * field. bind is the only way to get an instance. It looks the views up one at a time in ascending
 * order of their ids and stops at the first one missing, throwing with that view's resource name.
 * Otherwise it passes them all to the private constructor, whose parameter order differs from the
 * lookup order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class DetailsScreenBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout. getRoot returns it, and unlike every other field
   * it is private and not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fourth lookup in bind. Like every public field here it is final and non-null once built,
   * because bind throws rather than passing a missing view to the constructor.
   */
  @NonNull
  public final ConstraintLayout badgeCard;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * scrollContainer and refreshLayout are each found on their own by id below the root. bind does
   * not check how the two are nested.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout firstCard;

  /**
   * valueView1 through valueView7 are not looked up in their numbered order. valueView1 and
   * valueView2 are the first two lookups, valueView3 the eleventh, and valueView4 to valueView7
   * among the last nine.
   */
  @NonNull
  public final TextView valueView1;

  @NonNull
  public final TextView valueView2;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView valueView3;

  @NonNull
  public final LinearLayout firstContainer;

  /**
   * firstRow, secondRow and thirdRow are the twelfth, thirteenth and seventeenth lookups, and
   * firstContainer is the seventh.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView valueView4;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout secondCard;

  @NonNull
  public final TextView valueView5;

  @NonNull
  public final TextView valueView6;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ConstraintLayout thirdCard;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView valueView7;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * Its declared type drives the generic lookup in bind, so a view with this id of any other class
   * throws ClassCastException there instead of the missing-view exception.
   */
  @NonNull
  public final InfoView infoView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Only the reference is held; bind sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsList;

  /**
   * primaryButton, secondaryButton and footerButton are the third, sixteenth and nineteenth
   * lookups, and no listeners are attached to them here.
   */
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton footerButton;

  /**
   * Private, so bind is the only way to create an instance. It only stores references, taking them
   * in field-declaration order rather than bind's lookup order, so a new view has to be added to
   * both lists and to the matching argument position.
   */
  private DetailsScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout badgeCard,
      @NonNull ImageView badgeIcon, @NonNull NestedScrollView scrollContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout firstCard,
      @NonNull TextView valueView1, @NonNull TextView valueView2, @NonNull ImageView firstIcon,
      @NonNull TextView firstLabel, @NonNull TextView valueView3,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout firstRow,
      @NonNull TextView valueView4, @NonNull ImageView secondIcon,
      @NonNull ConstraintLayout secondCard, @NonNull TextView valueView5,
      @NonNull TextView valueView6, @NonNull LinearLayout secondRow,
      @NonNull ConstraintLayout thirdCard, @NonNull TextView thirdLabel,
      @NonNull TextView valueView7, @NonNull LinearLayout thirdRow, @NonNull InfoView infoView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull RecyclerView itemsList, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatButton footerButton) {
    this.rootView = rootView;
    this.badgeCard = badgeCard;
    this.badgeIcon = badgeIcon;
    this.scrollContainer = scrollContainer;
    this.refreshLayout = refreshLayout;
    this.firstCard = firstCard;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.valueView3 = valueView3;
    this.firstContainer = firstContainer;
    this.firstRow = firstRow;
    this.valueView4 = valueView4;
    this.secondIcon = secondIcon;
    this.secondCard = secondCard;
    this.valueView5 = valueView5;
    this.valueView6 = valueView6;
    this.secondRow = secondRow;
    this.thirdCard = thirdCard;
    this.thirdLabel = thirdLabel;
    this.valueView7 = valueView7;
    this.thirdRow = thirdRow;
    this.infoView = infoView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.itemsList = itemsList;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block past the return. Suppose the first twenty
    // lookups succeed and valueView4 is absent: id is left at valueView4's id, so the message
    // names that view and the eight lookups after it never run.
    missingId: {
      id = 2131296355;
      // The lookup is generic, so the assignment casts the result to TextView; a view with this id
      // of another class throws ClassCastException here.
      TextView valueView1 = ViewBindings.findChildViewById(rootView, id);
      if (valueView1 == null) {
        break missingId;
      }

      id = 2131296360;
      TextView valueView2 = ViewBindings.findChildViewById(rootView, id);
      if (valueView2 == null) {
        break missingId;
      }

      id = 2131296456;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131296569;
      ConstraintLayout badgeCard = ViewBindings.findChildViewById(rootView, id);
      if (badgeCard == null) {
        break missingId;
      }

      id = 2131296626;
      ConstraintLayout firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131296951;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131296952;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131297021;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131297054;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131297103;
      ConstraintLayout secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131297107;
      TextView valueView3 = ViewBindings.findChildViewById(rootView, id);
      if (valueView3 == null) {
        break missingId;
      }

      id = 2131297303;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131297330;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131297331;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131297332;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = 2131297368;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131297369;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131297443;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = 2131297497;
      AppCompatButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = 2131297556;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297845;
      TextView valueView4 = ViewBindings.findChildViewById(rootView, id);
      if (valueView4 == null) {
        break missingId;
      }

      id = 2131297913;
      TextView valueView5 = ViewBindings.findChildViewById(rootView, id);
      if (valueView5 == null) {
        break missingId;
      }

      id = 2131297915;
      TextView valueView6 = ViewBindings.findChildViewById(rootView, id);
      if (valueView6 == null) {
        break missingId;
      }

      id = 2131297917;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131297919;
      TextView valueView7 = ViewBindings.findChildViewById(rootView, id);
      if (valueView7 == null) {
        break missingId;
      }

      id = 2131297965;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297967;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131297969;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131297970;
      ConstraintLayout thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list, not the lookup order above. Many
      // neighbours share a type, so a swapped pair would still compile and bind the wrong view.
      // The root cast throws ClassCastException if rootView is not a LinearLayout, but only after
      // all twenty-nine lookups succeeded.
      return new DetailsScreenBinding((LinearLayout) rootView, badgeCard, badgeIcon, scrollContainer,
          refreshLayout, firstCard, valueView1, valueView2, firstIcon, firstLabel, valueView3,
          firstContainer, firstRow, valueView4, secondIcon, secondCard, valueView5, valueView6,
          secondRow, thirdCard, thirdLabel, valueView7, thirdRow, infoView, titleView, subtitleView,
          itemsList, primaryButton, secondaryButton, footerButton);
    }
    // getResourceName turns the numeric id back into its resource name, so the
    // NullPointerException names the layout's missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
