/*
 * Binds a ConstraintLayout-rooted layout to final fields for eleven children: four EditTexts, two
 * RecyclerViews, four TextViews and a Toolbar. inflate creates the tree from one fixed layout
 * resource and delegates to bind. bind resolves the children one by one, and either builds the
 * instance or throws, naming the first view it could not find. The constructor is private, so an
 * instance exists only when all of its fields are set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEditorBinding implements ViewBinding {
  /**
   * The root is private; callers reach it through getRoot, which is typed as ConstraintLayout so
   * they need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final TextView firstCaption;

  @NonNull
  public final TextView secondCaption;

  @NonNull
  public final Toolbar toolbar;

  private ListEditorBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstInput,
      @NonNull RecyclerView firstList, @NonNull TextView firstLabel, @NonNull EditText secondInput,
      @NonNull TextView secondLabel, @NonNull EditText thirdInput, @NonNull RecyclerView secondList,
      @NonNull EditText fourthInput, @NonNull TextView firstCaption,
      @NonNull TextView secondCaption, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.firstList = firstList;
    this.firstLabel = firstLabel;
    this.secondInput = secondInput;
    this.secondLabel = secondLabel;
    this.thirdInput = thirdInput;
    this.secondList = secondList;
    this.fourthInput = fourthInput;
    this.firstCaption = firstCaption;
    this.secondCaption = secondCaption;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: it uses no parent and attaches nothing, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate; the root is added to parent by hand. This
    // throws a NullPointerException when parent is null and attachToParent is true. Either way,
    // bind runs on the inflated root itself.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEditorBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below, with id still holding the ID just tried.
    // ViewBindings.findChildViewById searches only below rootView, so a view is not found if its
    // ID matches the root itself.
    missingId: {
      id = 2131296370;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131296371;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131296372;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131296760;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131296761;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131296780;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131296781;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131297276;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = 2131297277;
      TextView firstCaption = ViewBindings.findChildViewById(rootView, id);
      if (firstCaption == null) {
        break missingId;
      }

      id = 2131297480;
      TextView secondCaption = ViewBindings.findChildViewById(rootView, id);
      if (secondCaption == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ListEditorBinding((ConstraintLayout) rootView, firstInput, firstList, firstLabel,
          secondInput, secondLabel, thirdInput, secondList, fourthInput, firstCaption,
          secondCaption, toolbar);
    }
    // Example: if the Toolbar lookup is the first to return null, id still holds the Toolbar's ID,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
