/*
 * Binds active orders to card views in a RecyclerView, one card per ActiveOrder.
 * onCreateViewHolder inflates a card and gives its inner route list its own RouteListAdapter.
 * onBindViewHolder then sets the status badge and pickup-time line that every order shares. It
 * passes the card to bindDirectOrder or bindRouteOrder, by order subtype, to fill the route, cost,
 * payment icon and distance. Holders are recycled, so each bind step sets visibility, icons and
 * colors in every branch instead of relying on layout defaults, and clicks go to the listener
 * given through setListener.
 */
package ua.com.evrivel.uklondriver.features.orders

import adapters.ListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.DateFormatter
import app.common.OrderFormatter
import app.binding.CardDetailsBinding
import app.domain.DeferredPaymentState
import locale.getStringSafe
import app.money.MoneyAmount
import app.order5.ActiveOrder
import app.order5.DeliveryOrder
import app.order5.OrderState
import order.PaymentType
import app.order5.Order2 as RideOrder
import app.order5.RoutePointType
import app.routes.RouteAdapterItem
import app.routes.RouteListAdapter
import app.support2.DateTimeUtils
import ua.com.evrivel.uklondriver.base.presentation.views.common.InactiveRecyclerView
import passkey.clearCompoundDrawables
import passkey.setBackgroundTintRes
import passkey.setCompoundDrawableRes
import passkey.setGone
import passkey.setTextColorRes
import passkey.setVisible

class OrdersAdapter : ListAdapter<ActiveOrder, OrdersAdapter.OrderViewHolder>() {

    interface OrderClickListener {
        fun onOrderSelected(order: ActiveOrder)
    }

    /**
     * Read when a card is tapped, so a listener set after cards are bound still receives their
     * clicks; while it is null, taps do nothing.
     */
    private var listener: OrderClickListener? = null

    fun setListener(activeListener: OrderClickListener) {
        this.listener = activeListener
    }

    /**
     * Fills a card for a DeliveryOrder: the bonus label is always hidden, the cost uses the
     * STRIP_COINS format policy and the distance comes from route.totalDistance.
     */
    private fun bindRouteOrder(binding: CardDetailsBinding, order: DeliveryOrder) {
        binding.tvDriverBonus.setGone()
        // Only the index decides the point type, so three points become PICKUP, DROP_OFF,
        // DROP_OFF, and a null address name becomes an empty string. The cast below relies on
        // onCreateViewHolder having installed a RouteListAdapter on itemsList.
        val routeItems = order.route.routePoints.mapIndexed { index, point ->
            RouteAdapterItem(
                address = point.address.addressName.orEmpty(),
                type = if (index == 0) {
                    RoutePointType.PICKUP
                } else {
                    RoutePointType.DROP_OFF
                }

            )
        }
        (binding.itemsList.adapter as RouteListAdapter).submitList(routeItems)
        binding.tvCost.apply {
            // The cost string takes the formatted amount first and the currency second as its
            // format arguments.
            text = context.getStringSafe(R.string.item_order_form_cost)
                .format(
                    order.orderCost.amount.formatByPolicy(policy = MoneyAmount.FormatPolicy.STRIP_COINS),
                    order.orderCost.currency
                )

            setBackgroundTintRes(OrderFormatter.paymentTypeColorRes(order.payments.paymentType))
            // The else branch clears any icon that a previously bound order left on this reused
            // view.
            when (order.payments.paymentType) {
                PaymentType.CASH -> setCompoundDrawableRes(R.drawable.ic_payment_cash_white)
                PaymentType.CASHLESS -> setCompoundDrawableRes(R.drawable.ic_cashless_white)
                PaymentType.MIXED -> setCompoundDrawableRes(R.drawable.ic_payment_mixed)
                PaymentType.COMPENSATION -> setCompoundDrawableRes(R.drawable.ic_payment_compensation)
                else -> clearCompoundDrawables()
            }
        }
        // A distance of zero or less hides the badge, and the else branch is needed because the
        // view may still be visible from an earlier bind.
        if (order.route.totalDistance > 0F) {
            binding.tvRouteLength.apply {
                text = OrderFormatter.formatDistance(context, order.route.totalDistance)
                setBackgroundTintRes(R.color.routeDistanceTextColor)
                setVisible()
            }
        } else {
            binding.tvRouteLength.setGone()
        }
    }

