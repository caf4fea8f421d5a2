/*
 * Binds an existing profile screen tree whose root is a ScrollView to twenty-seven typed child
 * references. These are navigation buttons, header and counter containers, circular images, a
 * balance block, fourteen TripleModuleCellView rows and several rating and number TextViews. There
 * is no inflate method, so the caller inflates the layout or gets it from elsewhere and passes its
 * root to bind. bind looks up every child by id in a fixed order and throws on the first missing
 * one. The private constructor stores the results in final fields that callers then read to fill
 * in or wire up the screen.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView;

public final class ProfileScreenBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ScrollView, so passing the root of any
   * other kind of tree fails with ClassCastException once all lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The two ImageButtons are separate views with separate ids, and callers attach listeners to
   * each on its own.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout counterWrapper;

  @NonNull
  public final ConstraintLayout headerWrapper;

  /**
   * Both fields are CircleImageView instances bound from distinct ids, so driverImage and
   * driverImageBorder never refer to the same view.
   */
  @NonNull
  public final CircleImageView driverImage;

  @NonNull
  public final CircleImageView driverImageBorder;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout balanceWrapper;

  @NonNull
  public final TextView balanceText;

  /**
   * Fourteen TripleModuleCellView rows follow, each with its own id. bind finds them in the same
   * order as they are declared here.
   */
  @NonNull
  public final TripleModuleCellView editProfileLayout;

  @NonNull
  public final TripleModuleCellView myDocumentsLayout;

  @NonNull
  public final TripleModuleCellView myCarLayout;

  @NonNull
  public final TripleModuleCellView orderBoxLayout;

  @NonNull
  public final TripleModuleCellView myWorkTimeLayout;

  @NonNull
  public final TripleModuleCellView accountingLayout;

  @NonNull
  public final TripleModuleCellView cancellationHistoryLayout;

  @NonNull
  public final TripleModuleCellView connectionLayout;

  @NonNull
  public final TripleModuleCellView rulesLayout;

  @NonNull
  public final TripleModuleCellView tariffsLayout;

  @NonNull
  public final TripleModuleCellView hintsLayout;

  @NonNull
  public final TripleModuleCellView found;

  @NonNull
  public final TripleModuleCellView referralFriendsLayout;

  @NonNull
  public final TripleModuleCellView queries;

  /**
   * The trailing TextViews are also required, so a layout lacking any of them cannot be bound at
   * all.
   */
  @NonNull
  public final TextView driverNumber;

  @NonNull
  public final TextView innerText;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView ratingText;

  /**
   * Private and reachable only from bind, after every argument has passed its null check. Many
   * parameters share a type, so argument order at the call site is the only thing that keeps each
   * field on its intended view.
   */
  private ProfileScreenBinding(@NonNull ScrollView rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout counterWrapper,
      @NonNull ConstraintLayout headerWrapper, @NonNull CircleImageView driverImage,
      @NonNull CircleImageView driverImageBorder, @NonNull ImageView badgeImage,
      @NonNull ConstraintLayout balanceWrapper, @NonNull TextView balanceText,
      @NonNull TripleModuleCellView editProfileLayout,
      @NonNull TripleModuleCellView myDocumentsLayout, @NonNull TripleModuleCellView myCarLayout,
      @NonNull TripleModuleCellView orderBoxLayout, @NonNull TripleModuleCellView myWorkTimeLayout,
      @NonNull TripleModuleCellView accountingLayout,
      @NonNull TripleModuleCellView cancellationHistoryLayout,
      @NonNull TripleModuleCellView connectionLayout, @NonNull TripleModuleCellView rulesLayout,
      @NonNull TripleModuleCellView tariffsLayout, @NonNull TripleModuleCellView hintsLayout,
      @NonNull TripleModuleCellView found, @NonNull TripleModuleCellView referralFriendsLayout,
      @NonNull TripleModuleCellView queries, @NonNull TextView driverNumber,
      @NonNull TextView innerText, @NonNull TextView rating, @NonNull TextView ratingText) {
    // Fields are final and assigned once here, so the binding cannot be redirected to a newer
    // tree; binding again means calling bind again.
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.counterWrapper = counterWrapper;
    this.headerWrapper = headerWrapper;
    this.driverImage = driverImage;
    this.driverImageBorder = driverImageBorder;
    this.badgeImage = badgeImage;
    this.balanceWrapper = balanceWrapper;
    this.balanceText = balanceText;
    this.editProfileLayout = editProfileLayout;
    this.myDocumentsLayout = myDocumentsLayout;
    this.myCarLayout = myCarLayout;
    this.orderBoxLayout = orderBoxLayout;
    this.myWorkTimeLayout = myWorkTimeLayout;
    this.accountingLayout = accountingLayout;
    this.cancellationHistoryLayout = cancellationHistoryLayout;
    this.connectionLayout = connectionLayout;
    this.rulesLayout = rulesLayout;
    this.tariffsLayout = tariffsLayout;
    this.hintsLayout = hintsLayout;
    this.found = found;
    this.referralFriendsLayout = referralFriendsLayout;
    this.queries = queries;
    this.driverNumber = driverNumber;
    this.innerText = innerText;
    this.rating = rating;
    this.ratingText = ratingText;
  }

  /**
   * Returns the ScrollView cast in bind. Callers use it as the screen's content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Only entry point, because this class has no inflate method. The caller owns inflating and
   * attaching the tree and must pass its root, not one of its children.
   */
  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Labeled block: each lookup that returns null breaks to the error path with id still naming
    // that view. For example, if backButton and closeButton exist but counterWrapper does not, the
    // exception reports counterWrapper's id and the other twenty-four lookups do not run.
    missingId: {
      id = 2131296477;
      // findChildViewById searches below rootView and does not test rootView itself. A view of
      // another class under this id throws ClassCastException at the assignment.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296478;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131296600;
      ConstraintLayout counterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (counterWrapper == null) {
        break missingId;
      }

      id = 2131296615;
      ConstraintLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = 2131296758;
      CircleImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = 2131296759;
      CircleImageView driverImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (driverImageBorder == null) {
        break missingId;
      }

      id = 2131296986;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297334;
      ConstraintLayout balanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (balanceWrapper == null) {
        break missingId;
      }

      id = 2131297358;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131297686;
      // The row lookups use consecutive ids but stay separate calls, so each row is still checked
      // and reported on its own.
      TripleModuleCellView editProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLayout == null) {
        break missingId;
      }

      id = 2131297687;
      TripleModuleCellView myDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDocumentsLayout == null) {
        break missingId;
      }

      id = 2131297688;
      TripleModuleCellView myCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCarLayout == null) {
        break missingId;
      }

      id = 2131297690;
      TripleModuleCellView orderBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBoxLayout == null) {
        break missingId;
      }

      id = 2131297691;
      TripleModuleCellView myWorkTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkTimeLayout == null) {
        break missingId;
      }

      id = 2131297692;
      TripleModuleCellView accountingLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountingLayout == null) {
        break missingId;
      }

      id = 2131297693;
      TripleModuleCellView cancellationHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationHistoryLayout == null) {
        break missingId;
      }

      id = 2131297694;
      TripleModuleCellView connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      id = 2131297695;
      TripleModuleCellView rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = 2131297696;
      TripleModuleCellView tariffsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tariffsLayout == null) {
        break missingId;
      }

      id = 2131297697;
      TripleModuleCellView hintsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintsLayout == null) {
        break missingId;
      }

      id = 2131297698;
      TripleModuleCellView found = ViewBindings.findChildViewById(rootView, id);
      if (found == null) {
        break missingId;
      }

      id = 2131297699;
      TripleModuleCellView referralFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralFriendsLayout == null) {
        break missingId;
      }

      id = 2131297700;
      TripleModuleCellView queries = ViewBindings.findChildViewById(rootView, id);
      if (queries == null) {
        break missingId;
      }

      id = 2131297776;
      TextView driverNumber = ViewBindings.findChildViewById(rootView, id);
      if (driverNumber == null) {
        break missingId;
      }

      id = 2131297784;
      TextView innerText = ViewBindings.findChildViewById(rootView, id);
      if (innerText == null) {
        break missingId;
      }

      id = 2131297816;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = 2131297887;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      // Last of the twenty-seven lookups. Adding a required view means adding a block like this
      // one, a field, a constructor parameter and a matching argument below.
      if (ratingText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly.
      return new ProfileScreenBinding((ScrollView) rootView, backButton, closeButton,
          counterWrapper, headerWrapper, driverImage, driverImageBorder, badgeImage,
          balanceWrapper, balanceText, editProfileLayout, myDocumentsLayout, myCarLayout,
          orderBoxLayout, myWorkTimeLayout, accountingLayout, cancellationHistoryLayout,
          connectionLayout, rulesLayout, tariffsLayout, hintsLayout, found, referralFriendsLayout,
          queries, driverNumber, innerText, rating, ratingText);
    }
    // Reached only through a break. getResourceName gives the full resource name of the missing
    // id, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
