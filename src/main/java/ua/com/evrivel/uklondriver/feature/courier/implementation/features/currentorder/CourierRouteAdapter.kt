/*
 * Renders each stop of a CourierRoute as a RecyclerView row. setRoute stores the whole route and
 * rebinds every row. onBindViewHolder then runs the same bind steps for each row, and each step
 * re-reads the point together with route-level flags. Whether a row is clickable, greyed, struck
 * through or shows buyout and payment text depends on order state and suspension, not only on the
 * point itself. Clicks and long clicks are forwarded to RoutePointListener with the row position,
 * and the actionability rules come from the CourierRoute extension functions.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.CourierRouteItemBinding
import app.common.AddressFormatter
import app.common.StringUtils
import app.delivery.presentation.DeliveryPaymentTextMapper
import app.delivery.presentation.ListItemPositionMapper
import app.domain.PointStatus
import locale.getStringSafe
import money.format
import app.order5.OrderState
import app.order5.RoutePointType
import app.analytics.impl.ColorRes2
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import passkey.setGone
import passkey.setTextColorRes
import passkey.setTintRes
import passkey.setVisible

internal class CourierRouteAdapter(
    private val listener: RoutePointListener
) : RecyclerView.Adapter<CourierRouteAdapter.RoutePointViewHolder>() {

    /**
     * Null until setRoute is called. While null, the item count is 0 and binding is a no-op.
     */
    private var route: CourierRoute? = null

    override fun getItemCount(): Int = route?.routePoints?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePointViewHolder {
        val binding = CourierRouteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoutePointViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoutePointViewHolder, position: Int) {
        val route = route ?: return
        val point = route.routePoints[position]

        holder.bindClickListeners(route, position)

        // The background and enabled state are reset on every bind because holders are recycled
        // between rows. A suspended order disables every row.
        holder.itemView.background =
            ContextCompat.getDrawable(holder.itemView.context, DrawableIds.routePointBackground)
        holder.itemView.isEnabled = !route.isOrderSuspended

        holder.bindAddress(route, position)
        holder.bindMarker(route, position)
        holder.bindDoorInfo(route, position)
        holder.bindBuyout(route, position)
        holder.bindPaymentInfo(route, position)

        holder.binding.viewSeparator.setVisible()

        // With several stops, the line image is chosen from the position and item count and
        // stretched to the row height. A single stop gets one fixed image, centered unscaled.
        if (route.routePoints.size > 1) {
            val itemType = ListItemPositionMapper().resolveItemType(itemCount, position)
            holder.binding.routeLine.apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(itemType)
            }
        } else {
            holder.binding.routeLine.apply {
                setImageResource(DrawableIds.routeLineSingle)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    /**
     * Listeners are cleared for non-actionable points, because a recycled holder would otherwise
     * keep a listener from an earlier row. The position is captured at bind time. The long-click
     * handler returns true so the event is consumed and no plain click follows.
     */
    private fun RoutePointViewHolder.bindClickListeners(route: CourierRoute, position: Int) {
        when {
            route.isActionable(route.routePoints[position]) -> {
                binding.container.setOnClickListener { listener.onItemClick(position) }
                binding.container.setOnLongClickListener {
                    listener.onItemLongClick(position)
                    true
                }
            }

            else -> {
                binding.container.setOnClickListener(null)
                binding.container.setOnLongClickListener(null)
            }
        }
    }

    private fun RoutePointViewHolder.bindAddress(route: CourierRoute, position: Int) {
        val routePoint = route.routePoints[position]
        val isActionable = route.isActionable(routePoint)

        // The two spans are independent, so a returning point that is also not actionable is both
        // struck through and greyed.
        val addressText = SpannableString(AddressFormatter.formatAddress(routePoint.address))

        if (routePoint.isReturning()) {
            addressText.setSpan(
                StrikethroughSpan(),
                0,
                addressText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (!isActionable) {
            addressText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        ColorRes2.colorInactive
                    )
                ),
                0,
                addressText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.apply {
            tvAddress.text = addressText
        }
    }

    private fun RoutePointViewHolder.bindMarker(route: CourierRoute, position: Int) {
        val routePoint = route.routePoints[position]
        val isActionable = route.isActionable(routePoint)

        binding.apply {
            // Branch order matters. While returning, only the last stop shows a marker. A
            // suspended order takes precedence over actionability, which is false anyway while
            // suspended. Otherwise only the actionable point is marked.
            when {
                route.orderState == OrderState.ORDER_STATE_RETURNING -> {
                    bindLastIndicator(markerIcon, position, route)
                }

                route.isOrderSuspended -> bindStatusIcon(markerIcon, route, routePoint)
                isActionable -> {
                    markerIcon.setTintRes(ColorRes2.colorActive)
                    markerIcon.setVisible()
                }

                else -> markerIcon.setGone()
            }
        }
    }

    private fun RoutePointViewHolder.bindDoorInfo(route: CourierRoute, position: Int) {
        val routePoint = route.routePoints[position]
        val isActionable = route.isActionable(routePoint)

        // With to-door delivery, entrance, floor and apartment are all listed. Without it, only a
        // non-blank entrance is shown, and a missing one yields an empty string.
        val addressDetails = if (route.toDoor) {
            buildAddressDetails(itemView.context, routePoint)
        } else {
            routePoint.entrance
                ?.takeIf { it.isNotBlank() }
                ?.let { buildEntranceText(itemView.context, it) }
                .orEmpty()
        }

        val addressSpannable = SpannableString(addressDetails)

        if (routePoint.routePointState == PointStatus.RETURNING || routePoint.routePointState == PointStatus.RETURN_REQUESTED) {
            addressSpannable.setSpan(
                StrikethroughSpan(),
                0,
                addressDetails.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.apply {
            tvDoorInfo.text = addressSpannable
            // The door text is hidden for non-actionable points even when it has content, and also
            // when it is blank.
            tvDoorInfo.visibility = if (!isActionable || addressSpannable.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun RoutePointViewHolder.bindBuyout(route: CourierRoute, position: Int) {
        val routePoint = route.routePoints[position]
        val buyout = routePoint.buyout
        val context = itemView.context
        // This step uses isRoutePointActive rather than isActionable, so the buyout stays visible
        // on the current point while the order is suspended. It is then coloured inactive instead
        // of hidden.
        val isActionable = route.isRoutePointActive(routePoint)

        binding.tvBuyout.apply {
            if (buyout == null || buyout.amount.isZero || !isActionable) {
                setGone()
                return
            }

            // Point types other than the three listed fall back to the pickup label.
            val buyoutLabel = when (routePoint.type) {
                RoutePointType.PICKUP -> context.getStringSafe(StringResources.pickup)
                RoutePointType.RETURN -> context.getStringSafe(StringResources.returnLabel)
                RoutePointType.DROP_OFF -> context.getStringSafe(StringResources.dropOff)
                else -> context.getStringSafe(StringResources.pickup)
            }

            // The format string receives the label, amount and currency symbol in that order.
            text = String.format(
                context.getStringSafe(StringResources.buyoutFormat),
                buyoutLabel,
                buyout.amount.format(),
                buyout.currencySymbol
            )
            setTextColorRes(
                when {
                    route.isOrderSuspended -> ColorRes2.colorInactive
                    else -> ColorRes2.colorDefault
                }
            )

            setVisible()
        }
    }

    private fun RoutePointViewHolder.bindPaymentInfo(route: CourierRoute, position: Int) {
        val routePoint = route.routePoints[position]
        val context = itemView.context
        // Like the buyout step, this ignores suspension. hasPayment is checked across the whole
        // route, so this point's own payment may be null and is passed on as is.
        val isActionable = route.isRoutePointActive(routePoint)

        binding.tvPayment.apply {
            if (!route.hasPayment() || !isActionable) {
                setGone()
                return
            }

            text = routePoint.buildPaymentText(context)
            setVisible()
        }
    }

    /**
     * Replaces the whole route and rebinds all rows, since a change in suspension or order state
     * can restyle any row.
     */
    fun setRoute(route: CourierRoute) {
        this.route = route
        notifyDataSetChanged()
    }

    /**
     * Reached only from bindMarker when the order is suspended and not returning. The icon is
     * shown only for an accepted order whose point status is UNSPECIFIED.
     */
    private fun bindStatusIcon(
        view: ImageView,
        route: CourierRoute,
        routePoint: CourierRoute.RoutePoint
    ) = when {
        route.orderState == OrderState.ORDER_STATE_ACCEPTED && routePoint.routePointState == PointStatus.UNSPECIFIED -> {
            view.setTintRes(ColorRes2.colorStatusUnspecified)
            view.setVisible()
        }

        else -> view.setGone()
    }

    /**
     * Compares the position with the list's last index, so only the final row gets the active
     * marker. For example, with 3 stops only position 2 is shown.
     */
    private fun bindLastIndicator(
        view: ImageView,
        position: Int,
        route: CourierRoute
    ) = when (position) {
        route.routePoints.lastIndex -> {
            view.setTintRes(ColorRes2.colorActive)
            view.setVisible()
        }

        else -> view.setGone()
    }

    private fun CourierRoute.RoutePoint.buildPaymentText(context: Context): CharSequence =
        DeliveryPaymentTextMapper.buildPaymentSpannable(
            context = context,
            payment = payment,
            deliveryParty = deliveryClientType,
            defaultCurrencySymbol = orderCurrencySymbol,
        )

    /**
     * Non-empty parts are collected in fixed order and joined with the localized separator, and
     * then the first character is capitalised. For example, with entrance "2", floor "5" and an
     * empty apartment, the result is the entrance label plus " 2", the separator, then the floor
     * label plus " 5". Whitespace-only values pass the isNotEmpty check here, unlike the
     * isNotBlank check in the non-door branch.
     */
    private fun buildAddressDetails(context: Context, routePointItem: CourierRoute.RoutePoint): String {
        val addressDetails = mutableListOf<String>()
        routePointItem.entrance?.let {
            if (it.isNotEmpty()) {
                addressDetails.add("${context.getStringSafe(StringResources.entrance)} ${routePointItem.entrance}")
            }
        }

        routePointItem.floor?.let {
            if (it.isNotEmpty()) {
                addressDetails.add("${context.getStringSafe(StringResources.floor)} ${routePointItem.floor}")
            }
        }
        routePointItem.apartment?.let {
            if (it.isNotEmpty()) {
                addressDetails.add("${context.getStringSafe(StringResources.apartment)} ${routePointItem.apartment}")
            }
        }

        return StringUtils.capitalizeFirst(
            addressDetails.joinToString(context.getStringSafe(StringResources.listSeparator))
        )
    }

    /**
     * Only the label is capitalised here, because the entrance value follows after a space.
     */
    private fun buildEntranceText(context: Context, entrance: String): String =
        "${
            StringUtils.capitalizeFirst(
                context.getStringSafe(StringResources.entrance)
            )
        } $entrance"

    /**
     * Positions are the adapter positions captured when the row was bound.
     */
    interface RoutePointListener {
        fun onItemLongClick(position: Int)
        fun onItemClick(position: Int)
    }

    /**
     * Exposes the binding so the adapter's extension functions can reach the row's views.
     */
    class RoutePointViewHolder(val binding: CourierRouteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
