/*
 * Binds the fragment_sounds_settings layout, exposing a toolbar and nine TripleModuleCellView
 * cells under a ConstraintLayout root. Callers obtain an instance from inflate, which builds the
 * tree and optionally attaches it, or from bind on a tree created elsewhere. bind looks up the ten
 * children one after another in a fixed order, starting with clOrderChangeStatusReminder and
 * ending with clBrokenConnection, and creates the holder only after all ten are found. Each field
 * is final and public, so callers read the cells directly and the set of views does not change
 * after binding.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

/** Binds layout fragment_sounds_settings. */
public final class FragmentSoundsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TripleModuleCellView clOrderChangeStatusReminder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TripleModuleCellView clAcceptanceOrder;

  @NonNull
  public final TripleModuleCellView clCancellationOrder;

  @NonNull
  public final TripleModuleCellView clNewOrder;

  @NonNull
  public final TripleModuleCellView clNewMessage;

  @NonNull
  public final TripleModuleCellView clDeferredOrderAwaitingConfirmation;

  @NonNull
  public final TripleModuleCellView clDeferredOrderTimeIsUp;

  @NonNull
  public final TripleModuleCellView clMandatoryOrder;

  @NonNull
  public final TripleModuleCellView clBrokenConnection;

  /**
   * Parameter order must match the argument order in bind. Nine parameters share one type, so a
   * swapped pair would still compile and put cells in the wrong fields.
   */
  private FragmentSoundsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripleModuleCellView clOrderChangeStatusReminder, @NonNull Toolbar toolbar,
      @NonNull TripleModuleCellView clAcceptanceOrder,
      @NonNull TripleModuleCellView clCancellationOrder, @NonNull TripleModuleCellView clNewOrder,
      @NonNull TripleModuleCellView clNewMessage,
      @NonNull TripleModuleCellView clDeferredOrderAwaitingConfirmation,
      @NonNull TripleModuleCellView clDeferredOrderTimeIsUp,
      @NonNull TripleModuleCellView clMandatoryOrder,
      @NonNull TripleModuleCellView clBrokenConnection) {
    this.rootView = rootView;
    this.clOrderChangeStatusReminder = clOrderChangeStatusReminder;
    this.toolbar = toolbar;
    this.clAcceptanceOrder = clAcceptanceOrder;
    this.clCancellationOrder = clCancellationOrder;
    this.clNewOrder = clNewOrder;
    this.clNewMessage = clNewMessage;
    this.clDeferredOrderAwaitingConfirmation = clDeferredOrderAwaitingConfirmation;
    this.clDeferredOrderTimeIsUp = clDeferredOrderTimeIsUp;
    this.clMandatoryOrder = clMandatoryOrder;
    this.clBrokenConnection = clBrokenConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so the
    // returned view is always the layout root, which bind requires. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sounds_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds the first
    // missing id. With clNewOrder absent, for instance, the error names clNewOrder even if later
    // cells are also missing.
    missingId: {
      id = R.id.clOrderChangeStatusReminder;
      TripleModuleCellView clOrderChangeStatusReminder = ViewBindings.findChildViewById(rootView, id);
      if (clOrderChangeStatusReminder == null) {
        break missingId;
      }

      // The toolbar lookup is second in the sequence, so a missing toolbar is reported only when
      // clOrderChangeStatusReminder was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.clAcceptanceOrder;
      TripleModuleCellView clAcceptanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (clAcceptanceOrder == null) {
        break missingId;
      }

      id = R.id.clCancellationOrder;
      TripleModuleCellView clCancellationOrder = ViewBindings.findChildViewById(rootView, id);
      if (clCancellationOrder == null) {
        break missingId;
      }

      id = R.id.clNewOrder;
      TripleModuleCellView clNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (clNewOrder == null) {
        break missingId;
      }

      id = R.id.clNewMessage;
      TripleModuleCellView clNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (clNewMessage == null) {
        break missingId;
      }

      id = R.id.clDeferredOrderAwaitingConfirmation;
      TripleModuleCellView clDeferredOrderAwaitingConfirmation = ViewBindings.findChildViewById(rootView,
          id);
      if (clDeferredOrderAwaitingConfirmation == null) {
        break missingId;
      }

      id = R.id.clDeferredOrderTimeIsUp;
      TripleModuleCellView clDeferredOrderTimeIsUp = ViewBindings.findChildViewById(rootView, id);
      if (clDeferredOrderTimeIsUp == null) {
        break missingId;
      }

      id = R.id.clMandatoryOrder;
      TripleModuleCellView clMandatoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (clMandatoryOrder == null) {
        break missingId;
      }

      id = R.id.clBrokenConnection;
      TripleModuleCellView clBrokenConnection = ViewBindings.findChildViewById(rootView, id);
      if (clBrokenConnection == null) {
        break missingId;
      }

      // Every argument is non-null here, which meets the NonNull field annotations. The cast
      // requires the layout root to be a ConstraintLayout.
      return new FragmentSoundsSettingsBinding((ConstraintLayout) rootView,
          clOrderChangeStatusReminder, toolbar, clAcceptanceOrder, clCancellationOrder, clNewOrder,
          clNewMessage, clDeferredOrderAwaitingConfirmation, clDeferredOrderTimeIsUp,
          clMandatoryOrder, clBrokenConnection);
    }
    // getResourceName gives the full resource name of the id for the message. The
    // NullPointerException signals a layout that lacks a view this holder requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
