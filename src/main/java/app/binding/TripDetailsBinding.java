/*
 * Holds typed references to every view of a trip details layout rooted in a LinearLayout. These
 * are a nested CardListBinding, fourteen TripleModuleCellView cells, ten row layouts, two
 * RecyclerViews, a toolbar, nine label text views and several single views. inflate builds the
 * layout and passes the new root to bind. bind looks up each child by id in a fixed order, wraps
 * the section view in its own binding, and calls the private constructor only after all lookups
 * succeed. A failed lookup ends in a NullPointerException naming the first missing id, so callers
 * get either a complete binding or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.PaymentDetailsView;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class TripDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is LinearLayout because bind casts the root it receives to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a CardListBinding built from the view with id section, so that view's own
   * children are reached through this object.
   */
  @NonNull
  public final CardListBinding section;

  @NonNull
  public final TripleModuleCellView cell1;

  @NonNull
  public final TripleModuleCellView cell2;

  @NonNull
  public final TripleModuleCellView cell3;

  @NonNull
  public final TripleModuleCellView cell4;

  @NonNull
  public final TripleModuleCellView cell5;

  @NonNull
  public final TripleModuleCellView cell6;

  @NonNull
  public final TripleModuleCellView cell7;

  @NonNull
  public final TripleModuleCellView cell8;

  @NonNull
  public final TripleModuleCellView cell9;

  @NonNull
  public final TripleModuleCellView cell10;

  @NonNull
  public final TripleModuleCellView cell11;

  @NonNull
  public final TripleModuleCellView cell12;

  @NonNull
  public final TripleModuleCellView cell13;

  @NonNull
  public final TripleModuleCellView cell14;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowNine;

  @NonNull
  public final LinearLayout rowTen;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PaymentDetailsView paymentDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; the
   * constructor copies the references without further checks.
   */
  private TripDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardListBinding section,
      @NonNull TripleModuleCellView cell1, @NonNull TripleModuleCellView cell2,
      @NonNull TripleModuleCellView cell3, @NonNull TripleModuleCellView cell4,
      @NonNull TripleModuleCellView cell5, @NonNull TripleModuleCellView cell6,
      @NonNull TripleModuleCellView cell7, @NonNull TripleModuleCellView cell8,
      @NonNull TripleModuleCellView cell9, @NonNull TripleModuleCellView cell10,
      @NonNull TripleModuleCellView cell11, @NonNull TripleModuleCellView cell12,
      @NonNull TripleModuleCellView cell13, @NonNull TripleModuleCellView cell14,
      @NonNull LinearLayout contentLayout, @NonNull InfoView infoView,
      @NonNull FrameLayout overlayContainer, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix, @NonNull LinearLayout rowSeven,
      @NonNull LinearLayout rowEight, @NonNull LinearLayout rowNine, @NonNull LinearLayout rowTen,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView titleView,
      @NonNull PaymentDetailsView paymentDetails, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerFirst, @NonNull RecyclerView recyclerSecond,
      @NonNull Toolbar toolbar, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9) {
    this.rootView = rootView;
    this.section = section;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
    this.cell6 = cell6;
    this.cell7 = cell7;
    this.cell8 = cell8;
    this.cell9 = cell9;
    this.cell10 = cell10;
    this.cell11 = cell11;
    this.cell12 = cell12;
    this.cell13 = cell13;
    this.cell14 = cell14;
    this.contentLayout = contentLayout;
    this.infoView = infoView;
    this.overlayContainer = overlayContainer;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.fragmentContainer = fragmentContainer;
    this.titleView = titleView;
    this.paymentDetails = paymentDetails;
    this.progressBar = progressBar;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent until someone adds it to one.
   */
  @NonNull
  public static TripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static TripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // without adding it. Adding happens below, only when asked, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, not parent, so the lookups cover only the inflated layout's
    // descendants.
    return bind(root);
  }

  /**
   * Looks up children with ViewBindings.findChildViewById, which searches the descendants of
   * rootView but never rootView itself. The fixed order of the blocks below decides which id is
   * reported when several are missing.
   */
  @NonNull
  public static TripDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return; id still holds the
    // failed id for the message after the block.
    missingId: {
      id = R.id.section;
      // Fetched as a plain View because it is wrapped in its own binding rather than stored
      // directly.
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // The nested binding is created as soon as section is found, so whatever
      // CardListBinding.bind does with that view happens before any cell is looked up.
      CardListBinding sectionBinding = CardListBinding.bind(section);

      // Cells 1 to 14 are checked in numeric order. For example, with cell_3 and cell_12 both
      // absent, the message names cell_3 and cell_12 is never looked up.
      id = R.id.cell_1;
      TripleModuleCellView cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }

      id = R.id.cell_2;
      TripleModuleCellView cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = R.id.cell_3;
      TripleModuleCellView cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }

      id = R.id.cell_4;
      TripleModuleCellView cell4 = ViewBindings.findChildViewById(rootView, id);
      if (cell4 == null) {
        break missingId;
      }

      id = R.id.cell_5;
      TripleModuleCellView cell5 = ViewBindings.findChildViewById(rootView, id);
      if (cell5 == null) {
        break missingId;
      }

      id = R.id.cell_6;
      TripleModuleCellView cell6 = ViewBindings.findChildViewById(rootView, id);
      if (cell6 == null) {
        break missingId;
      }

      id = R.id.cell_7;
      TripleModuleCellView cell7 = ViewBindings.findChildViewById(rootView, id);
      if (cell7 == null) {
        break missingId;
      }

      id = R.id.cell_8;
      TripleModuleCellView cell8 = ViewBindings.findChildViewById(rootView, id);
      if (cell8 == null) {
        break missingId;
      }

      id = R.id.cell_9;
      TripleModuleCellView cell9 = ViewBindings.findChildViewById(rootView, id);
      if (cell9 == null) {
        break missingId;
      }

      id = R.id.cell_10;
      TripleModuleCellView cell10 = ViewBindings.findChildViewById(rootView, id);
      if (cell10 == null) {
        break missingId;
      }

      id = R.id.cell_11;
      TripleModuleCellView cell11 = ViewBindings.findChildViewById(rootView, id);
      if (cell11 == null) {
        break missingId;
      }

      id = R.id.cell_12;
      TripleModuleCellView cell12 = ViewBindings.findChildViewById(rootView, id);
      if (cell12 == null) {
        break missingId;
      }

      id = R.id.cell_13;
      TripleModuleCellView cell13 = ViewBindings.findChildViewById(rootView, id);
      if (cell13 == null) {
        break missingId;
      }

      id = R.id.cell_14;
      TripleModuleCellView cell14 = ViewBindings.findChildViewById(rootView, id);
      if (cell14 == null) {
        break missingId;
      }

      // This is the only lookup here whose id comes from another library's R class rather than the
      // app's R. The layout's container must carry that same id for bind to find it.
      id = com.lokalise.sdk.R.id.container;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // Rows are checked from one to ten after the overlay container, so a missing row is reported
      // only if every earlier view was found.
      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.row_five;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.row_six;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.row_seven;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = R.id.row_eight;
      LinearLayout rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }

      id = R.id.row_nine;
      LinearLayout rowNine = ViewBindings.findChildViewById(rootView, id);
      if (rowNine == null) {
        break missingId;
      }

      id = R.id.row_ten;
      LinearLayout rowTen = ViewBindings.findChildViewById(rootView, id);
      if (rowTen == null) {
        break missingId;
      }

      // The fragment container is only located here; bind neither adds nor looks up a fragment in
      // it.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.payment_details;
      PaymentDetailsView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both RecyclerViews are required, and bind attaches no adapter or layout manager to them.
      id = R.id.recycler_first;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.recycler_second;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the AppCompat Toolbar. If the view with this id is of another class, assigning it
      // here throws ClassCastException instead of breaking to the missing-id message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Labels use ids with a tv_label_ prefix and are checked from 1 to 9, the last group of
      // lookups before the binding is built.
      id = R.id.tv_label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_label_5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.tv_label_6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.tv_label_7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.tv_label_8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.tv_label_9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      // Reached only when all 44 lookups succeeded. The cast still throws ClassCastException if
      // rootView is not a LinearLayout, even with every child present.
      return new TripDetailsBinding((LinearLayout) rootView, sectionBinding, cell1, cell2, cell3,
          cell4, cell5, cell6, cell7, cell8, cell9, cell10, cell11, cell12, cell13, cell14,
          contentLayout, infoView, overlayContainer, rowOne, rowTwo, rowThree, rowFour, rowFive,
          rowSix, rowSeven, rowEight, rowNine, rowTen, fragmentContainer, titleView, paymentDetails,
          progressBar, recyclerFirst, recyclerSecond, toolbar, label1, label2, label3, label4,
          label5, label6, label7, label8, label9);
    }
    // getResourceName turns the failing id into its full resource name, so a missing cell_5 is
    // reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
