/*
 * Holds typed references to the views of one inflated layout, so callers reach them as fields
 * instead of looking each one up. The inflate overloads build the view tree from a fixed layout
 * resource, can add it to a parent, and hand the root to bind. bind finds each required child by
 * its resource id, casts the root to LinearLayout and passes everything to the private
 * constructor. bind stops at the first child it cannot find, and the constructor is reachable only
 * through bind, so an instance exists only when every field points at a real view. The binding
 * keeps no other state, and the views it refers to belong to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageTextValueView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/**
 * Every public field is final and set once in the constructor. The references stay fixed for the
 * life of the binding, even if a view is later removed from the tree.
 */
public final class DetailsBinding implements ViewBinding {
  /**
   * The root is kept private and handed out only through getRoot, already narrowed to the
   * LinearLayout type that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Each title view, like every field here, gets its own id lookup in bind. A field and its id
   * must change together: a field whose id is absent from the inflated tree makes every bind call
   * throw.
   */
  @NonNull
  public final TextView firstTitleView;

  @NonNull
  public final TextView secondTitleView;

  @NonNull
  public final TextView thirdTitleView;

  @NonNull
  public final TextView fourthTitleView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Only the reference is held. No adapter or layout manager is set on historyList here, so the
   * caller must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView historyList;

  /**
   * InfoView and ImageTextValueView are project view classes. bind requires the views under their
   * ids to be instances of them; a view of another class fails with ClassCastException at
   * assignment, not with the missing-view message.
   */
  @NonNull
  public final InfoView infoView;

  @NonNull
  public final ImageTextValueView imageTextValueView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The two dividers are typed as plain View, so any widget class placed under their ids passes
   * bind without a cast failure.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView sectionTitleView;

  @NonNull
  public final TextView sectionValueView;

  /**
   * Like historyList, sectionList receives no adapter or layout manager from this binding.
   */
  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextView captionFour;

