/*
 * Gives typed access to the views of the fragment_main_card_section layout, so callers read fields
 * instead of looking views up by id. Either inflate overload builds the view tree and passes it to
 * bind, which can also be called on a tree inflated elsewhere. bind finds all ten required child
 * views, stops at the first absent one, and otherwise hands them to the private constructor, so
 * every final field is set once and non-null.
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

/** Binds layout fragment_main_card_section. */
public final class FragmentMainCardSectionBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts its argument to ConstraintLayout, so a tree with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoTakeFiltersCount;

  @NonNull
  public final View filtersBox;

  @NonNull
  public final TextView etherFiltersCount;

  @NonNull
  public final TextView filtersText;

  @NonNull
  public final View etherBox;

  @NonNull
  public final View autoTakeBox;

  @NonNull
  public final TextView etherOrdersCount;

  @NonNull
  public final TextView etherTitle;

  @NonNull
  public final TextView etherSubtitle;

  @NonNull
  public final View ordersBadge;

  private FragmentMainCardSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoTakeFiltersCount, @NonNull View filtersBox,
      @NonNull TextView etherFiltersCount, @NonNull TextView filtersText, @NonNull View etherBox,
      @NonNull View autoTakeBox, @NonNull TextView etherOrdersCount, @NonNull TextView etherTitle,
      @NonNull TextView etherSubtitle, @NonNull View ordersBadge) {
    this.rootView = rootView;
    this.autoTakeFiltersCount = autoTakeFiltersCount;
    this.filtersBox = filtersBox;
    this.etherFiltersCount = etherFiltersCount;
    this.filtersText = filtersText;
    this.etherBox = etherBox;
    this.autoTakeBox = autoTakeBox;
    this.etherOrdersCount = etherOrdersCount;
    this.etherTitle = etherTitle;
    this.etherSubtitle = etherSubtitle;
    this.ordersBadge = ordersBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lets the inflater build layout params; attachment is done by addView
    // instead, so inflate returns the inflated root that bind needs rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_card_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCardSectionBinding bind(@NonNull View rootView) {
    // Each step sets the id before its lookup, so after a break this holds the id of the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.autoTakeFiltersCount;
      // The result comes back as the variable's type, so a view with this id but another class
      // fails with ClassCastException here instead of reaching the null check. Lookups run in
      // field order, so of several absent views only the first is reported.
      TextView autoTakeFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (autoTakeFiltersCount == null) {
        break missingId;
      }

      id = R.id.filtersBox;
      View filtersBox = ViewBindings.findChildViewById(rootView, id);
      if (filtersBox == null) {
        break missingId;
      }

      id = R.id.etherFiltersCount;
      TextView etherFiltersCount = ViewBindings.findChildViewById(rootView, id);
      if (etherFiltersCount == null) {
        break missingId;
      }

      id = R.id.filtersText;
      TextView filtersText = ViewBindings.findChildViewById(rootView, id);
      if (filtersText == null) {
        break missingId;
      }

      id = R.id.etherBox;
      View etherBox = ViewBindings.findChildViewById(rootView, id);
      if (etherBox == null) {
        break missingId;
      }

      id = R.id.autoTakeBox;
      View autoTakeBox = ViewBindings.findChildViewById(rootView, id);
      if (autoTakeBox == null) {
        break missingId;
      }

      id = R.id.etherOrdersCount;
      TextView etherOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (etherOrdersCount == null) {
        break missingId;
      }

      id = R.id.etherTitle;
      TextView etherTitle = ViewBindings.findChildViewById(rootView, id);
      if (etherTitle == null) {
        break missingId;
      }

      id = R.id.etherSubtitle;
      TextView etherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (etherSubtitle == null) {
        break missingId;
      }

      id = R.id.ordersBadge;
      View ordersBadge = ViewBindings.findChildViewById(rootView, id);
      if (ordersBadge == null) {
        break missingId;
      }

      return new FragmentMainCardSectionBinding((ConstraintLayout) rootView, autoTakeFiltersCount,
          filtersBox, etherFiltersCount, filtersText, etherBox, autoTakeBox, etherOrdersCount,
          etherTitle, etherSubtitle, ordersBadge);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
