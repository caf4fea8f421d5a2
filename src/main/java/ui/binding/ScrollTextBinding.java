/*
 * Binds a ScrollView-rooted layout of five TextViews, which can be inflated fresh or bound to an
 * existing view. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates LayoutIds.layoutScrollText, optionally adds it to the parent and passes the
 * new root to bind. bind looks up the five texts and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.analytics.impl.ViewIds;

public final class ScrollTextBinding implements ViewBinding {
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
  public final TextView thirdText;

  /**
   * Parameter order follows the field order first, fifth, fourth, second, third, and the call in
   * bind uses the same order, so all three must change together.
   */
  private ScrollTextBinding(@NonNull ScrollView rootView, @NonNull TextView firstText,
      @NonNull TextView fifthText, @NonNull TextView fourthText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.fifthText = fifthText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutScrollText, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Searched second, so when fifthText and secondText are both absent, the message names
      // fifthText.
      id = ViewIds.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ViewIds.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new ScrollTextBinding((ScrollView) rootView, firstText, fifthText, fourthText,
          secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
