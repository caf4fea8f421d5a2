/*
 * Binds a scrolling content layout whose root is a NestedScrollView. It gives typed access to two
 * RecyclerViews, a FragmentContainerView, four FrameLayout panels, four caption texts, and several
 * layouts, headings and value rows. Only bind is provided, so the caller inflates the layout and
 * passes the root in. bind looks up each of the eighteen required children in a fixed order and
 * throws naming the first one absent; otherwise it calls the private constructor with every view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageTextValueView;

/**
 * Every field is final and set once in the private constructor, so a binding returned by bind
 * always refers to the same views.
 */
public final class ScrollContentBinding implements ViewBinding {
  /**
   * The root is private and read through getRoot; it is the same view passed to bind, typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView captionFour;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageTextValueView infoValue;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout panelFour;

  @NonNull
  public final FrameLayout panelOne;

  @NonNull
  public final FrameLayout panelThree;

  @NonNull
  public final FrameLayout panelTwo;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ConstraintLayout sideLayout;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ImageTextValueView valueView;

  /**
   * Parameters are ordered differently from the lookups in bind, and several share a type, such as
   * the four captions or the four panels. The call in bind must keep this exact order, or views
   * land in the wrong fields without a compile error.
   */
  private ScrollContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull TextView captionFour,
      @NonNull TextView captionOne, @NonNull TextView captionThree, @NonNull TextView captionTwo,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageTextValueView infoValue, @NonNull TextView label,
      @NonNull RecyclerView listView, @NonNull FrameLayout panelFour, @NonNull FrameLayout panelOne,
      @NonNull FrameLayout panelThree, @NonNull FrameLayout panelTwo,
      @NonNull RecyclerView secondList, @NonNull ConstraintLayout sideLayout,
      @NonNull TextView headingText, @NonNull ImageTextValueView valueView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.captionFour = captionFour;
    this.captionOne = captionOne;
    this.captionThree = captionThree;
    this.captionTwo = captionTwo;
    this.fragmentContainer = fragmentContainer;
    this.headerLayout = headerLayout;
    this.infoValue = infoValue;
    this.label = label;
    this.listView = listView;
    this.panelFour = panelFour;
    this.panelOne = panelOne;
    this.panelThree = panelThree;
    this.panelTwo = panelTwo;
    this.secondList = secondList;
    this.sideLayout = sideLayout;
    this.headingText = headingText;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be this layout's NestedScrollView root. The cast happens only after all eighteen
   * lookups pass, so a missing view is reported before a wrong root type would be.
   */
  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // id names the required view that is looked up, so a missing one can be reported
    int id;
    missingId: {
      // Before each lookup, id is set to the id about to be searched, so when break fires it
      // already names that view. For example, a layout lacking panelThree fails with
      // R.id.panelThree, and panelFour through captionFour are never looked up.
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, R.id.bodyLayout);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.sideLayout;
      ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, R.id.sideLayout);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.infoValue;
      ImageTextValueView infoValue = ViewBindings.findChildViewById(rootView, R.id.infoValue);
      if (infoValue == null) {
        break missingId;
      }

      // Looked up like any other view; this method only stores the container and places no
      // fragment in it.
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView,
          R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, R.id.secondList);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.panelOne;
      FrameLayout panelOne = ViewBindings.findChildViewById(rootView, R.id.panelOne);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.panelTwo;
      FrameLayout panelTwo = ViewBindings.findChildViewById(rootView, R.id.panelTwo);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.panelThree;
      FrameLayout panelThree = ViewBindings.findChildViewById(rootView, R.id.panelThree);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.panelFour;
      FrameLayout panelFour = ViewBindings.findChildViewById(rootView, R.id.panelFour);
      if (panelFour == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, R.id.headingText);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.valueView;
      ImageTextValueView valueView = ViewBindings.findChildViewById(rootView, R.id.valueView);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.captionOne;
      TextView captionOne = ViewBindings.findChildViewById(rootView, R.id.captionOne);
      if (captionOne == null) {
        break missingId;
      }

      id = R.id.captionTwo;
      TextView captionTwo = ViewBindings.findChildViewById(rootView, R.id.captionTwo);
      if (captionTwo == null) {
        break missingId;
      }

      id = R.id.captionThree;
      TextView captionThree = ViewBindings.findChildViewById(rootView, R.id.captionThree);
      if (captionThree == null) {
        break missingId;
      }

      id = R.id.captionFour;
      TextView captionFour = ViewBindings.findChildViewById(rootView, R.id.captionFour);
      if (captionFour == null) {
        break missingId;
      }

      // The argument list follows the constructor's parameter order, which differs from the lookup
      // sequence above.
      return new ScrollContentBinding((NestedScrollView) rootView, bodyLayout, captionFour,
          captionOne, captionThree, captionTwo, fragmentContainer, headerLayout, infoValue, label,
          listView, panelFour, panelOne, panelThree, panelTwo, secondList, sideLayout, headingText,
          valueView);
    }
    // Resolves the failing numeric id to its resource name for the message; no partial binding is
    // returned when this path is taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
