/*
 * Binds a form layout with a LinearLayout root, a toolbar, a title, a description, an icon, an
 * input field, an action button, three LinearLayout blocks and five caption texts. The
 * one-argument inflate gives a detached view, and the three-argument form can attach the view to a
 * parent; both hand the root to bind. bind checks the fourteen child ids in a fixed order inside a
 * labeled block and leaves it at the first miss, so the exception names that id. It returns a
 * binding only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView captionFive;

  @NonNull
  public final TextView captionFour;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout firstBlock;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout secondBlock;

  @NonNull
  public final LinearLayout thirdBlock;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow field declaration order, not the lookup order in bind, so each found view
   * must be passed in its matching slot.
   */
  private FormBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull TextView captionFive, @NonNull TextView captionFour, @NonNull TextView captionOne,
      @NonNull TextView captionThree, @NonNull TextView captionTwo,
      @NonNull TextView descriptionText, @NonNull LinearLayout firstBlock,
      @NonNull ImageView iconImage, @NonNull EditText inputField,
      @NonNull LinearLayout secondBlock, @NonNull LinearLayout thirdBlock,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.captionFive = captionFive;
    this.captionFour = captionFour;
    this.captionOne = captionOne;
    this.captionThree = captionThree;
    this.captionTwo = captionTwo;
    this.descriptionText = descriptionText;
    this.firstBlock = firstBlock;
    this.iconImage = iconImage;
    this.inputField = inputField;
    this.secondBlock = secondBlock;
    this.thirdBlock = thirdBlock;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a view that has no parent and no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params without attaching the
    // view. addView then runs only when asked, which needs a non-null parent.
    View root = inflater.inflate(2131492953, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be reported
    // below.
    int id;
    // Every break leaves this block with id set to the lookup that returned null. The return at
    // the block's end is reached only when no lookup failed.
    missingId: {
      id = 2131296399;
      // The ids are tried in ascending numeric order, so when several views are missing, the
      // smallest of their ids is the one reported.
      TextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = 2131296441;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296686;
      TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = 2131296802;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131297005;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297065;
      LinearLayout firstBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstBlock == null) {
        break missingId;
      }

      id = 2131297082;
      LinearLayout secondBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondBlock == null) {
        break missingId;
      }

      id = 2131297083;
      LinearLayout thirdBlock = ViewBindings.findChildViewById(rootView, id);
      if (thirdBlock == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297673;
      TextView captionThree = ViewBindings.findChildViewById(rootView, id);
      if (captionThree == null) {
        break missingId;
      }

      id = 2131297677;
      TextView captionFour = ViewBindings.findChildViewById(rootView, id);
      if (captionFour == null) {
        break missingId;
      }

      id = 2131297833;
      TextView captionFive = ViewBindings.findChildViewById(rootView, id);
      if (captionFive == null) {
        break missingId;
      }

      id = 2131297868;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131297869;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The views are passed in constructor
      // order, which differs from the order in which they were found.
      return new FormBinding2((LinearLayout) rootView, actionButton, captionFive, captionFour,
          captionOne, captionThree, captionTwo, descriptionText, firstBlock, iconImage, inputField,
          secondBlock, thirdBlock, toolbar, titleText);
    }
    // Example: with every view present except the toolbar, the ninth lookup breaks out and id
    // holds the toolbar id, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
