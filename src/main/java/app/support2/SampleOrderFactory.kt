/*
 * Builds a fixed sample order whose only inputs are localized route addresses and the currency
 * symbol passed in. createSampleOrder assembles the Order2 from constant cost, bonus, payment,
 * pickup and condition values. It calls buildSampleRoute for a route from one pickup point to one
 * drop-off point, whose addresses come from string resources.
 */
package app.support2

import android.content.Context
import app.domain.OrderKind
import app.domain.SearchMode
import app.money.MoneyAmount
import app.order5.Order2
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.PaymentType2
import app.order5.Product
import app.order5.ProductType
import app.order5.Route
import app.order5.RoutePoint
import app.order5.RoutePointType
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.R

/**
 * Holds no state, so each call constructs new Order2 and Route objects. The other fixed values are
 * a business car category, cash payment, 1.27 distance and 20 minutes to pickup, baby_chair and
 * baggage conditions with null values, and a suspended flag.
 */
object SampleOrderFactory {

    /**
     * Points are listed pickup first and drop-off second. Their coordinates are 0f and their other
     * string fields are empty, so only the short and full address texts carry content.
     */
    private fun buildSampleRoute(context: Context): Route =
        Route(
            distance = 9.77f,
            routePoints = arrayListOf(
                RoutePoint(
                    "",
                    context.getString(R.string.order_template_address),
                    0f,
                    0f,
                    RoutePointType.PICKUP,
                    0,
                    "",
                    "",
                    context.getString(R.string.order_template_full_address)
                ),
                RoutePoint(
                    "",
                    context.getString(R.string.destination_point_1),
                    0f,
                    0f,
                    RoutePointType.DROP_OFF,
                    0,
                    "",
                    "",
                    context.getString(R.string.destination_point_full_1)
                )
            )
        )

    /**
     * The same context and currencySymbol always give an equal order. Cost 125, bonus 44 and
     * timeStamp 0 are constants.
     */
    fun createSampleOrder(
        context: Context,
        currencySymbol: String
    ): Order2 =
        Order2(
            orderId = "example_order",
            orderType = OrderKind.RIDE_HAILING,
            orderState = OrderState.ORDER_STATE_ACCEPTED,
            orderCost = OrderCost(
                amount = MoneyAmount(BigDecimal.valueOf(125)),
                currencySymbol = currencySymbol,
            ),
            timeStamp = 0L,
            product = Product(
                productType = ProductType.fromCategory(ProductType.CarCategory.BUSINESS),
                productConditions = emptyList(),
            ),
            payments = Order2.Payments(
                paymentType = PaymentType2.CASH,
                riderFares = emptyList(),
                driverBonus = MoneyAmount(BigDecimal.valueOf(44)),
            ),
            toPickup = Order2.ToPickup(
                distance = 1.27f,
                timeInMinutes = 20,
                distanceSourceType = SearchMode.MAP,
            ),
            route = buildSampleRoute(context),
            additionalConditions = listOf(
                Order2.AdditionalCondition("baby_chair", null),
                Order2.AdditionalCondition("baggage", null),
            ),
            isSuspended = true,
        )
}
