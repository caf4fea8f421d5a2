/*
 * Wraps card_list. bind looks up eight required children below the LinearLayout root, from
 * inactiveList through textSeventh, and the binding keeps each of them with the root. inflate
 * always goes through bind, so a layout that lacks one of these ids, or holds one under a
 * different view class, fails at inflation rather than when the field is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ua.com.evrivel.uklondriver.R;

/** Binds layout card_list: an archived order's card, in the orders list and on the trip details screen (section). */
public final class CardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * inactiveList is a RecyclerView nested in the card; the binding only finds it and sets nothing
   * on it.
   */
  @NonNull
  public final RecyclerView inactiveList;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDriverBonus;

  /**
   * cardView is found below the root, which must be a LinearLayout, so the card and the root are
   * two different views.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvRouteLength;

  @NonNull
  public final TextView textSeventh;

  private CardListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView inactiveList,
      @NonNull TextView textFourth, @NonNull TextView textSixth, @NonNull TextView tvCost,
      @NonNull TextView tvDriverBonus, @NonNull CardView cardView, @NonNull TextView tvRouteLength,
      @NonNull TextView textSeventh) {
    this.rootView = rootView;
    this.inactiveList = inactiveList;
    this.textFourth = textFourth;
    this.textSixth = textSixth;
    this.tvCost = tvCost;
    this.tvDriverBonus = tvDriverBonus;
    this.cardView = cardView;
    this.tvRouteLength = tvRouteLength;
    this.textSeventh = textSeventh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only decides the root's LayoutParams, since attaching happens below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, so the message after a break names the missing view. With
      // inactiveList present and textFourth absent, it names textFourth.
      id = R.id.inactiveList;
      RecyclerView inactiveList = ViewBindings.findChildViewById(rootView, id);
      if (inactiveList == null) {
        break missingId;
      }

      id = R.id.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.textSixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDriverBonus;
      TextView tvDriverBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverBonus == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvRouteLength;
      TextView tvRouteLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLength == null) {
        break missingId;
      }

      id = R.id.textSeventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several of them are TextViews, so
      // swapping two compiles but binds the wrong views.
      return new CardListBinding((LinearLayout) rootView, inactiveList, textFourth, textSixth,
          tvCost, tvDriverBonus, cardView, tvRouteLength, textSeventh);
    }
    // The message joins the fixed prefix with the full resource name, for example that of
    // R.id.tvCost when tvCost is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
