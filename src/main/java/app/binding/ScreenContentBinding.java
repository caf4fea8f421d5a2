/*
 * Binds the screen_content layout: a CoordinatorLayout root with two panels, a toolbar, a progress
 * bar, three text views, two buttons, a button row, a FrameLayout container and a header section
 * with its own ScrollContentBinding. The inflate overloads build the tree and pass its root to
 * bind. bind finds each required child, hands the header section to the nested binding, and throws
 * naming the first missing id. The holder exposes each child as a final field, and headerSection
 * reaches one level deeper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout contentPanel;

  /**
   * Holds a nested binding rather than a view; its fields reach the header section's own children.
   */
  @NonNull
  public final ScrollContentBinding headerSection;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final Toolbar toolbar;

  private ScreenContentBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout buttonRow,
      @NonNull FrameLayout container, @NonNull TextView hintText, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull TextView statusText, @NonNull ConstraintLayout contentPanel,
      @NonNull ScrollContentBinding headerSection, @NonNull TextView messageText,
      @NonNull ConstraintLayout topPanel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
    this.container = container;
    this.hintText = hintText;
    this.progressBar = progressBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.statusText = statusText;
    this.contentPanel = contentPanel;
    this.headerSection = headerSection;
    this.messageText = messageText;
    this.topPanel = topPanel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached and no parent supplies layout
   * params to the new root.
   */
  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand after inflate so the returned view is the new root, not parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.screen_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.content_panel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.header_section;
      // Looked up as a plain View; ScrollContentBinding.bind below resolves the header section's
      // children.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested bind runs before progress_bar and the later ids are checked, so anything it
      // throws leaves this method before those outer views are looked at.
      ScrollContentBinding binding_headerSection = ScrollContentBinding.bind(headerSection);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // secondaryButton reads R.id.actionButton and primaryButton reads R.id.primary_button; both
      // are AppCompatButton, so mixing the ids would still compile.
      id = R.id.actionButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all twelve lookups succeed, so a wrong root
      // type surfaces as ClassCastException here.
      return new ScreenContentBinding((CoordinatorLayout) rootView, buttonRow, container, hintText,
          progressBar, primaryButton, secondaryButton, statusText, contentPanel,
          binding_headerSection, messageText, topPanel, toolbar);
    }
    // Example: with both hint_text and container absent, id last held hint_text's value, so the
    // message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
