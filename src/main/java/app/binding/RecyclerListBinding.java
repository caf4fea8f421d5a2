/*
 * Binds thirteen required children out of an existing view tree whose root must be a
 * ConstraintLayout: two LinearLayouts, an inner ConstraintLayout, four RecyclerViews, a
 * NestedScrollView, an InfoView and four TextViews. bind is the only factory, since the
 * constructor is private. It looks the thirteen views up one by one and builds the binding only if
 * none is null. Otherwise it throws a NullPointerException naming the first id that failed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class RecyclerListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Four RecyclerView fields (mainList, firstList, secondList, thirdList) are told apart only by
   * their ids. The compiler cannot catch a swap between any two of them.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final InfoView infoView;

  /**
   * The label fields are declared alphabetically, so labelFour precedes labelOne. The constructor
   * parameters follow that same alphabetical order.
   */
  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Parameters match the alphabetical field order, while bind finds views in a different order.
   * With four TextViews and four RecyclerViews among them, a misplaced argument compiles and binds
   * the wrong view.
   */
  private RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView firstList,
      @NonNull LinearLayout footerLayout, @NonNull InfoView infoView, @NonNull TextView labelFour,
      @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo,
      @NonNull RecyclerView mainList, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.footerLayout = footerLayout;
    this.infoView = infoView;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.mainList = mainList;
    this.nestedScroll = nestedScroll;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break here skips the return and reaches the throw with id still set to the failed lookup.
    // For example, if topLayout and contentLayout are found but mainList is not, id is 2131296658
    // when the message is built.
    missingId: {
      // topLayout is looked up first although it is declared last, so when it is missing it is
      // reported before any other absent view.
      id = 2131296276;
      // The result of findChildViewById is cast implicitly to LinearLayout here; a view of another
      // class under this id throws ClassCastException instead of breaking out.
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131296589;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296658;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = 2131296951;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131297300;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // firstList, secondList and thirdList are separate lookups, so each list must exist in the
      // layout under its own id.
      id = 2131297404;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131297405;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131297418;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = 2131297443;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The four labels are found in the order One, Two, Three, Four, which differs from both
      // their declaration order and the constructor order.
      id = 2131297703;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131297704;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131297843;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131297876;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // Built only after all thirteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and the arguments must follow the constructor's
      // alphabetical order.
      return new RecyclerListBinding((ConstraintLayout) rootView, contentLayout, firstList,
          footerLayout, infoView, labelFour, labelOne, labelThree, labelTwo, mainList, nestedScroll,
          secondList, thirdList, topLayout);
    }
    // id can only hold one of the values assigned above, because the throw is reached solely
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
