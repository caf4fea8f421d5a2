/*
 * Binds a layout whose root is a LinearLayout to thirty-two typed child references, among them
 * containers, text and image views, a RecyclerView, a ProgressBar, a Toolbar and an InfoView.
 * inflate inflates the layout, optionally attaches it to a parent, and passes the root to bind.
 * bind searches the root for each child id in turn. It either builds the binding through the
 * private constructor or throws a NullPointerException carrying the resource name of the first id
 * it could not find. All references are final and set once, so a binding stays tied to the view
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class ToolbarListBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView colorTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView imageTextView;

  @NonNull
  public final InfoView viewInfo;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Declared as plain View, so whatever view class sits under its id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final TextView makeTextView;

  /**
   * bind stores only the reference; it sets no adapter or layout manager, and the list shows no
   * items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView mileageTextView;

  @NonNull
  public final TextView modelTextView;

  /**
   * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final TextView yearTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Parameters follow the order of bind's lookups and of the field declarations. With sixteen
   * TextView parameters, a swapped pair still compiles and silently mixes up views, so any change
   * must keep the three lists in step.
   */
  private ToolbarListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsView, @NonNull ConstraintLayout summaryLayout,
      @NonNull TextView colorTextView, @NonNull TextView dateTextView,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView emptyTextView,
      @NonNull LinearLayout contentView, @NonNull TextView headerTextView,
      @NonNull TextView imageTextView, @NonNull InfoView viewInfo,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull LinearLayout emptyContainer,
      @NonNull LinearLayout progressContainer, @NonNull View dividerView,
      @NonNull LinearLayout listContainer, @NonNull ConstraintLayout footerLayout,
      @NonNull ProgressBar progressBarView, @NonNull TextView makeTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView mileageTextView,
      @NonNull TextView modelTextView, @NonNull Toolbar toolbarView,
      @NonNull TextView nameTextView, @NonNull TextView statusTextView,
      @NonNull TextView textView18, @NonNull TextView totalTextView,
      @NonNull TextView typeTextView, @NonNull TextView yearTextView,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.buttonsView = buttonsView;
    this.summaryLayout = summaryLayout;
    this.colorTextView = colorTextView;
    this.dateTextView = dateTextView;
    this.detailsLayout = detailsLayout;
    this.emptyTextView = emptyTextView;
    this.contentView = contentView;
    this.headerTextView = headerTextView;
    this.imageTextView = imageTextView;
    this.viewInfo = viewInfo;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.emptyContainer = emptyContainer;
    this.progressContainer = progressContainer;
    this.dividerView = dividerView;
    this.listContainer = listContainer;
    this.footerLayout = footerLayout;
    this.progressBarView = progressBarView;
    this.makeTextView = makeTextView;
    this.recyclerView = recyclerView;
    this.mileageTextView = mileageTextView;
    this.modelTextView = modelTextView;
    this.toolbarView = toolbarView;
    this.nameTextView = nameTextView;
    this.statusTextView = statusTextView;
    this.textView18 = textView18;
    this.totalTextView = totalTextView;
    this.typeTextView = typeTextView;
    this.yearTextView = yearTextView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root is returned detached and gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent, while the return value remains the inflated root that bind requires.
    View root = inflater.inflate(2131492898, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a child is missing, the root is already in parent when the
    // exception propagates.
    return bind(root);
  }

  /**
   * Can be called directly with any root that contains these ids; it inflates nothing and only
   * searches the given view's children.
   */
  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = 2131296274;
      // This is the first check, so a root missing this child reports buttonsView's id and no
      // other lookup runs.
      LinearLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = 2131296275;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = 2131296349;
      TextView colorTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView == null) {
        break missingId;
      }

      id = 2131296350;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = 2131296616;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131296655;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // Unlike its neighbours, this id comes from the content constant of an imported R class
      // rather than a numeric literal. The value that constant holds at build time is the one
      // searched for.
      id = R.id.content;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131296689;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = 2131296690;
      TextView imageTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextView == null) {
        break missingId;
      }

      id = 2131296951;
      // The result is cast to InfoView at this assignment. A different view class under this id
      // throws ClassCastException rather than being treated as missing.
      InfoView viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = 2131296964;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131297004;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131297007;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131297079;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = 2131297248;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = 2131297249;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131297253;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131297254;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297337;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = 2131297374;
      TextView makeTextView = ViewBindings.findChildViewById(rootView, id);
      if (makeTextView == null) {
        break missingId;
      }

      id = 2131297409;
      // Found like the other children; a missing RecyclerView stops bind here before any of the
      // text views after it are checked.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297519;
      TextView mileageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mileageTextView == null) {
        break missingId;
      }

      id = 2131297520;
      TextView modelTextView = ViewBindings.findChildViewById(rootView, id);
      if (modelTextView == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = 2131297701;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = 2131297702;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = 2131297827;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = 2131297828;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = 2131297853;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      id = 2131297865;
      TextView yearTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearTextView == null) {
        break missingId;
      }

      id = 2131297908;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = 2131297909;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Every child has been found by this point; the LinearLayout cast is the last check, and it
      // fails with ClassCastException for any other root type.
      return new ToolbarListBinding((LinearLayout) rootView, buttonsView, summaryLayout,
          colorTextView, dateTextView, detailsLayout, emptyTextView, contentView, headerTextView,
          imageTextView, viewInfo, firstImageView, secondImageView, thirdImageView, emptyContainer,
          progressContainer, dividerView, listContainer, footerLayout, progressBarView,
          makeTextView, recyclerView, mileageTextView, modelTextView, toolbarView, nameTextView,
          statusTextView, textView18, totalTextView, typeTextView, yearTextView, titleTextView,
          valueTextView);
    }
    // For example, if both toolbarView and valueTextView are missing, toolbarView's check comes
    // first. The break leaves its id here, so only that resource is named, and valueTextView is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A single NullPointerException is thrown for any missing child; only the concatenated
    // resource name in the message tells which one it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