    /**
     * Fills a card for a ride order: route points keep their own address and type, the bonus label
     * follows bindBonus, and the cost uses the default format policy.
     */
    private fun bindDirectOrder(binding: CardDetailsBinding, order: RideOrder) {
        bindBonus(binding, order.payments.driverBonus)
        val routeItems = order.route.routePoints.map { point ->
            RouteAdapterItem(
                address = point.address,
                type = point.type
            )
        }
        (binding.itemsList.adapter as RouteListAdapter).submitList(routeItems)
        binding.tvCost.apply {
            text = context.getStringSafe(R.string.item_order_form_cost)
                .format(order.orderCost.amount.formatByPolicy(), order.orderCost.currency)
            setBackgroundTintRes(OrderFormatter.paymentTypeColorRes(order.payments.paymentType))
            when (order.payments.paymentType) {
                PaymentType.CASH -> setCompoundDrawableRes(R.drawable.ic_payment_cash_white)
                PaymentType.CASHLESS -> setCompoundDrawableRes(R.drawable.ic_cashless_white)
                PaymentType.MIXED -> setCompoundDrawableRes(R.drawable.ic_payment_mixed)
                PaymentType.COMPENSATION -> setCompoundDrawableRes(R.drawable.ic_payment_compensation)
                else -> clearCompoundDrawables()
            }
        }
        // Same rule as for deliveries but on route.distance, so 0F hides the badge.
        if (order.route.distance > 0F) {
            binding.tvRouteLength.apply {
                text = OrderFormatter.formatDistance(context, order.route.distance)
                setBackgroundTintRes(R.color.routeDistanceTextColor)
                setVisible()
            }
        } else {
            binding.tvRouteLength.setGone()
        }
    }

    /**
     * Holds what the title badge needs for one status; getStatusConfig builds a new one on each
     * bind.
     */
    private data class StatusConfig(
        val text: String,
        @param:DrawableRes val backgroundRes: Int,
        @param:ColorRes val textColorRes: Int
    )

    /**
     * Only a CONFIRMED deferred payment shows the bare pickup time, and every other state goes
     * through DateTimeUtils.formatPickupTime. The when has no else, so the compiler requires a
     * branch for every state.
     */
    private fun getStatusText(order: ActiveOrder, context: Context): String {
        return when (order.deferredState) {
            DeferredPaymentState.CONFIRMED -> DateFormatter.formatTimeOnly(order.pickupTime)
            DeferredPaymentState.NOT_DEFERRED,
            DeferredPaymentState.RESERVED,
            DeferredPaymentState.CONFIRMATION_REQUESTED,
            DeferredPaymentState.REJECTED,
            DeferredPaymentState.UNSPECIFIED -> DateTimeUtils.formatPickupTime(order.pickupTime, context)
        }
    }

    /**
     * Branches are tried top to bottom, so earlier ones win: a suspended order that is also
     * RESERVED shows the suspended label, and an accepted order awaiting confirmation shows the
     * confirmation label. Anything unmatched shows in progress.
     */
    private fun getStatusConfig(context: Context, order: ActiveOrder): StatusConfig {
        return when {
            order.isSuspended -> {
                StatusConfig(
                    text = context.getStringSafe(R.string.common_suspended),
                    backgroundRes = R.drawable.bg_status_waiting,
                    textColorRes = R.color.textColorInvert
                )
            }

            order.deferredState == DeferredPaymentState.RESERVED -> {
                StatusConfig(
                    text = context.getStringSafe(R.string.common_reserved),
                    backgroundRes = R.drawable.bg_status_waiting,
                    textColorRes = R.color.textColorInvert
                )
            }

            order.deferredState == DeferredPaymentState.CONFIRMATION_REQUESTED -> {
                StatusConfig(
                    text = context.getStringSafe(R.string.common_for_confirmation),
                    backgroundRes = R.drawable.bg_status_warning,
                    textColorRes = R.color.colorAccent
                )
            }

            order.orderState == OrderState.ORDER_STATE_ACCEPTED -> {
                StatusConfig(
                    text = context.getStringSafe(R.string.common_accepted),
                    backgroundRes = R.drawable.bg_status_accepted,
                    textColorRes = R.color.colorAccent
                )
            }

            else -> StatusConfig(
                text = context.getStringSafe(R.string.base_order_status_in_progress),
                backgroundRes = R.drawable.bg_status_accepted,
                textColorRes = R.color.colorAccent
            )
        }
    }

