/*
 * Binds a panel whose root is a LinearLayout and exposes thirty-three of its descendants as typed
 * final fields. These include header containers, order and passenger lists, and many TextViews for
 * order, passenger, price, budget and requirement details. The three-argument inflate creates the
 * tree and passes it to bind, or callers can call bind directly on a tree they already have. bind
 * finds every child by id in declaration order and stops at the first one missing, reporting it by
 * resource name. Once built, the binding stays fixed to those views, and callers write to the
 * fields to fill the panel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.com.evrivel.uklondriver.R;

public final class DetailsPanelBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayout, so the
   * layout's top element must be one, or construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container fields come first. Their types must match the view classes in the layout, because
   * bind assigns each lookup result to a variable of this type.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout headerContent;

  @NonNull
  public final LinearLayout orderList;

  @NonNull
  public final LinearLayout passengerList;

  /**
   * Each of these TextViews is bound from its own distinct id, and none is shared with another
   * field.
   */
  @NonNull
  public final TextView takePrice;

  @NonNull
  public final TextView takeTitle;

  /**
   * A separate view from takePrice with its own id; the two names differ only in letter case. When
   * reading or editing call sites, check which one is meant.
   */
  @NonNull
  public final TextView takeprice;

  @NonNull
  public final TextView textOrderDate;

  @NonNull
  public final TextView textOrderTime;

  @NonNull
  public final TextView textOrderTotalDistance;

  @NonNull
  public final TextView textOrderTotalTime;

  @NonNull
  public final TextView textOrderType;

  @NonNull
  public final TextView textPassengerName;

  @NonNull
  public final TextView textPassengerPhone;

  @NonNull
  public final TextView textPassengerStatusCar;

  @NonNull
  public final TextView textPassengerStatusNumber;

  @NonNull
  public final TextView textTotalOrderPrice;

  @NonNull
  public final TextView textTotalOrderText;

  @NonNull
  public final TextView textTotalPaymentPassenger;

  /**
   * From here on, bind resolves ids through the imported R class constants rather than integer
   * literals, but the lookup and failure handling are the same.
   */
  @NonNull
  public final LinearLayout orderRequirementsInfo;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final TextView plateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView carText;

  /**
   * tvTotalBudget and tvTotalBudgetValue are two separate views, and callers fill each one
   * separately.
   */
  @NonNull
  public final TextView tvTotalBudget;

  @NonNull
  public final TextView tvTotalBudgetValue;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView tvAcceptanceMethodsTitle;

  @NonNull
  public final TextView tvAcceptanceMethodsValue;

  @NonNull
  public final TextView tvOrderTypesTitle;

  @NonNull
  public final TextView tvOrderTypesValue;

  /**
   * Parameters follow exactly the order bind passes them in. Most share the type TextView, so
   * swapping two arguments here or at the call site still compiles and quietly binds one field to
   * another field's view.
   */
  private DetailsPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull FrameLayout headerContent, @NonNull LinearLayout orderList,
      @NonNull LinearLayout passengerList, @NonNull TextView takePrice, @NonNull TextView takeTitle,
      @NonNull TextView takeprice, @NonNull TextView textOrderDate,
      @NonNull TextView textOrderTime, @NonNull TextView textOrderTotalDistance,
      @NonNull TextView textOrderTotalTime, @NonNull TextView textOrderType,
      @NonNull TextView textPassengerName, @NonNull TextView textPassengerPhone,
      @NonNull TextView textPassengerStatusCar, @NonNull TextView textPassengerStatusNumber,
      @NonNull TextView textTotalOrderPrice, @NonNull TextView textTotalOrderText,
      @NonNull TextView textTotalPaymentPassenger,
      @NonNull LinearLayout orderRequirementsInfo,
      @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout secondSection,
      @NonNull TextView fareText,
      @NonNull TextView plateText,
      @NonNull TextView statusText,
      @NonNull TextView carText,
      @NonNull TextView tvTotalBudget,
      @NonNull TextView tvTotalBudgetValue,
      @NonNull TextView distanceText,
      @NonNull TextView tvAcceptanceMethodsTitle,
      @NonNull TextView tvAcceptanceMethodsValue,
      @NonNull TextView tvOrderTypesTitle,
      @NonNull TextView tvOrderTypesValue) {
    // Plain field stores with no checks. Non-null values are guaranteed only because bind returns
    // before this call whenever a lookup gives null.
    this.rootView = rootView;
    this.header = header;
    this.headerContent = headerContent;
    this.orderList = orderList;
    this.passengerList = passengerList;
    this.takePrice = takePrice;
    this.takeTitle = takeTitle;
    this.takeprice = takeprice;
    this.textOrderDate = textOrderDate;
    this.textOrderTime = textOrderTime;
    this.textOrderTotalDistance = textOrderTotalDistance;
    this.textOrderTotalTime = textOrderTotalTime;
    this.textOrderType = textOrderType;
    this.textPassengerName = textPassengerName;
    this.textPassengerPhone = textPassengerPhone;
    this.textPassengerStatusCar = textPassengerStatusCar;
    this.textPassengerStatusNumber = textPassengerStatusNumber;
    this.textTotalOrderPrice = textTotalOrderPrice;
    this.textTotalOrderText = textTotalOrderText;
    this.textTotalPaymentPassenger = textTotalPaymentPassenger;
    this.orderRequirementsInfo = orderRequirementsInfo;
    this.headerLayout = headerLayout;
    this.secondSection = secondSection;
    this.fareText = fareText;
    this.plateText = plateText;
    this.statusText = statusText;
    this.carText = carText;
    this.tvTotalBudget = tvTotalBudget;
    this.tvTotalBudgetValue = tvTotalBudgetValue;
    this.distanceText = distanceText;
    this.tvAcceptanceMethodsTitle = tvAcceptanceMethodsTitle;
    this.tvAcceptanceMethodsValue = tvAcceptanceMethodsValue;
    this.tvOrderTypesTitle = tvOrderTypesTitle;
    this.tvOrderTypesValue = tvOrderTypesValue;
  }

  /**
   * Returns the same LinearLayout that bind cast, which is what a caller attaches or sets as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent here, so callers that want an unattached tree pass null
   * and false themselves.
   */
  @NonNull
  public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the inflated root and not the parent.
    // The parent only supplies layout params for the root's layout_ attributes.
    View root = inflater.inflate(2131493104, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Attaching happens before bind, so the root is already in the parent when bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPanelBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Labeled block holding all thirty-three lookups. Any missing view breaks straight to the
    // error path, so the constructor below runs only when every lookup returned non-null. For
    // example, if header and headerContent are found but orderList is absent, id still holds
    // orderList's id at the break. The message names that view, and the remaining thirty lookups
    // are skipped.
    missingId: {
      id = 2131296274;
      // findChildViewById searches the descendants of rootView and skips rootView itself. A view
      // found under this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view message.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131296743;
      FrameLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = 2131297248;
      LinearLayout orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = 2131297253;
      LinearLayout passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      id = 2131297374;
      TextView takePrice = ViewBindings.findChildViewById(rootView, id);
      if (takePrice == null) {
        break missingId;
      }

      id = 2131297701;
      TextView takeTitle = ViewBindings.findChildViewById(rootView, id);
      if (takeTitle == null) {
        break missingId;
      }

      id = 2131297702;
      // Looked up with an id different from takePrice's, so the two fields always refer to
      // distinct views.
      TextView takeprice = ViewBindings.findChildViewById(rootView, id);
      if (takeprice == null) {
        break missingId;
      }

      id = 2131297808;
      TextView textOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDate == null) {
        break missingId;
      }

      id = 2131297809;
      TextView textOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTime == null) {
        break missingId;
      }

      id = 2131297810;
      TextView textOrderTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTotalDistance == null) {
        break missingId;
      }

      id = 2131297811;
      TextView textOrderTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTotalTime == null) {
        break missingId;
      }

      id = 2131297812;
      TextView textOrderType = ViewBindings.findChildViewById(rootView, id);
      if (textOrderType == null) {
        break missingId;
      }

      id = 2131297827;
      TextView textPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (textPassengerName == null) {
        break missingId;
      }

      id = 2131297828;
      TextView textPassengerPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPassengerPhone == null) {
        break missingId;
      }

      id = 2131297830;
      TextView textPassengerStatusCar = ViewBindings.findChildViewById(rootView, id);
      if (textPassengerStatusCar == null) {
        break missingId;
      }

      id = 2131297855;
      TextView textPassengerStatusNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPassengerStatusNumber == null) {
        break missingId;
      }

      id = 2131297856;
      TextView textTotalOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalOrderPrice == null) {
        break missingId;
      }

      id = 2131297907;
      TextView textTotalOrderText = ViewBindings.findChildViewById(rootView, id);
      if (textTotalOrderText == null) {
        break missingId;
      }

      id = 2131297909;
      TextView textTotalPaymentPassenger = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPaymentPassenger == null) {
        break missingId;
      }

      // First of the lookups through R.id constants. Which R class they come from depends on the
      // import at the top of the file, and changing that import would change the ids searched for.
      id = R.id.orderRequirementsInfo;
      LinearLayout orderRequirementsInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderRequirementsInfo == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.secondSection;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.fareText;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.plateText;
      TextView plateText = ViewBindings.findChildViewById(rootView, id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.carText;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.tvTotalBudget;
      TextView tvTotalBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBudget == null) {
        break missingId;
      }

      id = R.id.tvTotalBudgetValue;
      TextView tvTotalBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBudgetValue == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvAcceptanceMethodsTitle;
      TextView tvAcceptanceMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptanceMethodsTitle == null) {
        break missingId;
      }

      id = R.id.tvAcceptanceMethodsValue;
      TextView tvAcceptanceMethodsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptanceMethodsValue == null) {
        break missingId;
      }

      id = R.id.tvOrderTypesTitle;
      TextView tvOrderTypesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypesTitle == null) {
        break missingId;
      }

      // Last lookup. Adding a new required view means adding a block like this one, a field, a
      // constructor parameter and an argument in the same position.
      id = R.id.tvOrderTypesValue;
      TextView tvOrderTypesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypesValue == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list one for one.
      return new DetailsPanelBinding((LinearLayout) rootView, header, headerContent, orderList,
          passengerList, takePrice, takeTitle, takeprice, textOrderDate, textOrderTime,
          textOrderTotalDistance, textOrderTotalTime, textOrderType, textPassengerName,
          textPassengerPhone, textPassengerStatusCar, textPassengerStatusNumber,
          textTotalOrderPrice,
          textTotalOrderText, textTotalPaymentPassenger, orderRequirementsInfo, headerLayout,
          secondSection, fareText, plateText, statusText, carText, tvTotalBudget,
          tvTotalBudgetValue, distanceText, tvAcceptanceMethodsTitle, tvAcceptanceMethodsValue,
          tvOrderTypesTitle, tvOrderTypesValue);
    }
    // Reached only through a break, with id set to the first missing view's id. getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources, and that
    // exception would replace this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
