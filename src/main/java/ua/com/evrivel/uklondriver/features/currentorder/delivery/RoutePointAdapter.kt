/*
 * Renders the stops of a delivery route as RecyclerView rows, one row per route point. setRoute
 * stores the route and triggers a full rebind. onBindViewHolder then runs a series of bind
 * helpers, each reading the same point. Most of them ask isActivePoint whether this row is the
 * highlighted stop: only active rows are clickable and show extra details, and inactive addresses
 * are greyed. Click and long-click events are forwarded to RoutePointListener with the adapter
 * position, so callers must index the route they passed in.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.EntranceBinding
import app.common.StringUtils
import app.common.TaxIdUtils
import app.domain.PointStatus
import locale.getStringSafe
import app.delivery.presentation.DeliveryPaymentTextMapper
import app.delivery.presentation.ListItemPositionMapper
import money.formatSmart
import app.order5.OrderState
import app.order5.RoutePointType
import app.order5.isApproved
import ua.com.evrivel.uklondriver.R
import passkey.setGone
import passkey.setTintRes
import passkey.setVisible

/**
 * The route is null until setRoute is called, and getItemCount reports zero rows until then.
 */
class RoutePointAdapter(private val listener: RoutePointListener) :
    RecyclerView.Adapter<RoutePointAdapter.RoutePointViewHolder>() {

    private var route: DeliveryRoute? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePointViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = EntranceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return RoutePointViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoutePointViewHolder, position: Int) {
        // Guards the null route, although with zero items before setRoute no bind should reach
        // here.
        val route = route ?: return
        val point = route.routePoints[position]
        bindClickListeners(route, position, holder)

        // Background and enabled state are reassigned on every bind so a recycled holder never
        // keeps a previous row's state. Suspended orders disable every row.
        holder.itemView.background =
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.effect_list_item_background)
        holder.itemView.isEnabled = !route.isOrderSuspended

        bindAddress(holder, route, position)
        bindPointIcon(holder, route, position)
        bindDoorInfo(holder, route, position)
        bindNote(holder, route, position)
        bindBuyout(holder, route, position)
        setVisible(holder.binding.viewSeparator)

        // Routes with several points get a position-dependent connector icon stretched to the view
        // bounds. A single point gets a plain centred point icon.
        if (route.routePoints.size > 1) {
            val iconRes = ListItemPositionMapper().resolveItemType(itemCount, position)
            holder.binding.iconSecond.apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(iconRes)
            }
        } else {
            holder.binding.iconSecond.apply {
                setImageResource(R.drawable.ic_point)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    private fun bindClickListeners(
        route: DeliveryRoute,
        position: Int,
        holder: RoutePointViewHolder,
    ) {
        // Listeners are cleared explicitly because holders are recycled; otherwise an inactive row
        // could fire a click meant for an earlier point.
        if (!isActivePoint(route, position) || route.orderState == OrderState.ORDER_STATE_ARRIVED) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
            return
        }
        holder.itemView.setOnClickListener { listener.onPointClick(position) }
        // Returning true consumes the long press, so the regular click does not also fire.
        holder.itemView.setOnLongClickListener {
            listener.onPointLongClick(position)
            true
        }
    }

    private fun bindBuyout(
        holder: RoutePointViewHolder,
        route: DeliveryRoute,
        position: Int,
    ) {
        val point = route.routePoints[position]
        val buyout = point.buyout
        val textView = holder.binding.tvBuyout
        // The buyout line is hidden when there is no buyout, its amount is zero, or the row is not
        // the active stop.
        if (buyout == null || buyout.amount.isZero || !isActivePoint(route, position)) {
            setGone(textView)
            return
        }
        val context = holder.itemView.context
        // PICKUP reads as take, RETURN as return, and any other type as buy. The three parts then
        // fill the pattern's placeholders in order.
        val actionRes = when (point.type) {
            RoutePointType.PICKUP -> R.string.buyout_buyout_to_take
            RoutePointType.RETURN -> R.string.buyout_buyout_to_return
            else -> R.string.buyout_buyout_to_buy
        }
        val action = getStringSafe(context, actionRes)
        val amount = buyout.amount.formatSmart()
        val currency = buyout.currencySymbol
        val template = getStringSafe(context, R.string.buyout_text_pattern)
        textView.text = String.format(template, action, amount, currency)
        setVisible(textView)
    }

    private fun bindDoorInfo(
        holder: RoutePointViewHolder,
        route: DeliveryRoute,
        position: Int,
    ) {
        val point = route.routePoints[position]
        // The entrance plate replaces the detail text only when the point asks for it and has a
        // non-empty entrance. The plate receives the active flag rather than being hidden.
        if (point.isNeedShowEntrancePlate) {
            val entranceText = point.entrance
            if (!entranceText.isNullOrEmpty()) {
                holder.binding.viewEntrance.setEntrance(entranceText, isActivePoint(route, position))
                setVisible(holder.binding.viewEntrance)
                setGone(holder.binding.tvDoorInfo)
                return
            }
        }
        val context = holder.itemView.context
        val rawText = buildAddressDetails(context, point)
        val text = SpannableString(rawText)
        // Points in RETURNING or RETURN_REQUESTED state are struck through, matching the address
        // styling in bindAddress.
        if (point.routePointState == PointStatus.RETURNING ||
            point.routePointState == PointStatus.RETURN_REQUESTED
        ) {
            text.setSpan(
                StrikethroughSpan(),
                0,
                text.length,
                SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        val textView = holder.binding.tvDoorInfo
        // The span is built before this check, but empty or inactive rows still hide the text
        // entirely.
        if (rawText.isEmpty() || !isActivePoint(route, position)) {
            setGone(textView)
            return
        }
        textView.text = text
        setVisible(textView)
    }

    /**
     * Joins only the non-empty entrance, floor and apartment values, each prefixed by its
     * localized label. Example: entrance "2", floor null, apartment "15" gives the entrance label
     * plus " 2", the comma_space separator, then the apartment label plus " 15", with the first
     * character capitalized. With no values, the result is empty.
     */
    private fun buildAddressDetails(
        context: Context,
        point: DeliveryRoute.RoutePoint,
    ): String {
        val parts = mutableListOf<String>()

        point.entrance
            ?.takeIf { it.isNotEmpty() }
            ?.let { parts += "${getStringSafe(context, R.string.entrance)} $it" }

        point.floor
            ?.takeIf { it.isNotEmpty() }
            ?.let { parts += "${getStringSafe(context, R.string.floor)} $it" }

        point.apartment
            ?.takeIf { it.isNotEmpty() }
            ?.let { parts += "${getStringSafe(context, R.string.apartment)} $it" }

        return StringUtils.capitalizeFirst(parts.joinToString(getStringSafe(context, R.string.comma_space)))
    }

    private fun bindAddress(holder: RoutePointViewHolder, route: DeliveryRoute, position: Int) {
        val point = route.routePoints[position]
        val address = TaxIdUtils.titleCaseWords(point.address)
        val addressText = SpannableString(address)
        // Both spans can apply at once, so a returning, inactive point shows grey struck-through
        // text.
        if (point.routePointState == PointStatus.RETURNING ||
            point.routePointState == PointStatus.RETURN_REQUESTED
        ) {
            addressText.setSpan(StrikethroughSpan(), 0, addressText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (!isActivePoint(route, position)) {
            addressText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.gray)),
                0,
                addressText.length,
                SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        holder.binding.textFirst.text = addressText
    }

    private fun bindPointIcon(holder: RoutePointViewHolder, route: DeliveryRoute, position: Int) {
        val point = route.routePoints[position]
        val firstIcon = holder.binding.iconFirst
        // The branch order sets priority: a returning order shows only the last point's icon, even
        // before the suspension check. A suspended order falls to bindAcceptedIcon, since
        // isActivePoint would be false for every row anyway.
        when {
            route.orderState == OrderState.ORDER_STATE_RETURNING -> bindLastPointIcon(
                firstIcon,
                position,
                route,
            )

            route.isOrderSuspended -> bindAcceptedIcon(firstIcon, route, point)
            route.orderState != OrderState.ORDER_STATE_ARRIVED && isActivePoint(route, position) -> {
                firstIcon.setTintRes(R.color.icon_green)
                setVisible(firstIcon)
            }

            else -> setGone(firstIcon)
        }
    }

    private fun bindLastPointIcon(
        view: ImageView,
        position: Int,
        route: DeliveryRoute,
    ) {
        // Only the final point, where the parcel goes back, keeps a green icon while returning.
        if (position != route.routePoints.lastIndex) {
            setGone(view)
            return
        }
        view.setTintRes(R.color.icon_green)
        setVisible(view)
    }

    private fun bindAcceptedIcon(
        view: ImageView,
        route: DeliveryRoute,
        point: DeliveryRoute.RoutePoint,
    ) {
        // On a suspended order, a red icon marks points still UNSPECIFIED while the order is
        // ACCEPTED. All other points hide the icon.
        if (route.orderState == OrderState.ORDER_STATE_ACCEPTED &&
            point.routePointState == PointStatus.UNSPECIFIED
        ) {
            view.setTintRes(R.color.light_red)
            setVisible(view)
        } else {
            setGone(view)
        }
    }

    private fun bindNote(holder: RoutePointViewHolder, route: DeliveryRoute, position: Int) {
        val point = route.routePoints[position]
        val context = holder.itemView.context
        val isActive = isActivePoint(route, position)
        val textView = holder.binding.textFourth

        // Inactive rows never show payment or arrival text.
        if (!isActive) {
            setGone(textView)
            return
        }
        // Payment text is shown once any point of the route carries payment data
        val activePoint = route.routePoints.firstOrNull { it.payment != null }
        if (activePoint != null) {
            textView.text = DeliveryPaymentTextMapper.buildPaymentSpannable(
                context,
                point.payment,
                point.deliveryClientType,
                point.orderCurrencySymbol,
            )
            setVisible(textView)
        } else if (isArrivalPending(route, point)) {
            textView.text = getStringSafe(context, R.string.delivery_arrival_pending)
            setVisible(textView)
        } else {
            setGone(textView)
        }
    }

    /**
     * True only while the order is RUNNING, the point is not yet DELIVERING, and its cashless
     * payment is approved.
     */
    private fun isArrivalPending(route: DeliveryRoute, point: DeliveryRoute.RoutePoint): Boolean {
        return route.orderState == OrderState.ORDER_STATE_RUNNING &&
            point.routePointState != PointStatus.DELIVERING &&
            point.paymentCashless.isApproved
    }

    /**
     * Suspension deactivates every row. RETURNING activates only the last index. ACCEPTED and
     * ARRIVED activate every PICKUP point, so several rows can be active. Any other state
     * activates the first point that is DELIVERING or ARRIVED. For example, states [UNSPECIFIED,
     * ARRIVED, DELIVERING] activate position 1 only. When none match, indexOfFirst returns -1 and
     * no row is active.
     */
    private fun isActivePoint(route: DeliveryRoute, position: Int): Boolean {
        if (route.isOrderSuspended) return false
        val point = route.routePoints[position]
        return when (route.orderState) {
            OrderState.ORDER_STATE_RETURNING -> position == route.routePoints.lastIndex
            OrderState.ORDER_STATE_ACCEPTED,
            OrderState.ORDER_STATE_ARRIVED,
            -> point.type == RoutePointType.PICKUP

            else -> position == route.routePoints.indexOfFirst {
                it.routePointState == PointStatus.DELIVERING ||
                    it.routePointState == PointStatus.ARRIVED
            }
        }
    }

    /**
     * The whole route is replaced with no diffing, so every visible row rebinds.
     */
    fun setRoute(route: DeliveryRoute) {
        this.route = route
        notifyDataSetChanged()
    }

    interface RoutePointListener {
        fun onPointClick(position: Int)

        fun onPointLongClick(position: Int)
    }

    /**
     * count() of the point list, or zero before any route is set.
     */
    override fun getItemCount(): Int = route?.routePoints?.count() ?: 0

    class RoutePointViewHolder(val binding: EntranceBinding) : RecyclerView.ViewHolder(binding.root)
}
