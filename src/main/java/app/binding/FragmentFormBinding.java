/*
 * Gives typed access to a form screen rooted in a ConstraintLayout: three EditTexts, a button, an
 * error TextView, a toolbar, two LinearLayout panels and a FragmentContainerView. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or pass an
 * existing root to bind directly. bind looks up nine children in a fixed order and stops at the
 * first one that is absent, so a returned binding never holds a partly resolved set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpirationMonth;

  @NonNull
  public final EditText etExpirationYear;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  private FragmentFormBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button,
      @NonNull EditText etCardNumber, @NonNull EditText etExpirationMonth, @NonNull EditText etExpirationYear,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull Toolbar toolbar, @NonNull TextView tvError) {
    this.root = root;
    this.button = button;
    this.etCardNumber = etCardNumber;
    this.etExpirationMonth = etExpirationMonth;
    this.etExpirationYear = etExpirationYear;
    this.fragmentContainer = fragmentContainer;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached for the caller to add.
   */
  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because LayoutInflater would otherwise
    // return the parent, not the inflated layout, and bind needs the layout's own root. Passing
    // parent still lets the root take that parent's layout params.
    View root = inflater.inflate(2131492902, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block while id still holds that view's id. For example, if
    // the toolbar is missing, id holds the toolbar's id, tvError is never looked up, and the
    // message below names the toolbar.
    missingId: {
      id = 2131296461;
      // The declared type fixes what the generic lookup returns, so a view of another class under
      // this id fails with ClassCastException, not the missing-view error.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296788;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = 2131296792;
      EditText etExpirationMonth = ViewBindings.findChildViewById(rootView, id);
      if (etExpirationMonth == null) {
        break missingId;
      }

      id = 2131296793;
      EditText etExpirationYear = ViewBindings.findChildViewById(rootView, id);
      if (etExpirationYear == null) {
        break missingId;
      }

      id = 2131296862;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131297066;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131297287;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131297657;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297791;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentFormBinding((ConstraintLayout) rootView, button, etCardNumber, etExpirationMonth,
          etExpirationYear, fragmentContainer, leftPanel, rightPanel, toolbar, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
