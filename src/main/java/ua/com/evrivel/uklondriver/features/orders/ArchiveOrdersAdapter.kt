/*
 * Shows archived orders as cards in a RecyclerView. Each card shows the cost with a payment icon
 * and tint, the route length, a status tag, the pickup time, a bonus marker, a rejection badge and
 * a nested list of route points. onCreateViewHolder builds the nested route list once per holder,
 * and onBindViewHolder refills it and every other card view for the order at that position.
 * Holders are reused, so every view that can be hidden is set in both branches on each bind. A
 * single OrdersListener hears card clicks and hears when the last position is bound.
 */
package ua.com.evrivel.uklondriver.features.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardListBinding
import app.common.DateFormatter
import app.common.OrderFormatter
import app.common.StringUtils
import app.domain.OrderKind
import list.BaseListAdapter
import locale.getStringSafe
import app.money.MoneyAmount
import app.order5.Order as ArchiveOrder
import app.order5.PaymentType2
import app.routes.RouteAdapterItem
import app.routes.RouteListAdapter
import app.ui2.ViewUtils

class ArchiveOrdersAdapter(
) : BaseListAdapter<ArchiveOrder, ArchiveOrdersAdapter.ArchiveOrderViewHolder>() {

    /**
     * Stays null until setOrdersListener is called; until then, clicks and last-item notices are
     * dropped.
     */
    private var ordersListener: OrdersListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveOrderViewHolder {
        // attachToParent is false because the RecyclerView adds item views to itself.
        val binding = CardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The nested list gets its adapter here, once per holder, so each bind only casts it back
        // to RouteListAdapter and swaps the items.
        binding.inactiveList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = ArchiveRouteAdapter()
        }
        return ArchiveOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArchiveOrderViewHolder, position: Int) {
        with(holder.binding) {
            val order = getItem(position)
            // Every archive order here must carry a SimpleRoute; any other route type throws at
            // this cast.
            val route = order.route as ArchiveOrder.Route.SimpleRoute

            cardView.setBackgroundResource(R.drawable.layout_rounded_background_simple)

            bindCost(this, order)

            // A distance of zero or less hides the length chip, and the else branch hides a chip
            // that an earlier order left visible on this reused holder.
            if (route.distance > 0) {
                tvRouteLength.run {
                    text = OrderFormatter.formatDistance(context, route.distance)
                    ViewUtils.setBackgroundTintRes(this, R.color.l_background_primary)
                    ViewUtils.setVisible(this)
                }
            } else {
                ViewUtils.setGone(tvRouteLength)
            }

            bindStatus(this, order.status, order.cancellation)

            textSeventh.run {
                // pickupTime is in seconds; it is turned into milliseconds before formatting.
                text = DateFormatter.formatTime(StringUtils.secondsToMillis(order.pickupTime))
                ViewUtils.setVisible(this)
            }

            bindDriverBonus(this, order.payments.driverBonus, order.status)
            bindDriverBadge(this, order)

            // Builds one item per route point, in the route's own order, from its combined address
            // and point type.
            val routeItems = mutableListOf<RouteAdapterItem>().apply {
                route.routePoints.forEach {
                    add(RouteAdapterItem(it.combinedAddress, it.type))
                }
            }
            (inactiveList.adapter as RouteListAdapter).setItems(routeItems)

            // Fires each time the final position is bound, including a rebind after scrolling away
            // and back; with a single order it fires on that order's card.
            if (position == itemCount - 1) {
                ordersListener?.onLastItemBound()
            }

            // Delivery orders whose cancellation was rejected take no action on click, and every
            // other order reports its id, kind and status.
            cardView.setOnClickListener { view ->
                val isDeliveryNotAccepted =
                    order.orderSystemType == OrderKind.DELIVERY && order.cancellation?.rejected == true
                if (!isDeliveryNotAccepted) {
                    ordersListener?.onOrderClicked(order.id, order.orderSystemType, order.status)
                }
            }
        }
    }

    fun setOrdersListener(ordersListener: OrdersListener) {
        this.ordersListener = ordersListener
    }

    private fun bindDriverBadge(
        binding: CardListBinding,
        order: ArchiveOrder
    ) {
        // A null cancellation makes both flags false, which hides the badge.
        val cancellation = order.cancellation
        val driverCanceled = cancellation?.initiator == ArchiveOrder.Cancellation.CancellationInitiator.DRIVER
        val ownerRejected = cancellation?.rejected == true

        // The text is set on every bind, but the badge shows only when the driver cancelled, the
        // cancellation was rejected and the order is optional.
        binding.textFourth.run {
            text = context.getStringSafe(R.string.delivery_status_rejected)
            ViewUtils.setVisibilityFlag(this, driverCanceled && ownerRejected && order.isOptional)
        }
    }

    private fun bindDriverBonus(
        binding: CardListBinding,
        driverBonus: MoneyAmount?,
        status: ArchiveOrder.OrderStatus
    ) {
        // A cancelled order never shows the bonus, even when one is available.
        val isCanceled = status == ArchiveOrder.OrderStatus.CANCELED
        binding.tvDriverBonus.run {
            if (OrderFormatter.isBonusAvailable(driverBonus) && !isCanceled) {
                ViewUtils.setVisible(this)
                ViewUtils.setStartDrawableRes(this, R.drawable.ic_star_12)
            } else {
                ViewUtils.setGone(this)
            }
        }
    }

    /**
     * The cost chip shows for every status except CANCELED, with its text, payment icon and a tint
     * chosen by payment type.
     */
    private fun bindCost(binding: CardListBinding, order: ArchiveOrder) {
        if (order.status != ArchiveOrder.OrderStatus.CANCELED) {
            binding.tvCost.run {
                text = formatTitle(context, order)
                bindPaymentIcon(binding, order)
                ViewUtils.setBackgroundTintRes(
                    this,
                    OrderFormatter.paymentTypeColorRes(order.payments.paymentType)
                )
                ViewUtils.setVisible(this)
            }
        } else {
            ViewUtils.setGone(binding.tvCost)
        }
    }

    /**
     * The format string takes two arguments in this order: the formatted amount, then the currency
     * code.
     */
    private fun formatTitle(context: Context, order: ArchiveOrder): String {
        return context.getStringSafe(R.string.order_item_cost_format).format(
            order.cost.amount.format(),
            order.cost.currencyCode
        )
    }

    /**
     * The tag background, status text and text colour are all set again on each bind. The text
     * resource depends on both the status and the cancellation.
     */
    private fun bindStatus(
        binding: CardListBinding,
        status: ArchiveOrder.OrderStatus,
        cancellation: ArchiveOrder.Cancellation?
    ) {
        binding.textSixth.run {
            setBackgroundResource(R.drawable.layout_tag)
            setText(OrderFormatter.statusTextRes(status, cancellation))
            ViewUtils.setTextColorRes(this,  R.color.density_secondary)
        }
    }

    /**
     * Four payment types get their own start icon. Any other type clears the compound drawables so
     * a reused chip does not keep an earlier order's icon.
     */
    private fun bindPaymentIcon(binding: CardListBinding, order: ArchiveOrder) {
        binding.tvCost.run {
            when (order.payments.paymentType) {
                PaymentType2.CASH -> ViewUtils.setStartDrawableRes(
                    this,
                    R.drawable.ic_cash_write_8
                )
                PaymentType2.CASHLESS -> ViewUtils.setStartDrawableRes(
                    this,
                    R.drawable.ic_card_8
                )
                PaymentType2.MIXED -> ViewUtils.setStartDrawableRes(
                    this,
                    R.drawable.ic_combo_8
                )
                PaymentType2.COMPENSATION -> ViewUtils.setStartDrawableRes(
                    this,
                    R.drawable.ic_food_8
                )
                else -> ViewUtils.clearCompoundDrawables(this)
            }
        }
    }

    interface OrdersListener {

        fun onOrderClicked(orderId: String, orderKind: OrderKind, status: ArchiveOrder.OrderStatus)

        /**
         * Called from onBindViewHolder whenever the last position is bound.
         */
        fun onLastItemBound()

    }

    class ArchiveOrderViewHolder(val binding: CardListBinding) : RecyclerView.ViewHolder(binding.root)

}