    /**
     * All three must hold: a positive pickup time, a deferred state other than UNSPECIFIED, and an
     * order not in transit. For example, a pickupTime of 0 hides the line whatever the state.
     */
    private fun isStatusVisible(order: ActiveOrder): Boolean {
        return order.pickupTime > 0L &&
            order.deferredState != DeferredPaymentState.UNSPECIFIED &&
            !order.orderState.isInTransit
    }

    /**
     * Only visibility and the icon are set, in both branches, so a recycled card never keeps a
     * bonus from an earlier order.
     */
    private fun bindBonus(binding: CardDetailsBinding, bonus: MoneyAmount?) {
        binding.tvDriverBonus.apply {
            if (OrderFormatter.isBonusAvailable(bonus)) {
                setVisible()
                setCompoundDrawableRes(R.drawable.ic_bonus)
            } else {
                setGone()
            }
        }
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        binding.cardView.setBackgroundResource(R.drawable.bg_order_card)
        binding.titleText.apply {
            // The title badge is shown on every card; requestLayout asks for a new measure after
            // the text and background change.
            val config = getStatusConfig(context, item)
            setBackgroundResource(config.backgroundRes)
            setTextColorRes(config.textColorRes)
            text = config.text
            setVisible()
            requestLayout()
        }
        binding.statusText.apply {
            // When hidden, the line is set gone so that text from an earlier order does not stay
            // on screen.
            if (isStatusVisible(item)) {
                setVisible()
                text = getStatusText(item, this.context)
            } else {
                setGone()
            }
        }

        // Only these two subtypes fill the route list, cost and distance views.
        when (item) {
            is RideOrder -> bindDirectOrder(binding, item)
            is DeliveryOrder -> bindRouteOrder(binding, item)
        }

        // The tap handler uses the position captured at bind time and reads the item again with
        // getItem when tapped.
        binding.cardView.setOnClickListener {
            if (position != RecyclerView.NO_POSITION) {
                listener?.onOrderSelected(getItem(position))
            }
        }
    }

    /**
     * Each holder gets its own route adapter once, here; later binds only submit new lists to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = CardDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val recyclerView: InactiveRecyclerView = binding.itemsList
        // Tells the inner list that its own size does not change with its adapter contents.
        recyclerView.setHasFixedSize(true)

        // Route rows on order cards use their own address text color
        val routeListAdapter = object : RouteListAdapter(false) {
            // The colour is set after super binds, so it overrides whatever colour the base
            // adapter applied to the address.
            override fun onBindViewHolder(holder: RouteListAdapter.RouteViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.itemView.findViewById<TextView>(R.id.address).setTextColorRes(R.color.routeAddressTextColor)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = routeListAdapter

        return OrderViewHolder(binding)
    }

    /**
     * Keeps the binding so that binds can reach the card's views directly.
     */
    class OrderViewHolder(val binding: CardDetailsBinding) : RecyclerView.ViewHolder(binding.root)
}

// The card's views under the names this adapter gives them.
private val CardDetailsBinding.tvCost get() = amountText
private val CardDetailsBinding.tvDriverBonus get() = labelText
private val CardDetailsBinding.tvRouteLength get() = valueText
