/*
 * Turns order values (product types, multipliers, payment splits, cost, distance, reason policies
 * and route points) into display strings, colored AnnotatedStrings, drawable ids and UI item
 * models. Most functions are Composable because they read string resources and theme colors while
 * building their result. getPaymentDescription joins the parts built by the private
 * buildPaymentLine and getWalletDetails. Each of those returns null for a part that has nothing to
 * show, so only the parts that exist are appended. The private extensions at the end forward to
 * ProductType and MoneyAmount helpers under local names.
 */
package features.orders.details

import app.theme4.AppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import app.common.OrderFormatter
import app.common.TextFormatter
import app.ui.components.PaymentItem
import app.ui.components.PointType
import app.ui.components.RoutePointItem
import app.theme4.AppDimens
import locale.stringResource
import app.money.MoneyAmount
import numeric.divideByFloatScaled
import app.order5.OrderCost
import order.PaymentType
import app.order5.ProductType
import app.order5.ReasonPolicy
import app.order5.ReasonPolicy.AdditionalReasons
import app.order5.ReasonPolicy.OptionalPolicy
import app.order5.ReasonPolicy.RegularPolicy
import app.order5.RoutePoint
import app.payment4.PaymentDetails
import features.orders.details.OrderUiItem.OrderCostInfo
import ui.theme.DriverTheme
import vehicledetails.getProductTypeNameRes

import com.google.android.gms.maps.model.LatLng

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Text color shared by every RoutePointItem that mapRoutePoints builds, whatever the point's
 * position.
 */
private val routePointTextColorRes = 2131100548

@Composable
fun ProductType.getText(): String {
    // A null resource means no name is mapped for this type, so the product's own display name is
    // used instead.
    val res = getProductTypeNameRes(this)
    return res?.let { stringResource(it) } ?: getDisplayName()
}

fun ProductType.getServiceIconRes(): Int =
    when (getCategory()) {
        ProductType.CarCategory.DELIVERY -> 2131231214
        ProductType.CarCategory.EVACUATION -> 2131231217
        ProductType.CarCategory.TYRE_INFLATION,
        ProductType.CarCategory.ENGINE_START -> 2131231216
        ProductType.CarCategory.DRIVER -> 2131231215
        else -> 2131231213
    }

@Composable
fun ProductType.getBackground(): Color {
    val colors = DriverTheme.getColorsLegacy()
    // Driver products get the mid-tone card background; all others get the plain card background.
    return if (isDriverProduct()) colors.backgroundCardMid else colors.backgroundCard
}

@Composable
fun getMultiplierText(multiplier: Float): String =
    String.format(
        Locale.US,
        stringResource(2131953490),
        multiplier
    )

@Composable
fun getMultiplierIconRes(multiplier: Float): Int =
    if (multiplier > 1f) 2131231161 else 2131231203

@Composable
fun getEtaText(eta: Long): String =
    String.format(
        Locale.US,
        stringResource(2131952260),
        eta,
        stringResource(2131952658)
    )

@Composable
fun getBonusDescription(driverBonus: MoneyAmount, currencySymbol: String): AnnotatedString {
    val colors = DriverTheme.getColorsLegacy()
    val bonusColor = AppColors.green
    val labelColor = colors.textOnCard
    // Four resource strings, the formatted bonus amount and the currency symbol form one span
    // drawn in green, followed by a label span in the on-card text color.
    val formattedAmount = String.format(
        Locale.US,
        stringResource(2131952762),
        stringResource(2131953480),
        driverBonus.formatAmount(),
        currencySymbol,
        stringResource(2131951796)
    )

    return buildAnnotatedString {
        withStyle(SpanStyle(color = bonusColor)) {
            append(formattedAmount)
        }
        withStyle(SpanStyle(color = labelColor)) {
            append(stringResource(2131952767))
        }
    }
}

@Composable
fun getRiderCompletedOrdersCount(count: Int): String =
    String.format(
        stringResource(2131953783),
        stringResource(2131953380),
        OrderFormatter.formatCompletedOrders(count)
    )

/**
 * Negation of the private isCancelled extension defined at the end of the file.
 */
fun ProductType.isNotCancelled(): Boolean = !isCancelled()

