/*
 * Gives typed access to the fragment_main_vs_abn layout, whose ConstraintLayout root must contain
 * a TripleModuleCellView help cell and two text views. A caller gets an instance from inflate,
 * which creates the tree and may attach it to a parent, or from bind on an existing tree. bind
 * checks the ids in the order help cell, name text, city text and stops at the first one absent.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

/** Binds layout fragment_main_vs_abn. */
public final class FragmentMainVsAbnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TripleModuleCellView helpCell;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView cityText;

  private FragmentMainVsAbnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripleModuleCellView helpCell, @NonNull TextView nameText,
      @NonNull TextView cityText) {
    this.rootView = rootView;
    this.helpCell = helpCell;
    this.nameText = nameText;
    this.cityText = cityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainVsAbnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainVsAbnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_vs_abn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainVsAbnBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id still holds
    // the id that was being searched, so the message names the first missing view; for example, it
    // names nameText when helpCell exists but nameText does not.
    missingId: {
      id = R.id.helpCell;
      TripleModuleCellView helpCell = ViewBindings.findChildViewById(rootView, id);
      if (helpCell == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FragmentMainVsAbnBinding((ConstraintLayout) rootView, helpCell, nameText,
          cityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
