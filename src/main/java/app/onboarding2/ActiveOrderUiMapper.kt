/*
 * Turns active-order state and order data into the strings, colors, payment plates and route-point
 * items that the Compose screen shows. All functions are stateless and top-level. Most are
 * @Composable because they read string resources or DriverTheme colors, so they can only be called
 * during composition. The order state chooses the button's texts and colors. Cost and payment
 * details become PaymentItem plates or colored AnnotatedString segments, and route points become a
 * list of RoutePointItem.
 */
package app.onboarding2

import app.theme4.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.money.MoneyAmount
import app.order5.OrderState
import app.order5.PaymentType2
import app.order5.ProductType
import app.order5.RoutePoint
import app.payment4.PaymentDetails
import app.theme4.AppDimens
import app.ui.components.PaymentItem
import app.ui.components.PointType
import app.ui.components.RoutePointItem
import app.common.TaxIdUtils
import app.common.formatFloat
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import locale.stringResource
import ui.theme.DriverTheme
import vehicledetails.getProductTypeNameRes
import java.math.BigDecimal
import java.util.Locale

@Composable
fun getButtonTitle(orderState: OrderState): String {
    // The title follows the state, and any state outside these three falls back to the
    // accepted-state title.
    return when (orderState) {
        OrderState.ORDER_STATE_ACCEPTED -> stringResource(R.string.set_on_the_way)
        OrderState.ORDER_STATE_RUNNING -> stringResource(R.string.set_arrived_at_point)
        OrderState.ORDER_STATE_ARRIVED -> stringResource(R.string.set_passenger_sat)
        else -> stringResource(R.string.set_on_the_way)
    }
}

@Composable
fun getButtonSubtitle(orderState: OrderState): String {
    // Only the arrived state switches the subtitle to the waiting text.
    return when (orderState) {
        OrderState.ORDER_STATE_ARRIVED -> stringResource(R.string.active_waiting_for_client)
        else -> stringResource(R.string.active_near_map_title)
    }
}

@Composable
fun getButtonWrapperBgColor(orderState: OrderState): Color {
    // In the arrived state the wrapper and the button both take muted card colors, so the button
    // loses its green.
    return when (orderState) {
        OrderState.ORDER_STATE_ARRIVED -> DriverTheme.colorsLegacy.backgroundCardMid2
        else -> DriverTheme.colorsLegacy.backgroundCard
    }
}

@Composable
fun getButtonBgColor(orderState: OrderState): Color {
    return when (orderState) {
        OrderState.ORDER_STATE_ARRIVED -> DriverTheme.colorsLegacy.backgroundCardMid
        else -> AppColors.green
    }
}

@Composable
fun isMultiplierVisible(multiplier: Float): Boolean {
    // The comparison is exact, so 1.0 hides the multiplier and 1.5 shows it.
    return multiplier != 1f
}

@Composable
fun getMultiplierText(multiplier: Float): String {
    // Locale.US fixes the decimal separator to a dot whatever the device locale is.
    return String.format(Locale.US, stringResource(R.string.active_multiplier_string), multiplier)
}

@Composable
fun getEtaText(etaMinutes: Long): String {
    // This uses the default locale. The resource's specifiers must take the unit text, the minutes
    // and the arrival suffix in this order.
    return String.format(
        stringResource(R.string.in_time),
        stringResource(R.string.min),
        etaMinutes,
        stringResource(R.string.active_of_arrival)
    )
}

@Composable
fun mapDistance(distance: Float): String {
    // Locale.US keeps a dot as the decimal separator in the distance.
    return String.format(
        Locale.US,
        stringResource(R.string.distance_km),
        distance,
        stringResource(R.string.km)
    )
}

@Composable
fun ProductType.getBackground(): Color {
    // Product types that ProductType.isActive accepts get the warning background, and all others
    // get the plain card background.
    return if (ProductType.isActive(this)){
        DriverTheme.colorsLegacy.backgroundWarning
    }
    else DriverTheme.colorsLegacy.backgroundCard
}

