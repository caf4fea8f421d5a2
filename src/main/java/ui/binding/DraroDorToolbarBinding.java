/*
 * Binds a LinearLayout-rooted layout containing a Toolbar and six TripleModuleCellView cells. bind
 * finds the six cells and then the toolbar by id, in that order, stopping at the first absent one
 * and throwing with its resource name. Only when all seven are found is the root cast and the
 * constructor called.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.ViewIds;

import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class DraroDorToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TripleModuleCellView firstCell;

  @NonNull
  public final TripleModuleCellView secondCell;

  @NonNull
  public final TripleModuleCellView thirdCell;

  @NonNull
  public final TripleModuleCellView fourthCell;

  @NonNull
  public final TripleModuleCellView fifthCell;

  @NonNull
  public final TripleModuleCellView sixthCell;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private DraroDorToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TripleModuleCellView firstCell, @NonNull TripleModuleCellView secondCell,
      @NonNull TripleModuleCellView thirdCell, @NonNull TripleModuleCellView fourthCell,
      @NonNull TripleModuleCellView fifthCell, @NonNull TripleModuleCellView sixthCell,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.fourthCell = fourthCell;
    this.fifthCell = fifthCell;
    this.sixthCell = sixthCell;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraroDorToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: with fifthCell and toolbar both absent, the
      // block breaks at fifthCell with id set to ViewIds.toolbarFifthCell, and toolbar is never
      // searched.
      id = ViewIds.toolbarFirstCell;
      TripleModuleCellView firstCell = ViewBindings.findChildViewById(rootView, id);
      if (firstCell == null) {
        break missingId;
      }

      id = ViewIds.toolbarSecondCell;
      TripleModuleCellView secondCell = ViewBindings.findChildViewById(rootView, id);
      if (secondCell == null) {
        break missingId;
      }

      id = ViewIds.toolbarThirdCell;
      TripleModuleCellView thirdCell = ViewBindings.findChildViewById(rootView, id);
      if (thirdCell == null) {
        break missingId;
      }

      id = ViewIds.toolbarFourthCell;
      TripleModuleCellView fourthCell = ViewBindings.findChildViewById(rootView, id);
      if (fourthCell == null) {
        break missingId;
      }

      id = ViewIds.toolbarFifthCell;
      TripleModuleCellView fifthCell = ViewBindings.findChildViewById(rootView, id);
      if (fifthCell == null) {
        break missingId;
      }

      id = ViewIds.toolbarSixthCell;
      TripleModuleCellView sixthCell = ViewBindings.findChildViewById(rootView, id);
      if (sixthCell == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after all seven lookups have succeeded.
      return new DraroDorToolbarBinding((LinearLayout) rootView, firstCell, secondCell,
          thirdCell, fourthCell, fifthCell, sixthCell, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
