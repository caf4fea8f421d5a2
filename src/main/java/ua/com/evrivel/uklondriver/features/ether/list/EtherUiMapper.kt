/*
 * Turns domain orders and screen inputs into the UI models and display text for an order list
 * screen with an ether tab and a deferred tab. The create functions build the ScreenState parts,
 * and createEtherState sends each OrderWrapper through toEtherItem, which derives cost, route,
 * product and pre-order sub-models from an Order. The Composable extensions then turn those models
 * into resource strings, colors and icons at render time, so they can only run inside composition.
 * The icon and highlight helpers are plain functions and need no composition.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.paging.PagingData
import app.common.AddressFormatter
import app.common.OrderFormatter
import app.ui.components.EtherRouteInfoItem
import app.ui.components.InfoViewItem
import app.support2.DateTimeUtils
import app.domain.OrderType
import app.domain.SearchMode
import app.order.OrderWrapper
import locale.stringResource
import app.money.MoneyAmount
import app.money.MoneyAmount.FormatPolicy.STRIP_COINS
import app.money.MoneyAmount.FormatPolicy.STRIP_TRAILING_ZERO
import numeric.divideByFloat
import order.Order
import app.order5.OrderCost
import order.PaymentType
import app.order5.ProductType
import app.order5.Route
import app.theme4.AppColors
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.filters.FilterState
import ua.com.evrivel.uklondriver.features.ether.list.EtherOrder.OrderCostInfo
import ua.com.evrivel.uklondriver.features.ether.list.EtherOrder.PreOrderInfo
import ua.com.evrivel.uklondriver.features.ether.list.EtherOrder.ProductTypeInfo
import ua.com.evrivel.uklondriver.features.ether.list.EtherOrder.RouteInfo
import vehicledetails.ProductMapper
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import java.util.Locale

/**
 * When deferred orders are unavailable, the flow and configurations are dropped and the
 * NotAvailable object is returned, so the UI gets nothing it could collect.
 */
fun createDeferredState(
    deferredOrdersFlow: Flow<PagingData<Order>>,
    localConfigurations: EtherViewModel.LocalConfigurations,
    isAvailable: Boolean,
): ScreenState.DeferredOrdersState {
    return if (isAvailable) {
        ScreenState.DeferredOrdersState.Available(deferredOrdersFlow, localConfigurations)
    } else {
        ScreenState.DeferredOrdersState.NotAvailable
    }
}

/**
 * Returns null when filters are unavailable, which leaves the screen without filter state.
 * Otherwise each count is the activeCount of its own FilterState, ether from etherFilterState and
 * offer from offerFilterState.
 */
fun createFiltersState(
    etherFilterState: FilterState,
    offerFilterState: FilterState,
    isFilterAvailable: Boolean,
): ScreenState.FiltersState? {
    return if (isFilterAvailable) {
        ScreenState.FiltersState(
            offerCount = offerFilterState.activeCount,
            etherCount = etherFilterState.activeCount,
        )
    } else null
}

fun createEtherState(
    etherOrders: List<OrderWrapper>,
    sortButtonState: ScreenState.EtherState.SortButtonState,
    isManualGeoEnabled: Boolean,
    etherInfoState: ScreenState.EtherState.EtherInfoState?,
    localConfigurations: EtherViewModel.LocalConfigurations,
): ScreenState.EtherState {
    // Each item keeps its wrapper's deleted flag and is built with isDeferred false, so pre-orders
    // in this list take the labelled, non-deferred text in getFormattedText.
    val items = etherOrders.map { wrapper -> toEtherItem(wrapper.order, localConfigurations, wrapper.deleted, false) }
    return ScreenState.EtherState(items, sortButtonState, etherInfoState, isManualGeoEnabled)
}

fun createScreenState(
    etherState: ScreenState.EtherState,
    deferredOrdersState: ScreenState.DeferredOrdersState,
    filtersState: ScreenState.FiltersState?,
    commonInfoState: ScreenState.CommonInfoState?,
    screenConfig: EtherViewModel.ScreenConfig,
): ScreenState {
    // Only the tab and the onboardings come from screenConfig; every other part is passed through
    // as built by the functions above.
    return ScreenState(
        currentTab = screenConfig.selectedTab,
        etherState = etherState,
        deferredOrdersState = deferredOrdersState,
        commonInfoState = commonInfoState,
        filterState = filtersState,
        onboardings = screenConfig.onboardings,
    )
}

/**
 * Maps each common info case to a title, description and image; GpsDisabled is the one case with a
 * null title and no image.
 */
