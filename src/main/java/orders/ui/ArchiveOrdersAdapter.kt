/*
 * Binds each archived Order into the same card layout used for active orders, showing price and
 * payment icon unless canceled, a distance summary, a status badge from status and cancellation,
 * pickup time, a bonus marker, a driver label and the route. onCreateViewHolder installs an
 * ArchiveRouteAdapter in the card's inner list, and onBindViewHolder casts it back to
 * RouteListAdapter to set items. Binding the last position notifies the listener that the list end
 * was reached, and a card click opens the order by id unless it is a rejected courier order. Both
 * callbacks go to the listener set through setOrdersListener and are dropped while none is set.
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
import app.common.StringUtils
import app.courier.navigation.StatusMessageResolver
import app.domain.OrderKind
import app.locale.getStringSafe
import app.money.MoneyAmount
import app.order5.Order
import app.order5.PaymentType2
import app.order5.isCanceled
import app.routes.RouteAdapterItem
import app.routes.RouteListAdapter
import app.ui2.clearCompoundDrawables
import app.ui2.setBackgroundTintRes
import app.ui2.setCompoundDrawableStartRes
import app.ui2.setGone
import app.ui2.setTextColorRes
import app.ui2.setVisibilityFlag
import app.ui2.setVisible
import app.ui2.setVisibleOrGone
import ui.binding.CardDetailsBinding
import app.adapters.ListAdapter

class ArchiveOrdersAdapter : ListAdapter<Order, ArchiveOrdersAdapter.ArchiveOrderViewHolder>() {
  companion object {
    /**
     * Uses the amount's plain format() and currencyCode, not the strip-coins policy the active
     * list applies.
     */
    private fun Context.formatOrderPrice(order: Order) =
      String.format(
        getStringSafe(StringResources.costFormat), order.cost.amount.format(), order.cost.currencyCode
      )

    /**
     * Unlisted payment types clear the icon so a recycled card keeps no stale drawable.
     */
    private fun CardDetailsBinding.bindCost(order: Order) {
      tvCost.apply {
        when (order.payments.paymentType) {
          PaymentType2.CASH -> setCompoundDrawableStartRes(DrawableIds.cashIcon)
          PaymentType2.CASHLESS -> setCompoundDrawableStartRes(DrawableIds.cashlessIcon)
          PaymentType2.MIXED -> setCompoundDrawableStartRes(DrawableIds.mixedPaymentIcon)
          PaymentType2.COMPENSATION -> setCompoundDrawableStartRes(DrawableIds.compensationIcon)
          else -> clearCompoundDrawables()
        }
      }
    }

    /**
     * A courier order whose cancellation has rejected true is ignored; a null cancellation or any
     * non-courier order is opened.
     */
    private fun onOrderClicked(order: Order, adapter: ArchiveOrdersAdapter, view: View) {
      // Rejected courier orders are not opened
      val courierRejected =
        order.orderSystemType == OrderKind.COURIER && order.cancellation?.rejected == true

      if (!courierRejected) {
        adapter.ordersListener?.onOrderOpened(order.id)
      }
    }
  }

  private var ordersListener: ArchiveOrdersListener? = null

  private fun CardDetailsBinding.bindOrderInfo(order: Order) {
    tvCost.apply {
      // Canceled orders hide the price entirely; the other branch calls setVisible because the
      // view may be recycled from a canceled card.
      if (order.status != Order.OrderStatus.CANCELED) {
        text = context.formatOrderPrice(order)
        bindCost(order)
        setBackgroundTintRes(OrderFormatter.paymentTypeColorRes(order.payments.paymentType))
        setVisible()
      } else {
        setGone()
      }
    }
  }

  /**
   * Example: an available bonus on a cancelled order stays hidden; both conditions must hold to
   * show it.
   */
  private fun CardDetailsBinding.bindBonus(amount: MoneyAmount?, isCancelled: Boolean) {
    tvDriverBonus.setVisibleOrGone(
      OrderFormatter.isBonusAvailable(amount) && !isCancelled
    )
  }

  /**
   * The driver label is shown only when the driver initiated the cancellation, it was rejected,
   * and the order is optional; a null cancellation fails the first two tests.
   */
  private fun CardDetailsBinding.bindRouteStatus(order: Order) {
    val cancellation = order.cancellation
    val isDriverInitiator = cancellation?.initiator == Order.Cancellation.CancellationInitiator.DRIVER
    val isRejected = cancellation?.rejected == true

    dateText.apply {
      text = context.getStringSafe(StringResources.driverLabel)
      setVisibilityFlag(isDriverInitiator && isRejected && order.isOptional)
    }
  }

  private fun CardDetailsBinding.bindStatusBadge(status: Order.OrderStatus, cancellation: Order.Cancellation?) {
    tvStatus.apply {
      setBackgroundResource(DrawableIds.archiveStatusBadgeBackground)
      setText(StatusMessageResolver.getStatusMessageRes(status, cancellation))
      setTextColorRes(ColorRes2.textPrimary)
    }
  }

  class ArchiveOrderViewHolder(val binding: CardDetailsBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onBindViewHolder(holder: ArchiveOrderViewHolder, position: Int) {
    val binding = holder.binding
    val order = getItem(position)
    /**
     * Precondition: every order in this list must carry a CourierRoute, otherwise the cast throws.
     */
    val route = order.route as Order.Route.CourierRoute

    binding.cardView.setBackgroundResource(DrawableIds.archiveOrderCardBackground)
    binding.bindOrderInfo(order)

    binding.statusText.apply {
      text = OrderFormatter.formatPointsDistance(context, route.routePoints.size, route.distance)
      setBackgroundTintRes(ColorRes2.textSecondary)
    }

    binding.bindStatusBadge(order.status, order.cancellation)

    binding.footerText.apply {
      text = DateFormatter.formatTime(StringUtils.secondsToMillis(order.pickupTime))
      setVisible()
    }

    binding.bindBonus(order.payments.driverBonus, order.isCanceled)
    binding.bindRouteStatus(order)

    /**
     * Each item keeps the point's own type, rather than deriving pickup from the index as the
     * active list does.
     */
    val items = route.routePoints.map {
      RouteAdapterItem(it.addressName, it.type)
    }

    (binding.recyclerView.adapter as RouteListAdapter).setItems(items)

    // Tell the listener once the last item has been bound
    if (position == itemCount - 1) {
      ordersListener?.onListEnd()
    }

    binding.cardView.apply {
      // Captures the order bound now; each rebind replaces the listener, so a recycled card opens
      // its current order.
      setOnClickListener {
        onOrderClicked(order, this@ArchiveOrdersAdapter, it)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveOrderViewHolder {
    val binding = CardDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    binding.recyclerView.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(this.context)
      adapter = ArchiveRouteAdapter()
    }

    return ArchiveOrderViewHolder(binding)
  }

  fun setOrdersListener(listener: ArchiveOrdersListener) {
    ordersListener = listener
  }

  /**
   * Callbacks for opening an archived order by id and for reaching the end of the list.
   */
  interface ArchiveOrdersListener {
    fun onOrderOpened(orderId: String)
    fun onListEnd()
  }
}