  /**
   * The toolbar uses the same id that InfoToolbarBinding uses for its toolbar, so code that looks
   * it up by id works against either layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerOne;

  @NonNull
  public final TextView footerTwo;

  @NonNull
  public final TextView footerThree;

  @NonNull
  public final TextView footerFour;

  @NonNull
  public final TextView footerFive;

  @NonNull
  public final TextView footerSix;

  @NonNull
  public final TextView footerSeven;

  @NonNull
  public final TextView footerEight;

  @NonNull
  public final TextView footerNine;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a non-null view. The parameters come in the same order as the fields are
   * declared, so adding a view means inserting it at the same position in the fields, in this list
   * and in the call inside bind.
   */
  private DetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView firstTitleView,
      @NonNull TextView secondTitleView, @NonNull TextView thirdTitleView,
      @NonNull TextView fourthTitleView, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView amountView,
      @NonNull TextView dateView, @NonNull TextView statusView,
      @NonNull TextView descriptionView, @NonNull RecyclerView historyList,
      @NonNull InfoView infoView, @NonNull ImageTextValueView imageTextValueView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull LinearLayout footerLayout, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull LinearLayout buttonsLayout,
      @NonNull ConstraintLayout progressLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout sectionLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextView sectionTitleView, @NonNull TextView sectionValueView,
      @NonNull RecyclerView sectionList, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
      @NonNull FrameLayout frameFour, @NonNull TextView captionOne,
      @NonNull TextView captionTwo, @NonNull TextView captionThree,
      @NonNull TextView captionFour, @NonNull Toolbar toolbar, @NonNull TextView footerOne,
      @NonNull TextView footerTwo, @NonNull TextView footerThree,
      @NonNull TextView footerFour, @NonNull TextView footerFive,
      @NonNull TextView footerSix, @NonNull TextView footerSeven,
      @NonNull TextView footerEight, @NonNull TextView footerNine) {
    // The assignments do no checks of their own. The @NonNull promise on each field rests on bind
    // having rejected every null before this point.
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.infoLayout = infoLayout;
    this.firstTitleView = firstTitleView;
    this.secondTitleView = secondTitleView;
    this.thirdTitleView = thirdTitleView;
    this.fourthTitleView = fourthTitleView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.labelView = labelView;
    this.cardLayout = cardLayout;
    this.amountView = amountView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.descriptionView = descriptionView;
    this.historyList = historyList;
    this.infoView = infoView;
    this.imageTextValueView = imageTextValueView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.footerLayout = footerLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.buttonsLayout = buttonsLayout;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.sectionLayout = sectionLayout;
    this.detailsLayout = detailsLayout;
    this.sectionTitleView = sectionTitleView;
    this.sectionValueView = sectionValueView;
    this.sectionList = sectionList;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
    this.captionFour = captionFour;
    this.toolbar = toolbar;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.footerThree = footerThree;
    this.footerFour = footerFour;
    this.footerFive = footerFive;
    this.footerSix = footerSix;
    this.footerSeven = footerSeven;
    this.footerEight = footerEight;
    this.footerNine = footerNine;
  }

  /**
   * Implements ViewBinding and returns the same object that was passed to bind, not a copy or a
   * wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes are then not turned into layout
   * parameters for any container, so the caller must provide them when adding the root somewhere.
   */
  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, the addView call below needs
   * a real parent.
   */
  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so that inflate returns the
    // layout's own root rather than the parent. Passing parent still lets the root's layout
    // parameters be built for that parent's type.
    View root = inflater.inflate(2131492897, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside the inflater keeps root pointing at the new view, which
      // bind needs as its search root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs only a view whose tree holds all the required ids. It can therefore bind a view that was
   * inflated elsewhere, not just one made by inflate.
   */
  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. Reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      // id is set before each lookup, not after. When the lookup below returns null, the value
      // left in id names the view that was missing.
      id = 2131296274;
      // findChildViewById searches the views below rootView for this id, skipping the root itself.
      // The generic result is cast to the declared type on assignment.
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131296275;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131296420;
      TextView firstTitleView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleView == null) {
        break missingId;
      }

      id = 2131296421;
      TextView secondTitleView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleView == null) {
        break missingId;
      }

      id = 2131296422;
      TextView thirdTitleView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleView == null) {
        break missingId;
      }

      id = 2131296430;
      TextView fourthTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTitleView == null) {
        break missingId;
      }

      id = 2131296585;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296597;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296655;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131296671;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131296689;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = 2131296690;
      // The order of lookups decides which id gets reported. If dateView and statusView were both
      // missing, the block breaks here first, and the message names dateView's id, never
      // statusView's.
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = 2131296691;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131296692;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = 2131296907;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = 2131296951;
      // Shares its id with the InfoView in InfoToolbarBinding.
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131296963;
      ImageTextValueView imageTextValueView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextValueView == null) {
        break missingId;
      }

      id = 2131296964;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131297004;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131297248;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297250;
      // A plain View result needs no narrowing cast, so only a missing id can stop bind at this
      // step.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131297251;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131297253;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = 2131297254;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = 2131297338;
      // A view under this id that is not a ProgressBar or a subclass of it fails here with
      // ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297356;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131297367;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131297374;
      TextView sectionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      id = 2131297375;
      TextView sectionValueView = ViewBindings.findChildViewById(rootView, id);
      if (sectionValueView == null) {
        break missingId;
      }

      id = 2131297407;
      RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = 2131297475;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131297476;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131297477;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = 2131297478;
      FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = 2131297519;
      TextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = 2131297520;
      TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = 2131297521;
      TextView captionThree = ViewBindings.findChildViewById(rootView, id);
      if (captionThree == null) {
        break missingId;
      }

      id = 2131297522;
      TextView captionFour = ViewBindings.findChildViewById(rootView, id);
      if (captionFour == null) {
        break missingId;
      }

      id = 2131297657;
      // Looked up from the androidx appcompat Toolbar class, so a framework android.widget.Toolbar
      // under this id would not satisfy the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297701;
      TextView footerOne = ViewBindings.findChildViewById(rootView, id);
      if (footerOne == null) {
        break missingId;
      }

      id = 2131297702;
      TextView footerTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTwo == null) {
        break missingId;
      }

      id = 2131297723;
      TextView footerThree = ViewBindings.findChildViewById(rootView, id);
      if (footerThree == null) {
        break missingId;
      }

      id = 2131297797;
      TextView footerFour = ViewBindings.findChildViewById(rootView, id);
      if (footerFour == null) {
        break missingId;
      }

      id = 2131297798;
      TextView footerFive = ViewBindings.findChildViewById(rootView, id);
      if (footerFive == null) {
        break missingId;
      }

      id = 2131297827;
      TextView footerSix = ViewBindings.findChildViewById(rootView, id);
      if (footerSix == null) {
        break missingId;
      }

      id = 2131297828;
      TextView footerSeven = ViewBindings.findChildViewById(rootView, id);
      if (footerSeven == null) {
        break missingId;
      }

      id = 2131297910;
      TextView footerEight = ViewBindings.findChildViewById(rootView, id);
      if (footerEight == null) {
        break missingId;
      }

      id = 2131297911;
      // This is the last lookup. If it succeeds, every earlier lookup has succeeded too, since any
      // null would already have left the block.
      TextView footerNine = ViewBindings.findChildViewById(rootView, id);
      if (footerNine == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups pass. A root of another class
      // therefore throws ClassCastException here, and only when every child exists.
      return new DetailsBinding((LinearLayout) rootView, bodyLayout, infoLayout, firstTitleView,
          secondTitleView, thirdTitleView, fourthTitleView, headerLayout, contentLayout, labelView,
          cardLayout, amountView, dateView, statusView, descriptionView, historyList, infoView,
          imageTextValueView, leftIcon, rightIcon, footerLayout, firstDivider, secondDivider,
          buttonsLayout, progressLayout, progressBar, sectionLayout, detailsLayout,
          sectionTitleView, sectionValueView, sectionList, frameOne, frameTwo, frameThree,
          frameFour, captionOne, captionTwo, captionThree, captionFour, toolbar, footerOne,
          footerTwo, footerThree, footerFour, footerFive, footerSix, footerSeven, footerEight,
          footerNine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned. The caller gets either a complete binding or this exception,
    // whose message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
