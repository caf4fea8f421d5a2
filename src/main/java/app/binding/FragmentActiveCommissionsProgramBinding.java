/*
 * Binds layout fragment_active_commissions_program, exposing six child views under a
 * ConstraintLayout root, among them a swipe-refresh container, a recycler list and two frame
 * containers. inflate produces the view tree and passes it to bind, which resolves the IDs in the
 * order the fields are declared and either returns a fully filled holder or throws for the first
 * missing ID. The root stays private and is reached only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout fragment_active_commissions_program. */
public final class FragmentActiveCommissionsProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOnboarding;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutAlias;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentActiveCommissionsProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOnboarding, @NonNull SwipeRefreshLayout refreshLayoutAlias,
      @NonNull ImageView imageView, @NonNull FrameLayout content, @NonNull InfoView infoView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flOnboarding = flOnboarding;
    this.refreshLayoutAlias = refreshLayoutAlias;
    this.imageView = imageView;
    this.content = content;
    this.infoView = infoView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveCommissionsProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveCommissionsProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that root is the
    // inflated view itself, which bind casts.
    View root = inflater.inflate(R.layout.fragment_active_commissions_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveCommissionsProgramBinding bind(@NonNull View rootView) {
    // Six lookups run in sequence; with, say, flOnboarding and refreshLayoutAlias present but
    // imageView absent, the break leaves id set to R.id.imageView, so the exception names
    // imageView even if content, infoView or recyclerView are missing too.
    int id;
    missingId: {
      id = R.id.flOnboarding;
      FrameLayout flOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (flOnboarding == null) {
        break missingId;
      }

      id = R.id.refreshLayoutAlias;
      SwipeRefreshLayout refreshLayoutAlias = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutAlias == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // Construction happens only inside the labeled block, so reaching the lines after it always
      // means a lookup failed.
      return new FragmentActiveCommissionsProgramBinding((ConstraintLayout) rootView, flOnboarding,
          refreshLayoutAlias, imageView, content, infoView, recyclerView);
    }
    // The missing ID is resolved to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