@Composable
fun ScreenState.CommonInfoState.getInfoViewItem(): InfoViewItem {
    return when (this) {
        ScreenState.CommonInfoState.DriverOffline -> InfoViewItem(
            title = stringResource(R.string.offline_driver_title),
            description = stringResource(R.string.offline_driver_subtitle),
            imageRes = R.drawable.img_driver_offline,
        )

        ScreenState.CommonInfoState.GpsDisabled -> InfoViewItem(
            title = null,
            description = stringResource(R.string.gps_disabled_info_warning),
        )

        ScreenState.CommonInfoState.RestrictedByFleetOwner -> InfoViewItem(
            title = stringResource(R.string.restricted_by_fleet_owner_info_text),
            description = stringResource(R.string.restricted_by_fleet_owner_info_description),
            imageRes = R.drawable.img_support_phone,
        )
    }
}

@Composable
fun ScreenState.DeferredOrdersState.Available.DeferredOrdersFailure.getInfoViewItem(): InfoViewItem {
    return when (this) {
        // The common error shows the same image as the offline driver state.
        ScreenState.DeferredOrdersState.Available.DeferredOrdersFailure.DeferredOrdersCommonError -> InfoViewItem(
            title = stringResource(R.string.deferred_orders_common_error_title),
            description = stringResource(R.string.deferred_orders_common_error_description),
            imageRes = R.drawable.img_driver_offline,
        )

        ScreenState.DeferredOrdersState.Available.DeferredOrdersFailure.DeferredOrdersRestricted -> InfoViewItem(
            title = stringResource(R.string.deferred_circle_action_button),
            description = stringResource(R.string.deferred_orders_is_here),
            imageRes = R.drawable.img_deferred_zonk,
        )

        ScreenState.DeferredOrdersState.Available.DeferredOrdersFailure.EmptyDeferredOrders -> InfoViewItem(
            title = stringResource(R.string.deferred_is_empty_here),
            description = stringResource(R.string.deferred_is_empty_description),
            imageRes = R.drawable.img_servers_error,
        )
    }
}

@Composable
fun ScreenState.EtherState.EtherInfoState.getInfoViewItem(): InfoViewItem {
    // EmptyEther carries its own description resource, so the text is chosen by whoever creates
    // the state, not here.
    return when (this) {
        is ScreenState.EtherState.EtherInfoState.EmptyEther -> InfoViewItem(
            title = null,
            description = stringResource(id = descriptionRes),
        )
    }
}

@Composable
fun ScreenState.Tab.title(etherCount: Int): String {
    return when (this) {
        // The ether title fills the format resource with the tab name and the count, already
        // turned to text, so a count of 5 is passed as "5"; Locale.US keeps the formatting the
        // same on any device locale.
        ScreenState.Tab.ETHER -> String.format(
            Locale.US,
            stringResource(R.string.ether_format),
            stringResource(R.string.ether_tab_name),
            etherCount.toString(),
        )

        ScreenState.Tab.DEFERRED -> stringResource(R.string.deferred_orders_title)
    }
}

@Composable
fun OrderCostInfo.priceForKm(): String? {
    // Returns null when priceForKm is null, which toEtherItem produces when the price is hidden or
    // the route has at most one point; otherwise joins price, currency symbol and the per-km
    // label.
    return priceForKm?.let {
        String.format(
            Locale.US,
            stringResource(R.string.ether_order_price_for_km_format),
            priceForKm,
            currencySymbol,
            stringResource(R.string.order_line_per_km),
        )
    }
}

@Composable
fun PreOrderInfo.getFormattedText(): String {
    // Deferred orders get a day-based date with no label, while other pre-orders get the pre-order
    // label followed by the formatted pickup date.
    return if (isDeferred) {
        DateTimeUtils.getDateFormattedBasedOnDayForDeferred(pickupTime)
    } else {
        String.format(
            Locale.US,
            stringResource(R.string.ether_preorder_format),
            stringResource(R.string.ether_preorder_tab_name),
            DateTimeUtils.formatDate(pickUpTime = pickupTime),
        )
    }
}

@Composable
fun ProductTypeInfo.getText(): String {
    // Product types with no name resource fall back to the code from ProductType.toCode, so every
    // type gets some text.
    val permanentResId = ProductMapper.getProductTypeNameRes(productType = productType)
    val name = permanentResId?.let { stringResource(id = it) } ?: ProductType.toCode(type = productType)
    return name
}