@Composable
fun ProductType.getDisplayText(): String =
    getProductTypeNameRes(this)?.let { stringResource(it) } ?: ProductType.describe(this)

/**
 * TYRE_INFLATION and ENGINE_START share the jumpstart icon, and any other category gets the car
 * icon.
 */
fun ProductType.getIconResId(): Int = when (ProductType.carCategoryOf(this)) {
    ProductType.CarCategory.EVACUATION -> R.drawable.evac_icon
    ProductType.CarCategory.TYRE_INFLATION -> R.drawable.icon_jumpstart
    ProductType.CarCategory.DELIVERY -> R.drawable.motorbike_icon
    ProductType.CarCategory.ENGINE_START -> R.drawable.icon_jumpstart
    ProductType.CarCategory.DRIVER -> R.drawable.icon_driver
    else -> R.drawable.car_icon
}

@Composable
fun mapOrderCost(orderCostInfo: OrderUiItem.OrderCostInfo): PaymentItem {
    // The amount is converted to Float and passed through formatFloat before it is put into the
    // price text with the currency symbol.
    val text = String.format(
        stringResource(R.string.card_price_text), orderCostInfo.orderCost.amount.toFloat().formatFloat(), orderCostInfo.orderCost.currencySymbol
    )
    val size = PaymentItem.PlateSize.Small

    // This when has no else branch, so each PaymentType2 value must be listed. COMPENSATION and
    // UNKNOWN are shown as cash plates.
    return when(orderCostInfo.paymentType) {
        PaymentType2.CASH -> PaymentItem.CashItem(text, size)
        PaymentType2.CASHLESS -> PaymentItem.CardItem(text, size)
        PaymentType2.MIXED -> PaymentItem.MixedItem(text, size)
        PaymentType2.COMPENSATION -> PaymentItem.CashItem(text, size)
        PaymentType2.UNKNOWN -> PaymentItem.CashItem(text, size)
    }
}

@Composable
fun getBonusDescription(driverBonus: MoneyAmount, currencySymbol: String): AnnotatedString {
    val bonusColor = DriverTheme.colorsLegacy.textPriceGreen
    val textColor = DriverTheme.colorsLegacy.textOnMain

    return buildAnnotatedString {
        // With Locale.US the bonus number is formatted the same way on every device. The driver
        // part and the "added" text go into separately colored spans.
        val driverPart = String.format(
            java.util.Locale.US,
            stringResource(R.string.bonus_text),
            stringResource(R.string.driver),
            driverBonus.formatByPolicy(),
            currencySymbol,
            stringResource(R.string.pluralization)
        )

        withStyle(style = SpanStyle(color = bonusColor)) {
            append(driverPart)
        }

        withStyle(style = SpanStyle(color = textColor)) {
            append(stringResource(R.string.bonus_added))
        }
    }
}

@Composable
fun getPaymentDescription(
    paymentDetails: PaymentDetails,
    currencySymbol: String
): AnnotatedString {
    val cashColor = DriverTheme.colorsLegacy.backgroundCardMid
    val cashlessColor = DriverTheme.colorsLegacy.textPricePurple
    val textColor = DriverTheme.colorsLegacy.textOnMain

    // A null or zero cash amount drops this segment.
    val cashDescription = buildPaymentSegment(
        amount = paymentDetails.cashAmount,
        currencySymbol = currencySymbol,
        paymentSystem = stringResource(R.string.to_cash),
        sumColor = cashColor,
        textColor = textColor
    )

    // The lowercased payment-system name is placed into the card label before the segment is
    // built.
    val cashlessDescription = buildPaymentSegment(
        amount = paymentDetails.cashlessAmount,
        currencySymbol = currencySymbol,
        paymentSystem = String.format(stringResource(R.string.to_card),stringResource(R.string.by_paysystem).lowercase()),
        sumColor = cashlessColor,
        textColor = textColor
    )

    // Unlike the other two segments, the wallet segment is skipped only when the amount is null,
    // so a zero amount is still shown.
    val walletDetails = getWalletDetails(paymentDetails.walletAmount,currencySymbol,textColor)

    // Segments are appended back to back in the order cash, cashless, wallet, and nothing is added
    // between them. With cash 0, cashless 500 and no wallet, only the cashless segment appears.
    return buildAnnotatedString {
        cashDescription?.let { append(it) }
        cashlessDescription?.let { append(it) }
        walletDetails?.let { append(it) }
    }
}

