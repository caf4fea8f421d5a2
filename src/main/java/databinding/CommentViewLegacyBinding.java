/*
 * Holds typed references to the views of the comment_view_legacy layout, so callers reach the
 * background view and the two comment text views without repeated lookups. A caller either
 * inflates the layout through an inflate overload, which always ends in bind, or passes an already
 * inflated root straight to bind. bind resolves each child by id and builds the immutable holder
 * only when all three are found; otherwise it throws, naming the first id it could not find.
 */
package databinding;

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

/** Binds layout comment_view_legacy. */
public final class CommentViewLegacyBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the supplied root to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commentBackground;

  @NonNull
  public final TextView passengerComments;

  @NonNull
  public final TextView passengerCommentsTitle;

  private CommentViewLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commentBackground, @NonNull TextView passengerComments,
      @NonNull TextView passengerCommentsTitle) {
    this.rootView = rootView;
    this.commentBackground = commentBackground;
    this.passengerComments = passengerComments;
    this.passengerCommentsTitle = passengerCommentsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentViewLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while
    // attachment is left to the explicit addView below; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.comment_view_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentViewLegacyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failed lookups: each break leaves id holding the
    // view that was absent, so the code after the block reports exactly that id.
    missingId: {
      id = R.id.commentBackground;
      View commentBackground = ViewBindings.findChildViewById(rootView, id);
      if (commentBackground == null) {
        break missingId;
      }

      id = R.id.passengerComments;
      TextView passengerComments = ViewBindings.findChildViewById(rootView, id);
      if (passengerComments == null) {
        break missingId;
      }

      id = R.id.passengerCommentsTitle;
      TextView passengerCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerCommentsTitle == null) {
        break missingId;
      }

      return new CommentViewLegacyBinding((ConstraintLayout) rootView, commentBackground,
          passengerComments, passengerCommentsTitle);
    }
    // Turns the numeric id into its full resource name, so a missing passengerComments gives a
    // message ending in id/passengerComments; the local missingId does not clash with the label
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
