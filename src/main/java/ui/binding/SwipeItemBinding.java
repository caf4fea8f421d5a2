/*
 * Binds the LayoutIds2.swipeItem layout, a ConstraintLayout root holding a SwipeLayout, left and
 * right RelativeLayout panels, an icon, title and subtitle text, and two nested sections. For each
 * nested section, bind finds its container view and passes it to SwipeContentBinding.bind or
 * SwipeActionBinding.bind, then stores the resulting binding rather than the raw view, so callers
 * reach those children through itemHeader and actionPanel. A missing view at this level throws
 * NullPointerException naming its id; what the nested bind calls do with an incomplete section is
 * decided by those classes.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.LayoutIds2;
import app.analytics.impl.ViewIds;

import com.zerobranch.layout.SwipeLayout;

public final class SwipeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; its root is the view found under ViewIds.actionPanel.
   */
  @NonNull
  public final SwipeActionBinding actionPanel;

  /**
   * A nested binding whose root is the view found under ViewIds.itemHeader.
   */
  @NonNull
  public final SwipeContentBinding itemHeader;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView titleText;

  private SwipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeActionBinding actionPanel, @NonNull SwipeContentBinding itemHeader,
      @NonNull ImageView icon, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout rightPanel, @NonNull TextView subtitleText,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.itemHeader = itemHeader;
    this.icon = icon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.subtitleText = subtitleText;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is returned detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(LayoutIds2.swipeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.itemHeader;
      // Kept as a plain View because only the nested binding below needs its concrete type.
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // The nested bind runs at once, before icon and the rest are checked, so it runs even when a
      // later lookup here then fails and the whole bind throws.
      SwipeContentBinding binding_itemHeader = SwipeContentBinding.bind(itemHeader);

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.leftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ViewIds.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = ViewIds.actionPanel;
      View actionPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionPanel == null) {
        break missingId;
      }
      // Same pattern as itemHeader: the found view becomes the root of a SwipeActionBinding, and
      // only that binding is stored.
      SwipeActionBinding binding_actionPanel = SwipeActionBinding.bind(actionPanel);

      // titleText and subtitleText use ViewIds.itemTitleText and ViewIds.itemSubtitleText, not the
      // ids InputFormBinding uses for fields of the same names.
      id = ViewIds.itemTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.itemSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments follow constructor order; leftPanel and rightPanel are both RelativeLayout and
      // titleText and subtitleText are both TextView, so a swap there compiles but binds the wrong
      // views.
      return new SwipeItemBinding((ConstraintLayout) rootView, binding_actionPanel,
          binding_itemHeader, icon, leftPanel, rightPanel, subtitleText, swipeLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