private fun buildPaymentSegment(
    amount: MoneyAmount?,
    currencySymbol: String,
    paymentSystem: String,
    sumColor: Color,
    textColor: Color
): AnnotatedString? {
    // Null and zero both give null, which tells getPaymentDescription to skip the segment.
    if (amount == null || amount.isZero) return null
    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = sumColor)) {
            append("${amount.formatByPolicy()} $currencySymbol")
        }
        withStyle(style = SpanStyle(color = textColor)) {
            append(paymentSystem)
        }
    }
}

@Composable
private fun getWalletDetails(amount: MoneyAmount?, currencySymbol: String, textColor: Color): AnnotatedString? {
    // Only null is filtered here. Zero passes the check below and counts as earned.
    amount ?: return null

    // Non-negative wallet amounts are shown as earned, negative ones as penalized
    val (text, color) = amount.value
        .takeIf { it >= BigDecimal.ZERO }
        ?.let {
            String.format(
                stringResource(R.string.to_account),
                stringResource(R.string.earned)
            ) to AppColors.green
        }
        ?: (String.format(
            stringResource(R.string.to_account),
            stringResource(R.string.penalized)
        ) to AppColors.redLight)


    // The amount span takes the color chosen by sign, and the label span takes textColor.
    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = color)) {
            append("${amount.formatByPolicy()} $currencySymbol")
        }
        withStyle(style = SpanStyle(color = textColor)) {
            append(text)
        }
    }
}

@Composable
fun getRiderNameText(riderName: String): AnnotatedString {
    // The label and the name use the same color and are only split into two spans. The label ends
    // with ": ".
    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = DriverTheme.colorsLegacy.textOnMain)) {
            append("${stringResource(R.string.name)}: ")
        }
        withStyle(style = SpanStyle(color = DriverTheme.colorsLegacy.textOnMain)) {
            append(riderName)
        }
    }
}

@Composable
fun mapRoutePoints(routePoints: List<RoutePoint>): List<RoutePointItem> {
    // The first point gets the A icon and a dark blue marker, and every later point gets the B
    // icon and a light blue marker. pointIndex counts from 1. With three points the indices are 1,
    // 2 and 3, and only the third is marked last and has no bottom divider. A single point is
    // first and last at once, and an empty list gives an empty result.
    return routePoints.mapIndexed { index, routePoint ->
        val routeIndex = index + 1
        val drawableRes = if (index == 0) R.drawable.a_icon else R.drawable.b_icon
        val mapMarkerRes = if (index == 0) R.color.dark_blue else R.color.light_blue
        // Coordinates are widened to Double for LatLng. The address is title-cased and becomes
        // empty when titleCaseWords returns null. The vertical padding reuses the value of a text
        // size as dp.
        RoutePointItem(
            routePointDrawableRes = drawableRes,
            mapMarkerColor = mapMarkerRes,
            textColor = R.color.material_on_surface,
            location = LatLng(routePoint.latitude.toDouble(), routePoint.longitude.toDouble()),
            address = TaxIdUtils.titleCaseWords(routePoint.address).orEmpty(),
            descriptionRes = null,
            pointType = PointType.REGULAR_POINT,
            pointIndex = routeIndex,
            isLastPoint = index == routePoints.lastIndex,
            isFirstRunningPoint = false,
            itemVerticalPadding = AppDimens.textSize14.value.dp,
            actionIconRes = R.drawable.arrow_drop_rounded_icon,
            bottomDividerNeeded = index != routePoints.lastIndex,
            itemCallback = null
        )
    }
}
