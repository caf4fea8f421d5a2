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
import app.tcp.dto.OrdersReminderSettings
import app.tcp.dto.OrdersSortingTypeDto
import unnamed.WalletLimits
import java.math.BigDecimal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Builds the full DriverOptions from one settings packet. Each packet replaces the whole set, and
 * unknown enum values map to defaults.
 */
class DriverOptionsHandler : PacketHandler {
    /**
     * DROP_LATEST discards a new options set while a collector still has the previous one unread;
     * with no collectors, the replay slot always takes the newest.
     */
    private val events = MutableSharedFlow<DriverOptions?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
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
        val driverOptions = DriverOptions(
            availableEtaValues = mapIntegerSet(driverOptionsDto),
            reportingOptions = mapDistanceRange(driverOptionsDto),
            ordersChainEnabled = driverOptionsDto.ordersChainEnabled,
            autoIdleEnabled = driverOptionsDto.autoIdleEnabled,
            broadcastRoundTtlSec = driverOptionsDto.broadcastRoundTtlSec,
            filterDistance = mapSettingsPair(driverOptionsDto),
            offerAcceptTimeoutSec = driverOptionsDto.offerAcceptTimeoutSec,
            maxFilterSectorsCount = driverOptionsDto.maxFilterSectors,
            maxActiveFiltersCount = driverOptionsDto.maxActiveFilters,
            isDenyListEnabled = driverOptionsDto.denyListEnabled,
            isChatEnabled = driverOptionsDto.chatEnabled,
            broadcastRoundDistanceSourceDto = mapBroadcastDistanceSource(
                broadcastRoundDistanceSource = driverOptionsDto.broadcastRoundDistanceSource
            ),
            paymentSettings = mapPaymentSettings(driverOptionsDto.paymentSettings),
            isLowSpeedInternet = driverOptionsDto.lowSpeedInternetEnabled,
            isCostDecompositionEnabled = driverOptionsDto.costDecompositionEnabled,
            isManualChangeGeoPositionEnabled = driverOptionsDto.manualChangeGeoPositionEnabled,
            isDeferredOrdersEnabled = driverOptionsDto.deferredOrdersEnabled,
            idleSettings = IdleSettings(
                idleTimeRoundingToSecondsEnabled = driverOptionsDto.idleSettings
                    .idleTimeRoundingToSecondsEnabled
            ),
            availableOrdersSortingTypesDto =
            mapSortingTypes(driverOptionsDto.availableOrdersSortingTypesList),
            deferredOrdersSettings =
            mapDeferredOrderSettings(settings = driverOptionsDto.deferredOrderSettings),
            ordersReminderSettings =
            mapRemindSettings(driverOptionsDto.ordersReminderSettings)
        )
        events.tryEmit(driverOptions)
        logPacket(driverOptionsDto.toString())
    }

    /**
     * toInt() does not preserve values outside the Int range.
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
     * Null and any source not listed here map to SearchMode.UNKNOWN.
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
     * Duplicate ETA values collapse to one and order is not kept; for example, [5, 10, 5] becomes
     * {5, 10}.
     */
    private fun mapIntegerSet(driverOptionsDto: DriverSettings): HashSet<Int> =
        HashSet<Int>().apply { driverOptionsDto.etaValuesList.forEach { add(it) } }

    /**
     * Unrecognised sorting types are dropped and the rest keep their order; a null list gives an
     * empty one.
     */
    private fun mapSortingTypes(
        types: List<OrdersSortingTypeDto>?
    ): List<OrderType> =
        types
            ?.mapNotNull { type ->
                when (type) {
                    OrdersSortingTypeDto
                        .ORDERS_SORTING_TYPE_DTO_BY_APPEARANCE -> OrderType.BY_APPEARANCE

                    OrdersSortingTypeDto
                        .ORDERS_SORTING_TYPE_DTO_BY_DISTANCE -> OrderType.BY_DISTANCE
                    else -> null
                }
            }
            ?: emptyList()

    /**
     * Min, max and sector default distances are copied as they arrive, without range checks.
     */
    private fun mapSettingsPair(driverOptionsDto: DriverSettings): FilterDistance =
        FilterDistance(
            minFilterDistance = driverOptionsDto.minFilterDistance,
            maxFilterDistance = driverOptionsDto.maxFilterDistance,
            sectorDefaultFilterDistance = driverOptionsDto.defaultFilterDistance
        )

    private fun mapRemindSettings(
        settings: OrdersReminderSettings
    ): OrderChangeStatusReminderSettings =
        OrderChangeStatusReminderSettings(
            acceptedToArrivedEnabled = settings.acceptedToArrivedEnabled,
            runningToCompletedEnabled = settings.runningToCompletedEnabled
        )

    /**
     * A null input gives null settings, and isTransferAvailable always starts as false here.
     * Amounts go through toString so BigDecimal gets the decimal text: a floating 0.1 becomes
     * exactly 0.1, not the long binary expansion that BigDecimal(0.1) produces.
     */
    private fun mapPaymentSettings(paymentSettings: WalletLimits?): PaymentSettings? {
        return if (paymentSettings == null) {
            null
        } else {
            PaymentSettings(
                minTransferAmount = MoneyAmount(
                    amount = BigDecimal(paymentSettings.walletCardTransferAmountMin.toString())
                ),
                maxTransferAmount = MoneyAmount(
                    amount = BigDecimal(paymentSettings.walletCardTransferAmountMax.toString())
                ),
                maxTransfersCountPerDay = MoneyAmount(
                    amount = BigDecimal.valueOf(paymentSettings.walletCardTransferMaxCountPerDay)
                ),
                maxTransfersSumPerDay = MoneyAmount(
                    amount = BigDecimal(paymentSettings.walletCardTransferMaxAmountPerDay.toString())
                ),
                isTransferAvailable = false
            )
        }
    }

    /**
     * Bounds are reporting periods in seconds and are passed min first, then max.
     */
    private fun mapDistanceRange(driverOptionsDto: DriverSettings): ReportingOptions {
        val max = driverOptionsDto.reportingPeriodInSecondsMax
        val min = driverOptionsDto.reportingPeriodInSecondsMin
        return ReportingOptions(min, max)
    }
}