@Composable
fun ProductTypeInfo.getBackground(): Color {
    // Driver products get dark grey and every other product type gets blue.
    return if (ProductType.isDriver(productType = productType)) {
        AppColors.grey800
    } else {
        AppColors.blue
    }
}

@Composable
fun PaymentType.getOrderCostBgColor(): Color {
    // Cashless and mixed payments share green and compensation gets ivory; cash and any other
    // payment type fall to light red.
    return when (this) {
        PaymentType.CASHLESS -> AppColors.green
        PaymentType.MIXED -> AppColors.green
        PaymentType.COMPENSATION -> AppColors.ivory

        else -> AppColors.redLight
    }
}

/**
 * Follows the same cases as the background color, but mixed payment gets its own card-and-cash
 * icon.
 */
fun PaymentType.getOrderCostIcon(): Int {
    return when (this) {
        PaymentType.CASHLESS -> R.drawable.ic_payment_card
        PaymentType.COMPENSATION -> R.drawable.ic_compensation
        PaymentType.MIXED -> R.drawable.ic_payment_card_cash
        else -> R.drawable.ic_cash
    }
}

/**
 * Since && binds tighter than ||, driver and delivery products are always highlighted; other
 * products only when isNeedToShow is true and the type is not standard.
 */
fun ProductTypeInfo.isHighlighted(): Boolean {
    return ProductType.isDriver(productType = productType) ||
        ProductType.isDelivery(productType = productType) ||
        isNeedToShow && !ProductType.isStandard(productType = productType)
}

@Composable
fun OrderCostInfo.cost(): String {
    // Uses the amount text that toEtherItem already formatted, so no money formatting happens
    // here.
    return String.format(
        Locale.US,
        stringResource(R.string.ether_order_price_format),
        orderCostAmountFormatted,
        currencySymbol,
    )
}

@Composable
fun EtherOrder.bonusInfo(): String? {
    // Yields null unless OrderFormatter.isBonusAvailable accepts the bonus; the text then joins
    // the plus-bonus label, the bonus amount, the order's currency symbol and the part-of-cost
    // label.
    return if (OrderFormatter.isBonusAvailable(driverBonus)) {
        String.format(
            Locale.US,
            stringResource(R.string.order_list_driver_bonus_format),
            stringResource(R.string.order_list_plus_bonus),
            driverBonus?.format(),
            costInfo.currencySymbol,
            stringResource(R.string.part_of_cost),
        )
    } else null
}

@Composable
fun RouteInfo.createRouteItem(): EtherRouteInfoItem {
    // The start point shows an empty address when formatting yields null, and the no-distance text
    // when distanceTo is null, which toEtherItem sets unless the pickup distance came from the
    // map.
    val firstItem = EtherRouteInfoItem.EtherRoutePointItem(
        AddressFormatter.format(firstPointInfo.address) ?: "",
        getSectorName(firstPointInfo.sector) ?: "",
        firstPointInfo.distanceTo?.let {
            String.format(Locale.US, stringResource(R.string.ether_distance_format), it)
        } ?: stringResource(R.string.ether_no_distance),
        R.drawable.ic_route_point_start,
    )
    // lastPointInfo is null for single-point routes, so the item then has no finish point; when
    // present, its distance is the whole route distance.
    val lastItem = lastPointInfo?.let { point ->
        EtherRouteInfoItem.EtherRoutePointItem(
            AddressFormatter.format(point.address) ?: "",
            getSectorName(point.sector) ?: "",
            point.distanceTo?.let {
                String.format(Locale.US, stringResource(R.string.ether_distance_format), it)
            } ?: stringResource(R.string.ether_no_distance),
            R.drawable.ic_route_point_finish,
        )
    }
    return EtherRouteInfoItem(firstItem, lastItem, isAddressTopField, intermediatePointsCount)
}

// Falls back to a placeholder text when the sector is not known
@Composable
private fun getSectorName(sector: String?): String? {
    // isNullOrEmpty treats null and "" alike, so both show the undefined-sector text.
    return if (sector.isNullOrEmpty()) {
        stringResource(R.string.ether_sector_undefined)
    } else {
        AddressFormatter.format(sector)
    }
}

fun ProductTypeInfo.getOrderTypeIcon(): Int {
    // Engine start and tyre inflation share one icon, and any category without its own branch,
    // standard included, shows the pin.
    return when (ProductType.getCategory(productType = productType)) {
        ProductType.CarCategory.DRIVER -> R.drawable.ic_order_driver_needed
        ProductType.CarCategory.ENGINE_START, ProductType.CarCategory.TYRE_INFLATION -> R.drawable.ic_order_engine_start
        ProductType.CarCategory.EVACUATION -> R.drawable.ic_order_evacuation
        ProductType.CarCategory.DELIVERY -> R.drawable.ic_order_delivery
        else -> R.drawable.ic_order_pin
    }
}

