/*
 * Gives typed access to the many views of the fragment_karma layout, including a refresh layout, a
 * scroll view, several FrameLayout containers, text views, a set of ImageTextValueView value rows,
 * an InfoView and an included info block. The inflate overloads inflate the layout and hand the
 * root to bind, which also accepts roots inflated elsewhere. bind looks up each child by id in
 * field order, stops at the first one it cannot find and throws a NullPointerException naming it.
 * The included block is located like any other child and then wrapped by
 * FragmentKarmaInfoBlockBinding.bind, so this holder exposes a nested binding for it rather than a
 * raw view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;
import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageTextValueView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/** Binds layout fragment_karma. */
public final class FragmentKarmaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageTextValueView efficiencyGroupView;

  @NonNull
  public final ImageTextValueView fifthValue;

  @NonNull
  public final ImageTextValueView firstValue;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageTextValueView fourthValue;

  /**
   * Nested binding for the included block; it is created during this class's bind, so its own
   * required views must also exist or binding this whole layout fails.
   */
  @NonNull
  public final FragmentKarmaInfoBlockBinding infoBlock;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final TextView karmaDoesNotInfluenceText1;

  @NonNull
  public final TextView karmaDoesNotInfluenceText2;

  /**
   * Typed as plain View, so only its presence under this id is checked.
   */
  @NonNull
  public final View karmaDoesNotInfluenceView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ImageTextValueView ninthValue;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout rangeGroupsScope;

  /**
   * Only located here; no refresh listener is registered by this class, so pull-to-refresh has no
   * effect until the caller attaches one.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageTextValueView secondGroupView;

  @NonNull
  public final ImageTextValueView secondValue;

  @NonNull
  public final ImageTextValueView seventhValue;

  @NonNull
  public final ImageTextValueView sixthValue;

  @NonNull
  public final FrameLayout workIsBlockedLayout;

  /**
   * Private and reached only from bind, so every argument has already been found; nine parameters
   * share the ImageTextValueView type, so swapping two of them in the call compiles but binds the
   * wrong rows to the wrong fields.
   */
  private FragmentKarmaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull TextView captionText,
      @NonNull ImageTextValueView efficiencyGroupView, @NonNull ImageTextValueView fifthValue,
      @NonNull ImageTextValueView firstValue, @NonNull FrameLayout footerLayout,
      @NonNull TextView footerText, @NonNull ImageTextValueView fourthValue,
      @NonNull FragmentKarmaInfoBlockBinding infoBlock, @NonNull InfoView infoView,
      @NonNull TextView karmaDoesNotInfluenceText1, @NonNull TextView karmaDoesNotInfluenceText2,
      @NonNull View karmaDoesNotInfluenceView, @NonNull FrameLayout mainContent,
      @NonNull ImageTextValueView ninthValue, @NonNull TextView priceText,
      @NonNull FrameLayout rangeGroupsScope, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageTextValueView secondGroupView,
      @NonNull ImageTextValueView secondValue, @NonNull ImageTextValueView seventhValue,
      @NonNull ImageTextValueView sixthValue, @NonNull FrameLayout workIsBlockedLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.captionText = captionText;
    this.efficiencyGroupView = efficiencyGroupView;
    this.fifthValue = fifthValue;
    this.firstValue = firstValue;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.fourthValue = fourthValue;
    this.infoBlock = infoBlock;
    this.infoView = infoView;
    this.karmaDoesNotInfluenceText1 = karmaDoesNotInfluenceText1;
    this.karmaDoesNotInfluenceText2 = karmaDoesNotInfluenceText2;
    this.karmaDoesNotInfluenceView = karmaDoesNotInfluenceView;
    this.mainContent = mainContent;
    this.ninthValue = ninthValue;
    this.priceText = priceText;
    this.rangeGroupsScope = rangeGroupsScope;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.secondGroupView = secondGroupView;
    this.secondValue = secondValue;
    this.seventhValue = seventhValue;
    this.sixthValue = sixthValue;
    this.workIsBlockedLayout = workIsBlockedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKarmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKarmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_karma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKarmaBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one failure exit: each break skips the return and leaves id holding
    // the view that was absent.
    missingId: {
      // actionButton is looked up first, so a root that lacks all of these views reports
      // actionButton.
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.efficiencyGroupView;
      ImageTextValueView efficiencyGroupView = ViewBindings.findChildViewById(rootView, id);
      if (efficiencyGroupView == null) {
        break missingId;
      }

      id = R.id.fifthValue;
      ImageTextValueView fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = R.id.firstValue;
      ImageTextValueView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.fourthValue;
      ImageTextValueView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.infoBlock;
      // Found as a plain View because the constructor needs the included layout's binding, not the
      // view itself; the view is wrapped on the next step.
      View infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }
      // This nested bind runs its own lookups and throws for cvVehicleNotSelected or messageText
      // itself, so such a failure names an id inside the block rather than infoBlock; it also
      // requires the block's root to be a ConstraintLayout.
      FragmentKarmaInfoBlockBinding binding_infoBlock = FragmentKarmaInfoBlockBinding.bind(infoBlock);

      // id is reassigned only after the nested bind has succeeded, so a later failure reports
      // infoView or a subsequent view, never infoBlock.
      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.karmaDoesNotInfluenceText1;
      TextView karmaDoesNotInfluenceText1 = ViewBindings.findChildViewById(rootView, id);
      if (karmaDoesNotInfluenceText1 == null) {
        break missingId;
      }

      id = R.id.karmaDoesNotInfluenceText2;
      TextView karmaDoesNotInfluenceText2 = ViewBindings.findChildViewById(rootView, id);
      if (karmaDoesNotInfluenceText2 == null) {
        break missingId;
      }

      id = R.id.karmaDoesNotInfluenceView;
      View karmaDoesNotInfluenceView = ViewBindings.findChildViewById(rootView, id);
      if (karmaDoesNotInfluenceView == null) {
        break missingId;
      }

      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.ninthValue;
      ImageTextValueView ninthValue = ViewBindings.findChildViewById(rootView, id);
      if (ninthValue == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rangeGroupsScope;
      FrameLayout rangeGroupsScope = ViewBindings.findChildViewById(rootView, id);
      if (rangeGroupsScope == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondGroupView;
      ImageTextValueView secondGroupView = ViewBindings.findChildViewById(rootView, id);
      if (secondGroupView == null) {
        break missingId;
      }

      id = R.id.secondValue;
      ImageTextValueView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.seventhValue;
      ImageTextValueView seventhValue = ViewBindings.findChildViewById(rootView, id);
      if (seventhValue == null) {
        break missingId;
      }

      id = R.id.sixthValue;
      ImageTextValueView sixthValue = ViewBindings.findChildViewById(rootView, id);
      if (sixthValue == null) {
        break missingId;
      }

      id = R.id.workIsBlockedLayout;
      FrameLayout workIsBlockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (workIsBlockedLayout == null) {
        break missingId;
      }

      // Runs only after all 24 lookups and the nested bind succeed; the argument order must follow
      // the constructor parameters, and the cast requires the root itself to be a
      // ConstraintLayout.
      return new FragmentKarmaBinding((ConstraintLayout) rootView, actionButton, captionText,
          efficiencyGroupView, fifthValue, firstValue, footerLayout, footerText, fourthValue,
          binding_infoBlock, infoView, karmaDoesNotInfluenceText1, karmaDoesNotInfluenceText2,
          karmaDoesNotInfluenceView, mainContent, ninthValue, priceText, rangeGroupsScope,
          refreshLayout, scrollView, secondGroupView, secondValue, seventhValue, sixthValue,
          workIsBlockedLayout);
    }
    // For example, a root that has every view except sixthValue passes the first 22 lookups and
    // then throws with a message naming sixthValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
