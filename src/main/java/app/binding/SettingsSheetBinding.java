/*
 * Binds a settings bottom sheet rooted in a ConstraintLayout and exposes a header view, two
 * TripleModuleCellView cells, four ConstraintLayout panels, two FrameLayouts, an icon, a SeekBar,
 * a SwitchCompat and a button. Like the two-button sheet binding, it offers only bind, so the
 * caller inflates the layout and passes its root. bind resolves the thirteen children one at a
 * time and throws with the name of the first one that is absent. Some ids here, such as the
 * header's and the button's, are the same numbers the other bindings use, because a resource id
 * can be reused across layouts.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.BottomSheetHeaderView;
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class SettingsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TripleModuleCellView cell1;

  @NonNull
  public final TripleModuleCellView cell2;

  @NonNull
  public final ConstraintLayout panel1;

  @NonNull
  public final ConstraintLayout panel2;

  @NonNull
  public final ConstraintLayout panel3;

  @NonNull
  public final ConstraintLayout panel4;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final BottomSheetHeaderView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchCompat switchControl;

  private SettingsSheetBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button,
      @NonNull TripleModuleCellView cell1, @NonNull TripleModuleCellView cell2,
      @NonNull ConstraintLayout panel1, @NonNull ConstraintLayout panel2,
      @NonNull ConstraintLayout panel3, @NonNull ConstraintLayout panel4,
      @NonNull FrameLayout frame1, @NonNull FrameLayout frame2,
      @NonNull BottomSheetHeaderView header, @NonNull ImageView icon, @NonNull SeekBar seekBar,
      @NonNull SwitchCompat switchControl) {
    this.root = root;
    this.button = button;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.header = header;
    this.icon = icon;
    this.seekBar = seekBar;
    this.switchControl = switchControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks to the throw with id still set. For example, if panel3 is absent, the
    // lookups for panel4 through switchControl never run and the message names panel3's id.
    missingId: {
      id = 2131296461;
      // The declared type drives the generic lookup's return type, so a view of another class
      // under this id throws ClassCastException, not the missing-view error.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296532;
      TripleModuleCellView cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }

      id = 2131296533;
      TripleModuleCellView cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = 2131296590;
      // The panels must be ConstraintLayouts in the layout; a different container type surfaces
      // here as ClassCastException.
      ConstraintLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = 2131296606;
      ConstraintLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = 2131296607;
      ConstraintLayout panel3 = ViewBindings.findChildViewById(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = 2131296619;
      ConstraintLayout panel4 = ViewBindings.findChildViewById(rootView, id);
      if (panel4 == null) {
        break missingId;
      }

      id = 2131296847;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = 2131296848;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = 2131296891;
      // The header is resolved under the same id as in the two-button sheet binding, so both
      // sheets can host the same header view.
      BottomSheetHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131297015;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297464;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131297582;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      // The cast requires the sheet's top element to be a ConstraintLayout.
      return new SettingsSheetBinding((ConstraintLayout) rootView, button, cell1, cell2, panel1,
          panel2, panel3, panel4, frame1, frame2, header, icon, seekBar, switchControl);
    }
    // Reached only through a break, so id always names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
