/*
 * Binds a ScrollView layout that holds seven text views. Both inflate overloads end in bind; the
 * one-argument form passes a null parent and no attach. bind looks up the seven ids in ascending
 * numeric order, stops at the first one it does not find, and reports it by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameters follow field declaration order, which is also the order in which bind finds and
   * passes the views.
   */
  private TextScrollBinding(@NonNull ScrollView rootView, @NonNull TextView firstText,
      @NonNull TextView fifthText, @NonNull TextView fourthText, @NonNull TextView secondText,
      @NonNull TextView seventhText, @NonNull TextView sixthText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.fifthText = fifthText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view gets no parent and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without attaching. Attaching happens
    // below, only on request, and then needs a non-null parent.
    View root = inflater.inflate(2131493016, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextScrollBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that it survives the break out of the labeled block.
    int id;
    missingId: {
      id = 2131297706;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297707;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131297708;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131297709;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297711;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131297713;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131297872;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. It runs only after all seven views have been found.
      return new TextScrollBinding((ScrollView) rootView, firstText, fifthText, fourthText,
          secondText, seventhText, sixthText, thirdText);
    }
    // Example: if the first four views are found but the fifth is not, id holds the fifth lookup's
    // id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