@Composable
fun ScreenState.EtherState.SortButtonState.Visible.getTitle(): String {
    // The when has no else, so every OrderType value needs a branch here or this stops compiling.
    val titleRes = when (type) {
        OrderType.BY_APPEARANCE -> R.string.etherOrderByAppearance
        OrderType.BY_DISTANCE -> R.string.etherOrderByDistance
    }
    return stringResource(titleRes)
}

/**
 * Builds the cost-per-distance text, or null when it is hidden by configuration or the route has
 * no destination.
 */
private fun getCostPerKmText(
    route: Route,
    orderCost: OrderCost,
    localConfigurations: EtherViewModel.LocalConfigurations,
): String? {
    return when {
        localConfigurations.isHidePricePerKm -> null
        route.routePoints.size <= 1 -> null
        else -> {
            // A distance under 1 shows "-", because dividing by less than 1 would give a figure
            // above the whole order cost. For example, a cost of 250 over 5.0 gives 50, which is
            // formatted with STRIP_TRAILING_ZERO; 12000 over 10.0 gives 1200, which is at least
            // 1000, so coins are stripped.
            if (route.distance < 1f) {
                "-"
            } else {
                val costForKm = orderCost.amount.value
                    .divideByFloat(divisor = route.distance)
                MoneyAmount(sum = costForKm)
                    .format(policy = if (costForKm >= BigDecimal(1000)) STRIP_COINS else STRIP_TRAILING_ZERO)
            }
        }
    }
}

fun toEtherItem(
    order: Order,
    localConfigurations: EtherViewModel.LocalConfigurations,
    deleted: Boolean,
    isDeferred: Boolean,
): EtherOrder {
    // The amount is formatted here once, and the price per distance is worked out from the route
    // and the local configurations.
    val orderCost = OrderCostInfo(
        paymentType = order.payments.paymentType,
        orderCostAmountFormatted = order.orderCost.amount.format(),
        currencySymbol = order.orderCost.currencySymbol,
        priceForKm = getCostPerKmText(order.route, order.orderCost, localConfigurations),
    )
    // first() needs a route with at least one point. The pickup distance is kept only when its
    // source type is SearchMode.MAP; any other source leaves it null, which shows as the
    // no-distance text.
    val fromPoint = RouteInfo.RoutePointInfo(
        address = order.route.routePoints.first().address,
        sector = order.route.routePoints.first().sector,
        distanceTo = order.toPickup?.distance
            ?.takeIf { order.toPickup?.distanceSourceType == SearchMode.MAP },
    )
    // With more than one point, the last point becomes the destination, and its distance is the
    // full route distance rather than a distance to that point.
    val toPoint = if (order.route.routePoints.size > 1) {
        RouteInfo.RoutePointInfo(
            address = order.route.routePoints.last().address,
            sector = order.route.routePoints.last().sector,
            distanceTo = order.route.distance,
        )
    } else null
    // Intermediate points are the points between start and end, so a route of 4 points counts 2
    // and a route of 2 points counts 0.
    val routeInfo = RouteInfo(
        firstPointInfo = fromPoint,
        lastPointInfo = toPoint,
        intermediatePointsCount = order.route.routePoints.size - 2,
        isAddressTopField = localConfigurations.isEtherAccentOnAddress,
    )
    val productTypeInfo = ProductTypeInfo(
        productType = order.product.productType,
        isNeedToShow = localConfigurations.isNeedToShowProductType,
    )
    // Pre-order info exists only when preOrderState is set; isDeferred then picks between the two
    // date formats in getFormattedText.
    val preOrderInfo = when {
        !order.preOrderState -> null
        else -> PreOrderInfo(
            pickupTime = order.pickupTime,
            isDeferred = isDeferred,
        )
    }
    // The driver bonus is kept unformatted so that bonusInfo can check it and format it when
    // rendering.
    return EtherOrder(
        orderId = order.orderId,
        timestamp = order.timeStamp,
        costInfo = orderCost,
        routeInfo = routeInfo,
        productTypeInfo = productTypeInfo,
        preOrderInfo = preOrderInfo,
        driverBonus = order.payments.driverBonus,
        deleted = deleted,
    )
}
