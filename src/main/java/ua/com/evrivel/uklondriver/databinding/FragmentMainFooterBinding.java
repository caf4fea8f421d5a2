/*
 * Gives typed access to the eight required views of the fragment_main_footer layout: three text
 * views, four AppCompatButton buttons and a LottieAnimationView. The inflate overloads build the
 * tree and pass it to bind, which can also wrap a tree inflated elsewhere. bind finds each child
 * by id in field order, throws on the first absent one, and otherwise passes all of them to the
 * private constructor.
 */
package ua.com.evrivel.uklondriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ua.com.evrivel.uklondriver.R;

/** Binds layout fragment_main_footer. */
public final class FragmentMainFooterBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to ConstraintLayout, so any other root class
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeKilometersText;

  @NonNull
  public final AppCompatButton statusButton;

  @NonNull
  public final TextView earningsText;

  @NonNull
  public final TextView sectorText;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final AppCompatButton secondPayButton;

  @NonNull
  public final AppCompatButton tipButton;

  /**
   * A view from the Lottie library; bind requires it to be present like the rest.
   */
  @NonNull
  public final LottieAnimationView amountLoader;

  private FragmentMainFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freeKilometersText, @NonNull AppCompatButton statusButton,
      @NonNull TextView earningsText, @NonNull TextView sectorText,
      @NonNull AppCompatButton payButton, @NonNull AppCompatButton secondPayButton,
      @NonNull AppCompatButton tipButton, @NonNull LottieAnimationView amountLoader) {
    this.rootView = rootView;
    this.freeKilometersText = freeKilometersText;
    this.statusButton = statusButton;
    this.earningsText = earningsText;
    this.sectorText = sectorText;
    this.payButton = payButton;
    this.secondPayButton = secondPayButton;
    this.tipButton = tipButton;
    this.amountLoader = amountLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater so its return value is the new root that bind needs;
    // when attachToParent is true the parent, which also supplies layout params, must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFooterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the exception below names the
    // missing view.
    int id;
    missingId: {
      id = R.id.freeKilometersText;
      TextView freeKilometersText = ViewBindings.findChildViewById(rootView, id);
      if (freeKilometersText == null) {
        break missingId;
      }

      id = R.id.statusButton;
      // The lookup result is cast to AppCompatButton; a view with this id of another class throws
      // ClassCastException instead of reaching the null check.
      AppCompatButton statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.earningsText;
      TextView earningsText = ViewBindings.findChildViewById(rootView, id);
      if (earningsText == null) {
        break missingId;
      }

      id = R.id.sectorText;
      TextView sectorText = ViewBindings.findChildViewById(rootView, id);
      if (sectorText == null) {
        break missingId;
      }

      id = R.id.payButton;
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.secondPayButton;
      AppCompatButton secondPayButton = ViewBindings.findChildViewById(rootView, id);
      if (secondPayButton == null) {
        break missingId;
      }

      id = R.id.tipButton;
      AppCompatButton tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.amountLoader;
      LottieAnimationView amountLoader = ViewBindings.findChildViewById(rootView, id);
      if (amountLoader == null) {
        break missingId;
      }

      // payButton, secondPayButton and tipButton share a type, so their order here must match the
      // constructor or the fields would silently hold the wrong buttons.
      return new FragmentMainFooterBinding((ConstraintLayout) rootView, freeKilometersText,
          statusButton, earningsText, sectorText, payButton, secondPayButton, tipButton,
          amountLoader);
    }
    // getResourceName converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
