/*
 * Translates a driver settings packet into a DriverOptions value and publishes it on
 * driverOptionsEvents, with the newest options replayed to collectors that subscribe later. handle
 * parses the protobuf, confirms delivery if asked, then builds DriverOptions. Most fields are
 * copied directly, and grouped or converted values are handed to the private map functions. Those
 * helpers read only the DTO parts passed to them and share no state, so the order of calls inside
 * the constructor has no effect. Wire enum values with no app counterpart become UNKNOWN or are
 * left out, and parsing still succeeds.
 */
package app.tcp5

import app.domain.OrderType
import app.domain.SearchMode
import app.driver.config.DeferredOrderCitySettings
import app.driver.config.IdleSettings
import app.driver.config.PaymentSettings
import app.driver.options.DriverOptions
import app.driver.options.FilterDistance
import app.driver.options.ReportingOptions
import app.logging2.Logger2
import app.money.MoneyAmount
import app.order5.OrderChangeStatusReminderSettings
import app.tcp.core.Packet
import unnamed.ConfirmationTiming
import unnamed.DistanceSource
import unnamed.DriverSettings
import unnamed.OrdersReminderSettings
import unnamed.SortingType
import unnamed.WalletLimits
import java.math.BigDecimal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DriverOptionsHandler : PacketHandler {
    /**
     * DROP_OLDEST replaces an options set still unread by a collector with the newest one;
     * with no collectors, the replay slot always takes the newest.
     */
    private val events = MutableSharedFlow<DriverOptions>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val driverOptionsEvents = events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val driverOptionsDto = DriverSettings.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: DriverOptionsDto [51] is parsed:\n" + driverOptionsDto)
        if (driverOptionsDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(driverOptionsDto.uid)
        }
        // The broadcastRoundTimeout and offerAcceptTimeout values are taken as the seconds values
        // from the packet, with no unit conversion.
        val driverOptions = DriverOptions(
            etas = mapIntegerSet(driverOptionsDto),
            reportingOptions = mapDistanceRange(driverOptionsDto),
            isOrdersChainEnabled = driverOptionsDto.isOrdersChainEnabled,
            isAutoIdleEnabled = driverOptionsDto.isAutoIdleEnabled,
            broadcastRoundTimeout = driverOptionsDto.broadcastRoundTtlSec,
            filterDistance = mapSettingsPair(driverOptionsDto),
            offerAcceptTimeout = driverOptionsDto.offerAcceptTimeoutSec,
            maxFilterSectors = driverOptionsDto.maxFilterSectors,
            maxActiveFilters = driverOptionsDto.maxActiveFilters,
            isDenylistEnabled = driverOptionsDto.isDenyListEnabled,
            isChatEnabled = driverOptionsDto.isChatEnabled,
            distanceSourceType = mapBroadcastDistanceSource(
                broadcastRoundDistanceSource = driverOptionsDto.broadcastRoundDistanceSource
            ),
            paymentSettings = mapPaymentSettings(driverOptionsDto.paymentSettings),
            lowSpeedInternet = driverOptionsDto.lowSpeedInternet,
            isCostDecompositionEnabled = driverOptionsDto.isCostDecompositionEnabled,
            isManualChangeGeoPositionEnabled = driverOptionsDto.isManualChangeGeoPositionEnabled,
            isDeferredOrdersEnabled = driverOptionsDto.isDeferredOrdersEnabled,
            idleSettings = IdleSettings(
                isIdleTimeRoundingToSecondsEnabled = driverOptionsDto.idleSettings
                    .isTimeRoundingToSecondsEnabled
            ),
            etherSortingTypes =
            mapSortingTypes(driverOptionsDto.availableOrdersSortingTypesList),
            deferredOrderCitySettings =
            mapDeferredOrderSettings(settings = driverOptionsDto.deferredOrderSettings),
            orderChangeStatusReminderSettings =
            mapRemindSettings(driverOptionsDto.ordersReminderSettings)
        )
        // The value is emitted only after the whole DriverOptions is built, so an exception in any
        // mapper leaves the replayed options unchanged.
        events.tryEmit(driverOptions)
        logPacket(driverOptionsDto.toString())
    }

    /**
     * Each timing keeps its field name and only changes numeric type through toInt.
     */
    private fun mapDeferredOrderSettings(
        settings: ConfirmationTiming
    ) =
        DeferredOrderCitySettings(
            confirmationReminderSeconds = settings
                .confirmationReminderSeconds.toInt(),
            confirmationTimeSeconds = settings
                .confirmationTimeSeconds.toInt(),
            confirmationTimeoutSeconds = settings
                .confirmationTimeoutSeconds.toInt()
        )

    /**
     * The parameter is nullable. Null falls into the else branch and gives UNKNOWN, as does any
     * value other than the two listed.
     */
    private fun mapBroadcastDistanceSource(
        broadcastRoundDistanceSource: DistanceSource?
    ): SearchMode =
        when (broadcastRoundDistanceSource) {
            DistanceSource.DISTANCE_SOURCE_DTO_MAP -> SearchMode.MAP
            DistanceSource.DISTANCE_SOURCE_DTO_RADIUS -> SearchMode.RADIUS
            else -> SearchMode.UNKNOWN
        }

    /**
     * Copying into a HashSet merges duplicate ETA values and drops their order, so a list of 5,
     * 10, 5 becomes the set {5, 10}.
     */
    private fun mapIntegerSet(driverOptionsDto: DriverSettings): HashSet<Int> =
        HashSet<Int>().apply { driverOptionsDto.etaValuesList.forEach { add(it) } }

    /**
     * Sorting types with no OrderType counterpart are skipped by mapNotNull, so [BY_DISTANCE, some
     * other value] gives [BY_DISTANCE]. A null list gives an empty list.
     */
    private fun mapSortingTypes(
        types: List<SortingType>?
    ): List<OrderType> =
        types
            ?.mapNotNull { type ->
                when (type) {
                    SortingType.SORTING_TYPE_BY_APPEARANCE -> OrderType.BY_APPEARANCE
                    SortingType.SORTING_TYPE_BY_DISTANCE -> OrderType.BY_DISTANCE
                    else -> null
                }
            }
            ?: emptyList()

    /**
     * The three distance bounds are copied as sent, without reordering or clamping.
     */
    private fun mapSettingsPair(driverOptionsDto: DriverSettings): FilterDistance =
        FilterDistance(
            minFilterDistance = driverOptionsDto.minFilterDistance,
            maxFilterDistance = driverOptionsDto.maxFilterDistance,
            defaultFilterDistance = driverOptionsDto.defaultFilterDistance
        )

    /**
     * Only the accepted-to-arrived and running-to-completed reminder flags are carried over.
     */
    private fun mapRemindSettings(
        settings: OrdersReminderSettings
    ): OrderChangeStatusReminderSettings =
        OrderChangeStatusReminderSettings(
            isAcceptedToArrivedEnabled = settings.acceptedToArrivedEnabled,
            isRunningToCompletedEnabled = settings.runningToCompletedEnabled
        )

    /**
     * A null input gives null settings, and isTaxIdentificationRequired always starts as false here.
     * Amounts go through toString so BigDecimal gets the decimal text: a floating 0.1 becomes
     * exactly 0.1, not the long binary expansion that BigDecimal(0.1) produces.
     */
    private fun mapPaymentSettings(paymentSettings: WalletLimits?): PaymentSettings? {
        return if (paymentSettings == null) {
            null
        } else {
            // The daily transfer count goes through toLong and BigDecimal.valueOf, so a count of 3
            // becomes 3 with scale 0. The three amounts keep the digits of their text form.
            PaymentSettings(
                walletCardTransferAmountMin = MoneyAmount(
                    sum = BigDecimal(paymentSettings.walletCardTransferAmountMin.toString())
                ),
                walletCardTransferAmountMax = MoneyAmount(
                    sum = BigDecimal(paymentSettings.walletCardTransferAmountMax.toString())
                ),
                walletCardTransferMaxCountPerDay = MoneyAmount(
                    sum = BigDecimal.valueOf(paymentSettings.walletCardTransferMaxCountPerDay.toLong())
                ),
                walletCardTransferMaxAmountPerDay = MoneyAmount(
                    sum = BigDecimal(paymentSettings.walletCardTransferMaxAmountPerDay.toString())
                ),
                isTaxIdentificationRequired = false
            )
        }
    }

    /**
     * The constructor takes min first and then max, even though max is read first here.
     */
    private fun mapDistanceRange(driverOptionsDto: DriverSettings): ReportingOptions {
        val max = driverOptionsDto.reportingPeriodInSecondsMax
        val min = driverOptionsDto.reportingPeriodInSecondsMin
        return ReportingOptions(min, max)
    }
}