@Composable
fun getPaymentDescription(
    paymentDetails: PaymentDetails,
    currencySymbol: String
): AnnotatedString {
    val colors = DriverTheme.getColorsLegacy()
    val activeColor = AppColors.green
    val inactiveColor = colors.textInactive
    val descColor = colors.textOnCard
    val cash = stringResource(2131953431)
    // Label appended after the cashless sum, built from a format string whose argument is
    // lowercased.
    val cashString = String.format(
        stringResource(2131953078),
        stringResource(2131953838).lowercase()
    )

    // The cash sum is drawn in the active green and the cashless sum in the inactive color; both
    // use the on-card color for their label.
    val cashAnnotated = buildPaymentLine(
        amount = paymentDetails.cashAmount,
        currencySymbol = currencySymbol,
        paymentSystem = cash,
        sumColor = activeColor,
        textColor = descColor
    )
    val cashlessAnnotated = buildPaymentLine(
        amount = paymentDetails.cashlessAmount,
        currencySymbol = currencySymbol,
        paymentSystem = cashString,
        sumColor = inactiveColor,
        textColor = descColor
    )

    val walletPaymentAnnotated = getWalletDetails(
        walletAmount = paymentDetails.walletAmount,
        currencySymbol = currencySymbol,
        descriptionColor = descColor
    )

    // Parts are appended in the order cash, cashless, wallet, with no separator added between
    // them. If all three are null the result is an empty AnnotatedString.
    return buildAnnotatedString {
        cashAnnotated?.let { append(it) }
        cashlessAnnotated?.let { append(it) }
        walletPaymentAnnotated?.let { append(it) }
    }
}

@Composable
fun isMultiplierVisible(multiplier: Float): Boolean =
    multiplier != 1f

@Composable
private fun getWalletDetails(
    walletAmount: MoneyAmount?,
    currencySymbol: String,
    descriptionColor: Color
): AnnotatedString? {
    // A missing wallet adds nothing. Unlike buildPaymentLine, a zero balance is not dropped,
    // because zero passes the non-negative check and is shown with the success label.
    if (walletAmount == null) {
        return null
    }

    val colors = DriverTheme.getColorsLegacy()
    val walletText: String
    val walletTextColor: Color

    // A non-negative balance and a debt use different labels and colors
    if (walletAmount.value >= BigDecimal.ZERO) {
        // Both branches use the same format resource and differ only in its argument and in the
        // span color.
        walletText = String.format(
            stringResource(2131953808),
            stringResource(2131953433)
        )
        walletTextColor = colors.textSuccess
    } else {
        walletText = String.format(
            stringResource(2131953808),
            stringResource(2131953432)
        )
        walletTextColor = colors.textWarning
    }

    return buildAnnotatedString {
        withStyle(SpanStyle(walletTextColor)) {
            // The amount and symbol are separated by one space, and the label follows with no
            // added separator.
            append("${walletAmount.formatAmount()} $currencySymbol")
        }

        withStyle(SpanStyle(descriptionColor)) {
            append(walletText)
        }
    }
}

private fun buildPaymentLine(
    amount: MoneyAmount?,
    currencySymbol: String,
    paymentSystem: String,
    sumColor: Color,
    textColor: Color
): AnnotatedString? {
    // Zero is dropped as well as null, so a split with no cash part yields no cash line.
    if (amount == null || amount.isZero) {
        return null
    }

    return buildAnnotatedString {
        withStyle(SpanStyle(color = sumColor)) {
            append("${amount.formatAmount()} $currencySymbol")
        }

        withStyle(SpanStyle(color = textColor)) {
            append(paymentSystem)
        }
    }
}

/**
 * Threshold in getPricePerKm at and above which the price is formatted without coins.
 */
private const val MILLE = 1_000L

@Composable
fun getPricePerKm(distance: Float, currencySymbol: String, orderCost: OrderCost): String {
    // Distances below 1 skip the division, which keeps a zero or tiny distance from producing a
    // huge or undefined price. A fixed resource string takes the place of the number, in the same
    // format used below.
    return if (distance < 1f) {
        String.format(
            Locale.US,
            stringResource(2131953881),
            stringResource(2131952829),
            currencySymbol,
            stringResource(2131952893)
        )
    } else {
        // The cost is divided by the distance and rounded half up to two decimals. For example,
        // 250 over 3 gives 83.333…, which becomes 83.33.
        val pricePerKm = orderCost.amount.value
            .divideByFloatScaled(
                by = distance,
            )
            .setScale(2, RoundingMode.HALF_UP)

        // Prices of a thousand or more are shown without coins
        val result = MoneyAmount(
            sum = pricePerKm
        ).formatAmount(
            coinsPolicy = when {
                // For example, 5000 over 4 gives 1250.00, which is at least 1000, so coins are
                // stripped. 83.33 stays below the threshold and only has trailing zeros stripped.
                pricePerKm >= MILLE.toBigDecimal() -> MoneyAmount.CoinsPolicy.STRIP_COINS
                else -> MoneyAmount.CoinsPolicy.STRIP_TRAILING_ZERO
            }
        )

        // Same format and unit string as the short-distance branch, so only the value differs.
        String.format(
            Locale.US,
            stringResource(2131953881),
            result,
            currencySymbol,
            stringResource(2131952893)
        )
    }
}

@Composable
fun getToolbarSubtitleText(offerType: ReasonPolicy): String =
    stringResource(
        when (offerType) {
            is AdditionalReasons -> {
                2131951718
            }

            OptionalPolicy -> {
                2131953320
            }

            RegularPolicy -> {
                2131953321
            }
        }
    )

