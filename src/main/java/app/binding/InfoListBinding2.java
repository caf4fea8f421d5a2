/*
 * Wraps a layout whose ConstraintLayout root holds an InfoView and a RecyclerView, and exposes
 * both as final fields. Instances come only from bind, which looks each child up by id and throws
 * if one is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class InfoListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView recyclerView;

  private InfoListBinding2(@NonNull ConstraintLayout rootView, @NonNull InfoView infoView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoListBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view it missed, so
    // the code after the block can name that id in the exception.
    missingId: {
      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new InfoListBinding2((ConstraintLayout) rootView, infoView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
