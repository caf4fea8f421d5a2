/*
 * Gives typed access to the views of the fragment_main_drawer layout: three plain View references
 * and fourteen TripleModuleCellView cells. Either inflate overload builds the tree and passes it
 * to bind, which may also receive a tree inflated elsewhere. bind looks up all seventeen ids in a
 * fixed order, leaves at the first one not found, and otherwise passes them to the private
 * constructor. The instance never changes afterwards, and getRoot returns the ConstraintLayout the
 * tree starts with.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

/** Binds layout fragment_main_drawer. */
public final class FragmentMainDrawerBinding implements ViewBinding {
  /**
   * Set from the view bind received, cast to ConstraintLayout; a root of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * profileView, documentsView and targetView are held as plain View, so callers see only base
   * View methods on them.
   */
  @NonNull
  public final View profileView;

  @NonNull
  public final View documentsView;

  @NonNull
  public final View targetView;

  /**
   * This and the following cells are all of the project's TripleModuleCellView type; each id must
   * resolve to that class or a subclass, or bind fails at the matching assignment.
   */
  @NonNull
  public final TripleModuleCellView carCell;

  @NonNull
  public final TripleModuleCellView walletCell;

  @NonNull
  public final TripleModuleCellView karmaCell;

  @NonNull
  public final TripleModuleCellView statisticsCell;

  @NonNull
  public final TripleModuleCellView bonusesCell;

  @NonNull
  public final TripleModuleCellView commissionCell;

  @NonNull
  public final TripleModuleCellView driverUpCell;

  @NonNull
  public final TripleModuleCellView bringFriendCell;

  @NonNull
  public final TripleModuleCellView radioCell;

  @NonNull
  public final TripleModuleCellView newsAndProposalsCell;

  @NonNull
  public final TripleModuleCellView serviceMessagesCell;

  @NonNull
  public final TripleModuleCellView settingsCell;

  @NonNull
  public final TripleModuleCellView aboutServiceCell;

  @NonNull
  public final TripleModuleCellView debugMenuCell;

  /**
   * Reached only from bind, after every lookup succeeded, so each argument is non-null.
   */
  private FragmentMainDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull View profileView,
      @NonNull View documentsView, @NonNull View targetView, @NonNull TripleModuleCellView carCell,
      @NonNull TripleModuleCellView walletCell, @NonNull TripleModuleCellView karmaCell,
      @NonNull TripleModuleCellView statisticsCell, @NonNull TripleModuleCellView bonusesCell,
      @NonNull TripleModuleCellView commissionCell, @NonNull TripleModuleCellView driverUpCell,
      @NonNull TripleModuleCellView bringFriendCell, @NonNull TripleModuleCellView radioCell,
      @NonNull TripleModuleCellView newsAndProposalsCell,
      @NonNull TripleModuleCellView serviceMessagesCell, @NonNull TripleModuleCellView settingsCell,
      @NonNull TripleModuleCellView aboutServiceCell, @NonNull TripleModuleCellView debugMenuCell) {
    this.rootView = rootView;
    this.profileView = profileView;
    this.documentsView = documentsView;
    this.targetView = targetView;
    this.carCell = carCell;
    this.walletCell = walletCell;
    this.karmaCell = karmaCell;
    this.statisticsCell = statisticsCell;
    this.bonusesCell = bonusesCell;
    this.commissionCell = commissionCell;
    this.driverUpCell = driverUpCell;
    this.bringFriendCell = bringFriendCell;
    this.radioCell = radioCell;
    this.newsAndProposalsCell = newsAndProposalsCell;
    this.serviceMessagesCell = serviceMessagesCell;
    this.settingsCell = settingsCell;
    this.aboutServiceCell = aboutServiceCell;
    this.debugMenuCell = debugMenuCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater: with true it would return the parent, not the new
    // root bind expects. The parent still supplies layout params, and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDrawerBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, assigned before each lookup, so the failure path knows which
    // view was missing.
    int id;
    // Any break leaves this block and skips the constructor call; the only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.profileView;
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.documentsView;
      View documentsView = ViewBindings.findChildViewById(rootView, id);
      if (documentsView == null) {
        break missingId;
      }

      id = R.id.targetView;
      View targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.carCell;
      // The generic lookup is cast to the variable's type, so a view with this id of another class
      // throws ClassCastException here rather than failing the null check.
      TripleModuleCellView carCell = ViewBindings.findChildViewById(rootView, id);
      if (carCell == null) {
        break missingId;
      }

      id = R.id.walletCell;
      TripleModuleCellView walletCell = ViewBindings.findChildViewById(rootView, id);
      if (walletCell == null) {
        break missingId;
      }

      id = R.id.karmaCell;
      TripleModuleCellView karmaCell = ViewBindings.findChildViewById(rootView, id);
      if (karmaCell == null) {
        break missingId;
      }

      id = R.id.statisticsCell;
      TripleModuleCellView statisticsCell = ViewBindings.findChildViewById(rootView, id);
      if (statisticsCell == null) {
        break missingId;
      }

      id = R.id.bonusesCell;
      TripleModuleCellView bonusesCell = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCell == null) {
        break missingId;
      }

      id = R.id.commissionCell;
      TripleModuleCellView commissionCell = ViewBindings.findChildViewById(rootView, id);
      if (commissionCell == null) {
        break missingId;
      }

      id = R.id.driverUpCell;
      TripleModuleCellView driverUpCell = ViewBindings.findChildViewById(rootView, id);
      if (driverUpCell == null) {
        break missingId;
      }

      id = R.id.bringFriendCell;
      TripleModuleCellView bringFriendCell = ViewBindings.findChildViewById(rootView, id);
      if (bringFriendCell == null) {
        break missingId;
      }

      id = R.id.radioCell;
      TripleModuleCellView radioCell = ViewBindings.findChildViewById(rootView, id);
      if (radioCell == null) {
        break missingId;
      }

      id = R.id.newsAndProposalsCell;
      TripleModuleCellView newsAndProposalsCell = ViewBindings.findChildViewById(rootView, id);
      if (newsAndProposalsCell == null) {
        break missingId;
      }

      id = R.id.serviceMessagesCell;
      TripleModuleCellView serviceMessagesCell = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessagesCell == null) {
        break missingId;
      }

      id = R.id.settingsCell;
      TripleModuleCellView settingsCell = ViewBindings.findChildViewById(rootView, id);
      if (settingsCell == null) {
        break missingId;
      }

      id = R.id.aboutServiceCell;
      TripleModuleCellView aboutServiceCell = ViewBindings.findChildViewById(rootView, id);
      if (aboutServiceCell == null) {
        break missingId;
      }

      // Like every other lookup this one has no optional branch: a tree lacking this id makes bind
      // throw.
      id = R.id.debugMenuCell;
      TripleModuleCellView debugMenuCell = ViewBindings.findChildViewById(rootView, id);
      if (debugMenuCell == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; since fourteen share one type,
      // swapping two cells would still compile and bind the wrong view to a field.
      return new FragmentMainDrawerBinding((ConstraintLayout) rootView, profileView, documentsView,
          targetView, carCell, walletCell, karmaCell, statisticsCell, bonusesCell, commissionCell,
          driverUpCell, bringFriendCell, radioCell, newsAndProposalsCell, serviceMessagesCell,
          settingsCell, aboutServiceCell, debugMenuCell);
    }
    // getResourceName gives the id's full package:type/name string, which goes into the
    // NullPointerException message; for example a missing radioCell is named by its resource name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