@Composable
fun getToolbarSubtitleColor(offerType: ReasonPolicy): Color {
    val appColors = DriverTheme.getColorsLegacy()
    // AdditionalReasons and OptionalPolicy share green; only RegularPolicy uses the warning color.
    return when (offerType) {
        is AdditionalReasons, OptionalPolicy -> AppColors.green
        RegularPolicy                        -> appColors.textWarning
    }
}

@Composable
fun getToolbarSubtitleIconRes(offerType: ReasonPolicy): Int =
    when (offerType) {
        is AdditionalReasons, OptionalPolicy -> 2131231135
        RegularPolicy -> 2131231115
    }

@Composable
fun mapOrderCost(orderCostInfo: OrderCostInfo): PaymentItem {
    // formatAbsolute formats with isAbsValue set, so the sign is dropped from the cost.
    // String.format uses the device default locale here.
    val costString = String.format(
        stringResource(2131953783),
        orderCostInfo.orderCost.amount.formatAbsolute(),
        orderCostInfo.orderCost.currencySymbol,
    )

    // Every branch uses the small plate. COMPENSATION and UNKNOWN share the cash plate with CASH.
    return when (orderCostInfo.paymentType) {
        PaymentType.CASH -> PaymentItem.CashItem(
            text = costString,
            size = PaymentItem.PlateSize.Small
        )

        PaymentType.CASHLESS -> PaymentItem.CardItem(
            text = costString,
            size = PaymentItem.PlateSize.Small
        )

        PaymentType.MIXED -> PaymentItem.MixedItem(
            text = costString,
            size = PaymentItem.PlateSize.Small
        )

        PaymentType.COMPENSATION,
        PaymentType.UNKNOWN -> PaymentItem.CashItem(
            text = costString,
            size = PaymentItem.PlateSize.Small
        )
    }
}

@Composable
fun mapDistance(distance: Float): String =
    String.format(
        Locale.US,
        stringResource(2131953318),
        distance,
        stringResource(2131952893)
    )

@Composable
fun mapRoutePoints(
    routePoints: List<RoutePoint>,
): List<RoutePointItem> {
    // The position in the list picks the marker: the first point gets its own drawable and marker
    // color, while the last and intermediate points get the same pair.
    return routePoints.mapIndexed { index, routePoint ->
        val drawableRes: Int
        val mapMarkerColorRes: Int
        val pointType: PointType

        // Branches are checked in order, so a single-point list matches 0 first and gets the
        // first-point marker, while isLastPoint is still true for it.
        when (index) {
            0                      -> {
                drawableRes = 2131231248
                mapMarkerColorRes = 2131100511
                pointType = PointType.REGULAR_POINT
            }

            routePoints.lastIndex  -> {
                drawableRes = 2131231247
                mapMarkerColorRes = 2131100509
                pointType = PointType.REGULAR_POINT
            }

            else                   -> {
                drawableRes = 2131231247
                mapMarkerColorRes = 2131100509
                pointType = PointType.REGULAR_POINT
            }
        }

        // Coordinates are widened to Double for LatLng. The address is title-cased, and a null
        // result becomes an empty string.
        RoutePointItem(
            routePointDrawableRes = drawableRes,
            mapMarkerColor = mapMarkerColorRes,
            textColor = routePointTextColorRes,
            location = LatLng(routePoint.latitude.toDouble(), routePoint.longitude.toDouble()),
            address = TextFormatter.titleCaseWords(routePoint.address).orEmpty(),
            descriptionRes = null,
            pointType = pointType,
            // Point numbers shown to the user start at 1
            pointIndex = index + 1,
            isLastPoint = index == routePoints.lastIndex,
            itemVerticalPadding = AppDimens.space8,
            isFirstRunningPoint = false,
            itemCallback = null,
        )
    }
}

// The product and amount helpers under the names this mapper gives them.
private fun ProductType.getDisplayName() = ProductType.describe(this)
private fun ProductType.getCategory() = ProductType.getCategory(this)
private fun ProductType.isDriverProduct() = ProductType.isDriver(this)
private fun ProductType.isCancelled() = ProductType.isStandard(this)
/**
 * Defaults keep the sign and strip only trailing zeros; getPricePerKm overrides the coins policy.
 */
private fun MoneyAmount.formatAmount(
    isAbsValue: Boolean = false,
    coinsPolicy: MoneyAmount.CoinsPolicy = MoneyAmount.CoinsPolicy.STRIP_TRAILING_ZERO,
) = formatByPolicy(isAbsValue, coinsPolicy)
/**
 * Passes only isAbsValue, leaving the coins policy to formatByPolicy's own default.
 */
private fun MoneyAmount.formatAbsolute() = formatByPolicy(isAbsValue = true)
