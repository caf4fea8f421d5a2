/*
 * Fills one order card in a RecyclerView from an Order2. The card shows the price with a payment
 * icon and tint, the driver bonus, the per-kilometre fare, pickup and route distances, start and
 * end addresses with sectors, the product type, the pre-order time and a badge. bind runs the
 * price, route, description and badge steps in that order. Two flags kept in the holder change
 * what bind draws: expanded swaps which side of each route row holds the address, and extended,
 * set through setCompact, widens when the product type is shown. Both flags are read only during
 * bind, so they must be set before it for a given order.
 */
package app.order3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.badge.createCircleBitmap
import app.common.OrderFormatter
import app.common.TaxIdUtils
import app.domain.SearchMode
import app.locale.getStringSafe
import app.money.MoneyAmount
import app.numeric.divideByFloat
import app.order5.Order2
import app.order5.PaymentType2
import app.order5.ProductType
import app.support2.DateTimeUtils
import app.ui2.ViewUtils
import ua.com.evrivel.uklondriver.base.presentation.views.common.ProductTypeView
import java.math.BigDecimal
import java.util.Locale

class OrderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val context = itemView.context

    /**
     * Divided by 1.5 and truncated, giving 12 for the width and height of the extra-stops badge
     * bitmap.
     */
    private var iconSizeDp = 18

    private var expanded = false // Route rows show the address before the sector
    /**
     * Set only by setCompact; when true, non-standard product types are shown as well as driver
     * types.
     */
    private var extended = false


    private val routeText: TextView = itemView.findViewById(R.id.order_route_text)
    private val ratingText: TextView = itemView.findViewById(R.id.rating_text)

    private val distanceText: TextView = itemView.findViewById(R.id.distance_text)

    private val priceText: TextView = itemView.findViewById(R.id.price_text)
    private val fareText: TextView = itemView.findViewById(R.id.fare_text)
    private val descriptionText: TextView = itemView.findViewById(R.id.order_description_text)
    private val productTypeView: ProductTypeView =
        itemView.findViewById(R.id.productTypeView)
    private val iconImage: ImageView = itemView.findViewById(R.id.right_side_image)
    private val divider: View = itemView.findViewById(R.id.items_divider)
    private val spacer: View = itemView.findViewById(R.id.left_side_spacer)
    private val arrowIcon: ImageView = itemView.findViewById(R.id.collapse_arrow_icon)
    private val leftPrimary: TextView = itemView.findViewById(R.id.route_left_text)
    private val rightPrimary: TextView = itemView.findViewById(R.id.route_right_text)
    private val leftSecondary: TextView = itemView.findViewById(R.id.additional_route_left_text)
    private val rightSecondary: TextView = itemView.findViewById(R.id.additional_route_right_text)
    private val badgeContainer: FrameLayout = itemView.findViewById(R.id.order_card_badge_container)


    /**
     * Each call overwrites or hides every view that bind shows, so a recycled holder keeps only
     * what bind never touches: the two flags, the line limits and the fare visibility.
     */
    fun bind(
        order: Order2,
        isBadgeVisible: Boolean,
    ) {
        bindPrice(order)
        bindRouteDetails(order)
        bindDescription(order)
        setBadgeVisible(isBadgeVisible)
    }


    private fun formatTitle(order: Order2): String? {
        var plusSymbol = ""
        // An order with only one route point passes "+" as the last template argument; any other
        // count passes an empty string.
        if (order.route.points.size == 1) {
            plusSymbol = "+"
        }
        return String.format(
            Locale.US,
            getStringSafe(context, R.string.client_order_item_route_destination_template),
            order.orderCost.amount.formatByPolicy(),
            order.orderCost.currency,
            plusSymbol
        )
    }

    private fun formatSector(sector: String?): String? {
        // Null and empty sectors both fall back to the other-district string; any other sector
        // goes through TaxIdUtils.titleCaseWords.
        return if (sector == null || sector.isEmpty()) {
            getStringSafe(context, R.string.other_district)
        } else {
            TaxIdUtils.titleCaseWords(sector)
        }
    }

    private fun bindProductType(productType: ProductType) {
        if (shouldHideProductType(productType)) {
            ViewUtils.setGone(productTypeView)

        } else {
            productTypeView.bindProductType(productType, emptyList())
            ViewUtils.setVisible(productTypeView)
        }
    }

    private fun bindDescription(order: Order2) {
        bindProductType(order.product.type)
        // Only pre-orders show the pickup time; for any other order the description line is
        // hidden.
        if (order.preOrderState) {
            descriptionText.text = DateTimeUtils.formatDate(order.pickupTime)
            ViewUtils.setVisible(descriptionText)
        } else {
            ViewUtils.setGone(descriptionText)
        }
    }

    private fun bindAddress(cashCashless: MoneyAmount, currency: String?) {
        // Despite its name, this fills routeText with the driver bonus. It hides routeText when
        // isBonusAvailable is false.
        if (OrderFormatter.isBonusAvailable(cashCashless)) {
            val text = String.format(
                Locale.US,
                getStringSafe(context, R.string.client_order_item_exclamation),
                getStringSafe(context, R.string.hint),
                cashCashless.formatByPolicy(),
                currency,
                getStringSafe(context, R.string.selectable_deposit)
            )
            routeText.setText(text)
            ViewUtils.setVisible(routeText)
        } else {
            ViewUtils.setGone(routeText)
        }
    }

    private fun bindPrice(order: Order2) {
        bindPaymentType(order)
        // The driver bonus is shown in the order cost's currency.
        bindAddress(order.payments.driverBonus ?: MoneyAmount.ZERO, order.orderCost.currency)
        bindFare(order)
    }

    private fun bindPaymentType(order: Order2) {
        val iconRes: Int
        val colorRes: Int
        // Any payment type other than cashless, mixed or compensation, cash included, gets the
        // cash icon and colorLightGreenRGB tint.
        when (order.payments.paymentType) {
            PaymentType2.CASHLESS -> {
                iconRes = R.drawable.ic_cashless_24dp
                colorRes = R.color.colorAccent
            }

            PaymentType2.MIXED -> {
                iconRes = R.drawable.ic_mixed_payments
                colorRes = R.color.colorLightWarmRed
            }

            PaymentType2.COMPENSATION -> {
                iconRes = R.drawable.ic_compensation
                colorRes = R.color.colorLightPurple
            }

            else -> {
                iconRes = R.drawable.ic_cash_24dp
                colorRes = R.color.colorLightGreenRGB
            }
        }

        // The price text is the same for every payment type; only the start drawable and
        // background tint differ.
        priceText.text = formatTitle(order)
        ViewUtils.setCompoundDrawableStart(priceText, iconRes)
        ViewUtils.setBackgroundTintRes(priceText, colorRes)
    }

    private fun bindFare(order: Order2) {
        // Distances below 1 skip the division, so a zero distance never reaches divideByFloat; the
        // open-bracket symbol then fills the slot that otherwise holds the per-km value.
        if (order.route.distance < 1) {
            fareText.text = String.format(
                Locale.US,
                getStringSafe(context, R.string.client_order_dollar_per_km_text),
                getStringSafe(context, R.string.symbol_open_bracket),
                order.orderCost.currency,
                getStringSafe(context, R.string.symbol_close_bracket)
            )
        } else {
            // Per-kilometre cost is the order amount divided by the route distance, for example
            // 250 over 10 gives 25.
            val calculation: BigDecimal =
                order.orderCost.amount.value.divideByFloat(order.route.distance)
            val cost = MoneyAmount(calculation)
            // Values of 1000 and above drop coins entirely, while smaller ones keep coins without
            // trailing zeros: 1500 per km uses STRIP_COINS, and 25 uses STRIP_TRAILING_ZERO.
            val policy: MoneyAmount.CoinsPolicy = if (calculation.compareTo(BigDecimal(1000)) >= 0) {
                MoneyAmount.CoinsPolicy.STRIP_COINS
            } else {
                MoneyAmount.CoinsPolicy.STRIP_TRAILING_ZERO
            }

            fareText.text = String.format(
                Locale.US,
                getStringSafe(context, R.string.client_order_dollar_per_km_text),
                cost.formatByPolicy(policy = policy),
                order.orderCost.currency,
                getStringSafe(context, R.string.symbol_close_bracket)
            )
        }
    }

    private fun bindRouteDetails(order: Order2) {
        val prevRoutePoint = order.toPickup
        // The pickup distance replaces the standard-rating text only when a pickup leg exists and
        // its distance source is SearchMode.MAP; === compares references.
        if (prevRoutePoint != null && prevRoutePoint.distanceSourceType === SearchMode.MAP) {
            ratingText.text = String.format(
                Locale.US, getStringSafe(
                    context,
                    R.string.client_order_disatance_to_passenger
                ), prevRoutePoint.distance
            )
        } else {
            ratingText.text = getStringSafe(context, R.string.client_order_standard_rating)
        }

        // Uses the same distance template as the pickup line, filled with the whole route
        // distance.
        distanceText.text =
            String.format(
                Locale.US, getStringSafe(
                    context,
                    R.string.client_order_disatance_to_passenger
                ), order.route.distance
            )
        // first() and last() throw on an empty point list, so each order must carry at least one
        // point; with one point, both ends are the same point.
        val startPoint = order.route.points.first()
        val startAddress = TaxIdUtils.titleCaseWords(startPoint.address) ?: ""
        val finishPoint = order.route.points.last()
        val endAddress = TaxIdUtils.titleCaseWords(finishPoint.address) ?: ""
        val startSector = formatSector(startPoint.sector) ?: ""
        val endSector = formatSector(finishPoint.sector) ?: ""

        // Collapsed rows put the sector first and the address second; setExpanded sets matching
        // line limits so the address side always gets two lines.
        if (expanded) {
            leftPrimary.text = startAddress
            rightPrimary.text = startSector
            leftSecondary.text = endAddress
            rightSecondary.text = endSector
        } else {
            leftPrimary.text = startSector
            rightPrimary.text = startAddress
            leftSecondary.text = endSector
            rightSecondary.text = endAddress
        }
        bindAddresses(order.route.points.size)
    }

    // Adapts the route views to the number of route points; extra points are shown as a counter badge
    fun bindAddresses(routePointsSize: Int) {
        // Fewer than two points hides the second row, the spacer and the divider and shows
        // ic_arrow_back; two or more points show them with ic_arrow_right.
        val isOnePassenger = routePointsSize < 2
        val visibility = if (isOnePassenger) View.GONE else View.VISIBLE
        leftSecondary.visibility = visibility
        rightSecondary.visibility = visibility
        // The badge counts the stops beyond the first two: five points show "3", and exactly two
        // points leave the badge hidden.
        ViewUtils.setVisibleOrGone(iconImage, routePointsSize > 2)
        if (routePointsSize > 2) {
            iconImage.setImageBitmap(
                context.createCircleBitmap(
                    (routePointsSize - 2).toString(),
                    R.color.colorWhite,
                    R.color.colorLightTourquize,
                    (iconSizeDp / 1.5).toInt(),
                    (iconSizeDp / 1.5).toInt()
                )
            )
        }
        spacer.visibility = visibility
        divider.visibility = visibility
        arrowIcon.setImageResource(if (isOnePassenger) R.drawable.ic_arrow_back else R.drawable.ic_arrow_right)
    }

    /**
     * Only stores the flag and sets line limits; the address and sector texts move sides on the
     * next bindRouteDetails.
     */
    fun setExpanded(isExpanded: Boolean) {
        this.expanded = isExpanded
        if (isExpanded) {
            leftPrimary.maxLines = 2
            rightPrimary.maxLines = 1
            leftSecondary.maxLines = 2
            rightSecondary.maxLines = 1
        } else {
            leftPrimary.maxLines = 1
            rightPrimary.maxLines = 2
            leftSecondary.maxLines = 1
            rightSecondary.maxLines = 2
        }
    }

    private fun shouldHideProductType(productType: ProductType): Boolean {
        // Driver types are always shown; other types are hidden unless extended is true and the
        // type is not standard.
        return (!ProductType.isDriver(productType)
                && (!extended || ProductType.isStandard(productType)))
    }

    private fun setBadgeVisible(isBadgeVisible: Boolean) {
        ViewUtils.setVisibleOrGone(badgeContainer, isBadgeVisible)
    }

    /**
     * bind never changes this visibility, so it holds across rebinds until this is called again.
     */
    fun setFareVisible(visible: Boolean) {
        ViewUtils.setVisibleOrGone(fareText, visible)
    }

    /**
     * The argument is stored as extended and takes effect the next time bindProductType runs.
     */
    fun setCompact(empty: Boolean) {
        this.extended = empty
    }

}
