/*
 * Binds a list screen whose root is a SwipeRefreshLayout, with six descendant views found by id: a
 * LinearLayout, a ConstraintLayout, an InfoView, an image, a RecyclerView and a message text. Only
 * bind is provided, so the caller must pass a root that is already inflated and of that type. The
 * lookups run in sequence and throw with the resource name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class SwipeListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView; bind fills it from the root itself rather than from a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayoutAlias;

  private SwipeListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout emptyLayout, @NonNull InfoView infoView,
      @NonNull ImageView imageView, @NonNull TextView messageText,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayoutAlias) {
    this.rootView = rootView;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.infoView = infoView;
    this.imageView = imageView;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.refreshLayoutAlias = refreshLayoutAlias;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that a break can report it.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296846;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131296951;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131296987;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297409;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast from the root instead of searched for, because the child search does not examine the
      // root. A root of another type throws ClassCastException here, before the message-text
      // lookup runs.
      final SwipeRefreshLayout refreshLayoutAlias = (SwipeRefreshLayout) rootView;

      id = 2131297813;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root argument and refreshLayoutAlias are the same SwipeRefreshLayout instance.
      return new SwipeListBinding((SwipeRefreshLayout) rootView, container, emptyLayout, infoView,
          imageView, messageText, recyclerView, refreshLayoutAlias);
    }
    // id holds the last id tried. For example, when only the message text is absent, it holds that
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
