/*
 * Holds typed references to the views of a details screen whose root is a ConstraintLayout, so
 * callers reach each button, text, value row and layout without repeated lookups. The static bind
 * method searches a given root for each required id in a fixed sequence. It stops at the first one
 * that is absent and throws with that resource's name; otherwise it passes every found view to the
 * private constructor. The nested info block is handed to CardItemBinding2.bind, and the resulting
 * binding is kept rather than the raw view. No inflate method is declared, so the caller must
 * supply an already inflated hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.base.presentation.views.common.ImageTextValueView;
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView;

/**
 * Instances can only come from bind, since the constructor is private, and every field is final
 * and set once, so a returned binding keeps pointing at the same views.
 */
public final class DetailsScreenBinding2 implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageTextValueView eighthValue;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageTextValueView fifthValue;

  @NonNull
  public final ImageTextValueView firstValue;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageTextValueView fourthValue;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding rather than a view: its root is the view found under R.id.infoBlock, so that
   * block's own children are reached through this object.
   */
  @NonNull
  public final CardItemBinding2 infoBlock;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageTextValueView secondValue;

  @NonNull
  public final ImageTextValueView ninthValue;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageTextValueView seventhValue;

  @NonNull
  public final ImageTextValueView sixthValue;

  @NonNull
  public final ImageTextValueView thirdValue;

  @NonNull
  public final TextView headerText;

  /**
   * Parameters follow the field declaration order, and bind must pass them in exactly this order.
   * Many share a type, such as the nine ImageTextValueView slots, so swapping two still compiles
   * but wires the wrong view to a field.
   */
  private DetailsScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout bottomLayout,
      @NonNull ImageTextValueView eighthValue,
      @NonNull LinearLayout firstLayout, @NonNull ImageTextValueView fifthValue,
      @NonNull ImageTextValueView firstValue, @NonNull TextView footerText,
      @NonNull LinearLayout footerLayout, @NonNull ImageTextValueView fourthValue,
      @NonNull ConstraintLayout contentLayout, @NonNull CardItemBinding2 infoBlock,
      @NonNull InfoView infoView, @NonNull TextView captionText,
      @NonNull LinearLayout secondLayout,
      @NonNull ImageTextValueView secondValue, @NonNull ImageTextValueView ninthValue,
      @NonNull TextView priceText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView subtitleText,
      @NonNull ScrollView scrollView, @NonNull ImageTextValueView seventhValue,
      @NonNull ImageTextValueView sixthValue, @NonNull ImageTextValueView thirdValue,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.eighthValue = eighthValue;
    this.firstLayout = firstLayout;
    this.fifthValue = fifthValue;
    this.firstValue = firstValue;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.fourthValue = fourthValue;
    this.contentLayout = contentLayout;
    this.infoBlock = infoBlock;
    this.infoView = infoView;
    this.captionText = captionText;
    this.secondLayout = secondLayout;
    this.secondValue = secondValue;
    this.ninthValue = ninthValue;
    this.priceText = priceText;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.seventhValue = seventhValue;
    this.sixthValue = sixthValue;
    this.thirdValue = thirdValue;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each required child is looked up under rootView by id, and a null result jumps out of the
   * labelled block to the throw, so a returned binding never holds a null field. rootView must be
   * a ConstraintLayout, or the final cast throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static DetailsScreenBinding2 bind(@NonNull View rootView) {
    // id names the required view that is looked up, so a missing one can be reported
    int id;
    // The labelled block is a single failure exit: break skips the return and lands on the error
    // code below, with id still holding the id being checked.
    missingId: {
      // id is set before each lookup rather than after a failure, so it names the view that came
      // back null. For example, if firstValue is absent, id holds R.id.firstValue and no later id
      // is searched.
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.firstValue;
      ImageTextValueView firstValue = ViewBindings.findChildViewById(rootView, R.id.firstValue);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.secondValue;
      ImageTextValueView secondValue = ViewBindings.findChildViewById(rootView, R.id.secondValue);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.thirdValue;
      ImageTextValueView thirdValue = ViewBindings.findChildViewById(rootView, R.id.thirdValue);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.fourthValue;
      ImageTextValueView fourthValue = ViewBindings.findChildViewById(rootView, R.id.fourthValue);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.fifthValue;
      ImageTextValueView fifthValue = ViewBindings.findChildViewById(rootView, R.id.fifthValue);
      if (fifthValue == null) {
        break missingId;
      }

      id = R.id.sixthValue;
      ImageTextValueView sixthValue = ViewBindings.findChildViewById(rootView, R.id.sixthValue);
      if (sixthValue == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, R.id.infoView);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.headerText);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, R.id.firstLayout);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, R.id.captionText);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.infoBlock;
      // Found as a plain View because only its binding is stored; a missing block is reported like
      // any other view.
      View infoBlock = ViewBindings.findChildViewById(rootView, R.id.infoBlock);
      if (infoBlock == null) {
        break missingId;
      }
      // Binding the block here means anything thrown by CardItemBinding2.bind propagates out of
      // this call before the remaining ids are checked.
      CardItemBinding2 binding_infoBlock = CardItemBinding2.bind(infoBlock);

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, R.id.secondLayout);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceText);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.seventhValue;
      ImageTextValueView seventhValue = ViewBindings.findChildViewById(rootView, R.id.seventhValue);
      if (seventhValue == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.eighthValue;
      ImageTextValueView eighthValue = ViewBindings.findChildViewById(rootView, R.id.eighthValue);
      if (eighthValue == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ninthValue;
      ImageTextValueView ninthValue = ViewBindings.findChildViewById(rootView, R.id.ninthValue);
      if (ninthValue == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the arguments follow the constructor's
      // parameter order, not the lookup order.
      return new DetailsScreenBinding2((ConstraintLayout) rootView, actionButton, bottomLayout,
          eighthValue, firstLayout, fifthValue, firstValue, footerText, footerLayout,
          fourthValue, contentLayout, binding_infoBlock, infoView, captionText,
          secondLayout, secondValue, ninthValue, priceText, refreshLayout,
          subtitleText, scrollView, seventhValue, sixthValue, thirdValue, headerText);
    }
    // Converts the numeric id into its package:type/name form, so the message identifies which id
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception and no binding at all, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
