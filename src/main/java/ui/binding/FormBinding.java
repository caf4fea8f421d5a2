/*
 * Binds the LayoutIds2.form layout, a LinearLayout root holding a toolbar, a scroll view, a web
 * view, six EditText inputs, five row LinearLayouts, two labels, a header, an InfoView, a content
 * ConstraintLayout and an action button. inflate creates the view tree and hands it to bind, which
 * looks up all twenty children in a fixed order. bind either returns a binding with every field
 * set or throws NullPointerException naming the first child it could not find. The fields are
 * final, so the set of views a caller sees cannot change after binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.impl.LayoutIds2;
import app.analytics.impl.ViewIds;

import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input3;

  @NonNull
  public final EditText input4;

  @NonNull
  public final EditText input5;

  @NonNull
  public final EditText input6;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is its only caller, so every field is non-null by the time an instance exists.
   */
  private FormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView headerText,
      @NonNull EditText input1, @NonNull EditText input2, @NonNull EditText input3,
      @NonNull EditText input4, @NonNull EditText input5, @NonNull EditText input6,
      @NonNull InfoView infoView, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull LinearLayout row5, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.infoView = infoView;
    this.label1 = label1;
    this.label2 = label2;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is returned detached, with no parent to resolve its root
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the inflater uses parent only for layout parameters; attaching
    // happens in addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(LayoutIds2.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // headerText is looked up under ViewIds.titleText, so a missing header is reported with the
      // titleText resource name; the field name and the id differ, and renaming the id in the
      // layout means changing this line.
      id = ViewIds.titleText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The order of these lookups, not the field order, decides which view is reported when
      // several are missing: with input1 and label2 both absent, the message names input1.
      id = ViewIds.input1;
      EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = ViewIds.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.input2;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = ViewIds.input3;
      EditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = ViewIds.input4;
      EditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = ViewIds.input5;
      EditText input5 = ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = ViewIds.input6;
      EditText input6 = ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      id = ViewIds.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = ViewIds.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = ViewIds.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = ViewIds.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = ViewIds.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above; swapping two arguments of the same type, such as input2 and input3 or row1 and
      // row2, still compiles but binds the wrong views.
      return new FormBinding((LinearLayout) rootView, actionButton, contentLayout, headerText,
          input1, input2, input3, input4, input5, input6, infoView, label1, label2, row1, row2, row3,
          row4, row5, scrollView, toolbar, webView);
    }
    // Reached only through a break; getResourceName converts the id left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
