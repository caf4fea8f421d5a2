/*
 * Binds each CourierOrder into a card showing a status badge, a title, an optional desired arrival
 * time, the route, the cost with a payment icon, a distance summary and a bonus marker.
 * onCreateViewHolder inflates the card and gives its inner list an ActiveRouteAdapter with a
 * vertical linear layout. onBindViewHolder fills the card and calls bindOrderDetails, which casts
 * that inner adapter back to RouteListAdapter and feeds it route items. A card click reads the
 * item at the holder's position at click time and passes it to the listener set through
 * setActiveListener, if any.
 */
package orders.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.impl.ColorRes2
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.common.DateFormatter
import app.common.OrderFormatter
import app.courier.order3.CourierOrder
import app.courier.order3.isAccepted
import app.locale.getStringSafe
import app.money.MoneyAmount
import app.order5.ActiveOrder
import app.order5.PaymentType2
import app.order5.RoutePointType
import app.routes.RouteAdapterItem
import app.routes.RouteListAdapter
import app.ui2.clearCompoundDrawables
import app.ui2.setBackgroundTintRes
import app.ui2.setCompoundDrawableStartRes
import app.ui2.setGone
import app.ui2.setTextColorRes
import app.ui2.setVisible
import app.ui2.setVisibleOrGone
import ui.binding.CardDetailsBinding
import app.adapters.ListAdapter

class ActiveOrdersAdapter : ListAdapter<CourierOrder, ActiveOrdersAdapter.ActiveOrderViewHolder>() {
  companion object {
    /**
     * Relies on onCreateViewHolder having installed a RouteListAdapter subclass in the inner list;
     * any other adapter makes the cast throw.
     */
    private fun bindOrderDetails(binding: CardDetailsBinding, order: CourierOrder) {
      val routeAdapter = binding.recyclerView.adapter as RouteListAdapter
      val points = order.route.routePoints
      val items = ArrayList<RouteAdapterItem>(points.size)

      // The first point is the pickup, every other one a drop-off
      for ((index, point) in points.withIndex()) {
        val pointName = point.address.addressName
        // For three points the items become PICKUP, DROP_OFF, DROP_OFF; an empty route yields an
        // empty list.
        val type = if (index == 0) RoutePointType.PICKUP else RoutePointType.DROP_OFF
        items.add(RouteAdapterItem(pointName, type))
      }

      routeAdapter.setItems(items)

      binding.tvCost.apply {
        val cost = order.orderCost
        // Fills the costFormat string with the amount, coins stripped, followed by the currency.
        text = String.format(
          context.getStringSafe(StringResources.costFormat),
          cost.amount.formatByPolicy(MoneyAmount.CoinsPolicy.STRIP_COINS),
          cost.currency
        )
        setBackgroundTintRes(
          OrderFormatter.paymentTypeColorRes(order.payments.paymentType)
        )
        // Unlisted payment types clear the icon so a recycled card does not keep the previous
        // order's drawable.
        when (order.payments.paymentType) {
          PaymentType2.CASH -> setCompoundDrawableStartRes(DrawableIds.cashIcon)
          PaymentType2.CASHLESS -> setCompoundDrawableStartRes(DrawableIds.cashlessIcon)
          PaymentType2.MIXED -> setCompoundDrawableStartRes(DrawableIds.mixedPaymentIcon)
          PaymentType2.COMPENSATION -> setCompoundDrawableStartRes(DrawableIds.compensationIcon)
          else -> clearCompoundDrawables()
        }
      }

      binding.statusText.apply {
        val distance = order.route.totalDistance
        // Built from the point count and the route's total distance together.
        text = OrderFormatter.formatPointsDistance(context, order.route.routePoints.size, distance)
        setBackgroundTintRes(ColorRes2.secondaryText)
      }

      binding.tvDriverBonus.run {
        // Hidden entirely, not just invisible, when no bonus is available.
        setVisibleOrGone(OrderFormatter.isBonusAvailable(order.payments.driverBonus))
      }
    }

    /**
     * Suspended wins over accepted: a suspended accepted order shows the suspended text, and an
     * order that is neither shows the returning text.
     */
    private fun getStatusText(context: Context, order: CourierOrder): String {
      return context.getStringSafe(
        when {
          order.isSuspended -> StringResources.suspendedStatus
          order.isAccepted -> StringResources.activeStatus
          else -> StringResources.returningStatus
        }
      )
    }
  }

  /**
   * Null until setActiveListener is called; clicks before that do nothing.
   */
  private var activeListener: ActiveOrderListener? = null

  override fun onBindViewHolder(holder: ActiveOrderViewHolder, position: Int) {
    val binding = holder.binding
    val item = getItem(position)

    binding.cardView.setBackgroundResource(DrawableIds.activeOrderCardBackground)

    // The non-suspended branch resets background, text, color and visibility because the view may
    // be recycled from a suspended order where it was gone.
    if (item.isSuspended) {
      binding.tvStatus.setGone()
    } else {
      binding.tvStatus.apply {
        setBackgroundResource(DrawableIds.statusBadgeBackground)
        setText(StringResources.statusLabel)
        setTextColorRes(ColorRes2.colorStatus)
        setVisible()
      }
    }

    binding.titleText.apply {
      setBackgroundResource(DrawableIds.titleBadgeBackground)
      text = getStatusText(context, item)
      setVisible()
    }

    binding.tvDesiredArrivalTime.apply {
      text = item.desiredArrivalTime?.let { arrivalTime ->
        DateFormatter.formatTimeOnly(arrivalTime)
      }
      // Uses the same null test as the text, so a missing time leaves null text on a gone view.
      visibility = if (item.desiredArrivalTime != null) View.VISIBLE else View.GONE
    }

    bindOrderDetails(binding, item)

    // Each bind replaces the previous click listener, so a recycled card never reports an older
    // order.
    binding.cardView.apply {
      setOnClickListener {
        // The holder's current position and the item are both looked up at click time.
        onItemClicked(holder.adapterPosition, this@ActiveOrdersAdapter, it)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveOrderViewHolder {
    val binding = CardDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    binding.recyclerView.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(this.context)
      adapter = ActiveRouteAdapter()
    }

    return ActiveOrderViewHolder(binding)
  }

  fun setActiveListener(listener: ActiveOrderListener) {
    activeListener = listener
  }

  class ActiveOrderViewHolder(val binding: CardDetailsBinding) :
      RecyclerView.ViewHolder(binding.root) {
  }

  interface ActiveOrderListener {
    fun onOrderSelected(order: ActiveOrder)
  }

  /**
   * NO_POSITION means the holder is no longer tied to an item, for example after removal, so the
   * click is ignored.
   */
  private fun onItemClicked(position: Int, adapter: ActiveOrdersAdapter, view: View) {
    if (position != RecyclerView.NO_POSITION) {
      adapter.activeListener?.onOrderSelected(adapter.getItem(position))
    }
  }
}
