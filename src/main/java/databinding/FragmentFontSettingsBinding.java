/*
 * Gives typed access to the fragment_font_settings layout: a button, a FrameLayout container, a
 * text view and a toolbar. The inflate overloads inflate the layout and pass its root to bind,
 * which can also wrap a root inflated elsewhere. bind looks up the four views in field order and
 * builds the holder only if all exist. The first view not found stops the lookups and is named in
 * a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_font_settings. */
public final class FragmentFontSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSort;

  /**
   * Only located here; nothing in this class adds children to this container.
   */
  @NonNull
  public final FrameLayout flBlockItem;

  @NonNull
  public final TextView textView;

  /**
   * This is the AppCompat Toolbar, so a view of another type under this id fails with a
   * ClassCastException when the lookup result is assigned, not with the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentFontSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSort, @NonNull FrameLayout flBlockItem,
      @NonNull TextView textView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSort = buttonSort;
    this.flBlockItem = flBlockItem;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_font_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block funnels every failed lookup to the single error path after it, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.buttonSort;
      AppCompatButton buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.flBlockItem;
      FrameLayout flBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (flBlockItem == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must itself be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentFontSettingsBinding((ConstraintLayout) rootView, buttonSort, flBlockItem,
          textView, toolbar);
    }
    // For example, a layout missing both flBlockItem and toolbar reports flBlockItem, because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
