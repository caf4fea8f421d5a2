/*
 * Converts the gateway's driver configuration DTO into the app's DriverConfiguration, one private
 * mapper per section. Null DTO sections are handled in one of two ways: some mappers return null
 * for the whole section, others always build an object filled with fixed defaults. Inside a
 * present section, each missing field falls back to zero, false or an empty collection. The
 * delivery settings DTO feeds two outputs, and the idle setting is read straight from the city
 * settings. The mapper holds no state, so calls can be made in any order and repeated.
 */
package driver.config.mapping

import app.domain.OrderType
import app.domain.SearchMode
import app.driver.config.BroadcastConfig
import app.driver.config.CarConfig
import app.driver.config.DeferredOrderCitySettings
import app.driver.config.DeliveryExtraWeightSettings
import app.driver.config.DeliverySettings
import app.driver.config.DriverCitySettings
import app.driver.config.DriverConfiguration
import app.driver.config.FilterConfig
import app.driver.config.IdleSettings
import app.driver.config.LocationReporting
import app.driver.config.OfferConfig
import app.driver.config.OrderChangingConfig
import app.driver.config.OrdersChain
import app.driver.config.PaymentSettings
import app.money.MoneyAmount
import app.numeric.isTrue
import app.order5.OrderChangeStatusReminderSettings
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationBroadcastRoundConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDeferredOrderCitySettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDeliverySettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDriverCitySettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDriverConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationLocationReportingConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationOfferRoundConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationOrderChangingConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationOrderFilterConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationOrderTakingConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationOrdersChainConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationOrdersReminderSettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationPaymentRegionConfigurationDto

/**
 * Stateless: each call builds new domain objects from the given DTO and keeps nothing between
 * calls.
 */
class DriverConfigMapper {

    /**
     * Builds the whole configuration in one expression. Filter, offer, order taking, orders chain,
     * order changing, payment and both delivery results may be null when their DTO section is
     * absent; the other sections are always non-null. The communication protocol and encryption
     * key become empty strings when the DTO or its nested value is missing.
     */
    fun mapDriverConfiguration(
        driverConfiguration: EvrivelDriverGatewayDtoConfigurationDriverConfigurationDto,
    ): DriverConfiguration =
        DriverConfiguration(
            communicationProtocol = driverConfiguration.communicationProtocol?.value.orEmpty(),
            filterConfig = mapOrderFilter(driverConfiguration.filterConfiguration),
            locationReporting = mapLocationReporting(driverConfiguration.locationReporting),
            offerConfig = mapOfferRound(driverConfiguration.offerRound),
            broadcastConfig = mapBroadcastRound(driverConfiguration.broadcastRound),
            orderTakingConfig = mapOrderTaking(driverConfiguration.orderTaking),
            ordersChain = mapOrdersChain(driverConfiguration.ordersChain),
            driverCitySettings = mapDriverCitySettings(driverConfiguration.driverCitySettings),
            orderChangingConfig = mapOrderChanging(driverConfiguration.orderChanging),
            paymentSettings = mapPaymentRegion(driverConfiguration.paymentSettings),
            deliverySettings = mapDoorDelivery(driverConfiguration.deliverySettings),
            deliveryExtraWeightSettings = mapExtraWeightDelivery(driverConfiguration.deliverySettings),
            orderChangeStatusReminderSettings = mapOrdersReminder(driverConfiguration.ordersReminderSettings),
            idleSettings = IdleSettings(driverConfiguration.driverCitySettings?.isIdleTimeRoundingToSecondsEnabled ?: false),
            encryptionKey = driverConfiguration.encryptionSettings?.orderEncryptionKey?.key.orEmpty(),
        )

    /**
     * Never returns null: a missing DTO or timeout gives a 90 second timeout. The distance source
     * passes its raw value, or an empty string, to SearchMode.fromValue, which chooses the mode.
     */
    private fun mapBroadcastRound(
        dto: EvrivelDriverGatewayDtoConfigurationBroadcastRoundConfigurationDto?,
    ): BroadcastConfig = BroadcastConfig(
        broadcastRoundTimeout = dto?.ttlSec ?: 90,
        distanceSourceType = SearchMode.fromValue(dto?.distanceSource?.value.orEmpty())
    )

    /**
     * Always returns an object; each of the three second counts becomes 0 when the DTO or the
     * field is missing.
     */
    private fun mapDeferredOrderSettings(dto: EvrivelDriverGatewayDtoConfigurationDeferredOrderCitySettingsDto?):
        DeferredOrderCitySettings =
        DeferredOrderCitySettings(
            confirmationReminderSeconds = dto?.confirmationReminderSeconds ?: 0,
            confirmationTimeSeconds = dto?.confirmationTimeSeconds ?: 0,
            confirmationTimeoutSeconds = dto?.confirmationTimeoutSeconds ?: 0
        )

    /**
     * Always returns settings even for a null DTO. Auto idle is the only flag that defaults to
     * true; every other flag defaults to false. Sorting options and deferred order settings are
     * mapped by their own helpers, which also accept null.
     */
    private fun mapDriverCitySettings(dto: EvrivelDriverGatewayDtoConfigurationDriverCitySettingsDto?):
        DriverCitySettings =
        DriverCitySettings(
            isAutoIdleEnabled = dto?.isAutoIdleEnabled ?: true,
            isDenylistEnabled = dto?.isDenylistEnabled ?: false,
            isChatEnabled = dto?.isChatEnabled ?: false,
            lowSpeedInternet = dto?.lowSpeedInternet ?: false,
            isCostDecompositionEnabled = dto?.isCostDecompositionEnabled ?: false,
            isManualChangeGeoPositionEnabled = dto?.isManualChangeGeoPositionEnabled ?: false,
            isDeferredOrdersEnabled = dto?.isDeferredOrdersEnabled ?: false,
            etherSortingOptions = mapSortingTypes(dto?.availableOrdersSortingTypes),
            deferredOrderCitySettings = mapDeferredOrderSettings(dto?.deferredOrderSettings),
            showDeliveryBuyoutOnboarding = dto?.showDeliveryBuyoutOnboarding ?: false
        )

    /**
     * A null DTO gives a null FilterConfig rather than a default one. Inside a present DTO, each
     * missing limit or radius becomes 0.
     */
    private fun mapOrderFilter(
        dto: EvrivelDriverGatewayDtoConfigurationOrderFilterConfigurationDto?,
    ): FilterConfig? =
        dto?.let {
            FilterConfig(
                maxActiveFiltersCount = it.maxActiveFilters ?: 0,
                maxFilterSectorsCount = it.maxFilterSectors ?: 0,
                maxDistanceRadius = it.maxDistanceRadius ?: 0,
                minDistanceRadius = it.minDistanceRadius ?: 0,
                defaultDistanceRadius = it.defaultDistanceRadius ?: 0,
            )
        }

    /**
     * Always returns an object; missing periods become 0, and the idle flag comes from isTrue on
     * the possibly null value.
     */
    private fun mapLocationReporting(
        dto: EvrivelDriverGatewayDtoConfigurationLocationReportingConfigurationDto?,
    ): LocationReporting =
        LocationReporting(
            isIdleEnabled = dto?.idleEnabled.isTrue(),
            periodMin = dto?.periodMin ?: 0,
            periodMax = dto?.periodMax ?: 0,
        )

    /**
     * Both reminder flags default to false, so a missing DTO turns off both reminders.
     */
    private fun mapOrdersReminder(dto: EvrivelDriverGatewayDtoConfigurationOrdersReminderSettingsDto?):
        OrderChangeStatusReminderSettings =
        OrderChangeStatusReminderSettings(
            isAcceptedToArrivedEnabled = dto?.isAcceptedToArrivedEnabled ?: false,
            isRunningToCompletedEnabled = dto?.isRunningToCompletedEnabled ?: false,
        )

    /**
     * Returns null when the payment section is absent. The amounts go through their string form
     * into BigDecimal, so a floating value keeps the decimal it prints: 0.1 becomes 0.1, not the
     * long binary expansion that BigDecimal(double) would give. The daily count is converted
     * through Long and BigDecimal.valueOf. Any missing amount becomes zero.
     */
    private fun mapPaymentRegion(
        dto: EvrivelDriverGatewayDtoConfigurationPaymentRegionConfigurationDto?,
    ): PaymentSettings? =
        dto?.let {
            PaymentSettings(
                walletCardTransferAmountMin = MoneyAmount(it.walletCardTransferAmountMin?.let { amount -> BigDecimal(amount.toString()) } ?: BigDecimal.ZERO),
                walletCardTransferAmountMax = MoneyAmount(it.walletCardTransferAmountMax?.let { amount -> BigDecimal(amount.toString()) } ?: BigDecimal.ZERO),
                walletCardTransferMaxCountPerDay = MoneyAmount(it.walletCardTransferMaxCountPerDay?.toLong()?.let(BigDecimal::valueOf) ?: BigDecimal.ZERO),
                walletCardTransferMaxAmountPerDay = MoneyAmount(it.walletCardTransferMaxAmountPerDay?.let { amount -> BigDecimal(amount.toString()) } ?: BigDecimal.ZERO),
                isTaxIdentificationRequired = it.isP2pTaxIdNumberRequired ?: false,
            )
        }

    /**
     * Turns the DTO sorting enum into OrderType while keeping the input order. The when has no
     * else branch, so a new DTO constant will not compile until it gets its own case here.
     */
    private fun mapSortingTypes(
        availableOrdersSortingTypes: List<
            EvrivelDriverGatewayDtoConfigurationDriverCitySettingsDto.AvailableOrdersSortingTypes
            >?,
    ): List<OrderType> =
        availableOrdersSortingTypes?.mapNotNull {
            when (it) {
                EvrivelDriverGatewayDtoConfigurationDriverCitySettingsDto.AvailableOrdersSortingTypes.APPEARANCE ->
                    OrderType.BY_APPEARANCE

                EvrivelDriverGatewayDtoConfigurationDriverCitySettingsDto.AvailableOrdersSortingTypes.DISTANCE ->
                    OrderType.BY_DISTANCE

                // mapNotNull drops unknown values. For example, [DISTANCE,
                // UNKNOWN_DEFAULT_OPEN_API, APPEARANCE] becomes [BY_DISTANCE, BY_APPEARANCE], and
                // a null list becomes an empty list.
                EvrivelDriverGatewayDtoConfigurationDriverCitySettingsDto.AvailableOrdersSortingTypes.UNKNOWN_DEFAULT_OPEN_API ->
                    null
            }
        }.orEmpty()

    /**
     * Reads the same DTO as mapDoorDelivery but only the corporate extra weight cost. A null DTO
     * gives null; a present DTO without a corporate, extraWeight or cost value gives a zero
     * amount. The cost is converted through its string form.
     */
    private fun mapExtraWeightDelivery(
        dto: EvrivelDriverGatewayDtoConfigurationDeliverySettingsDto?,
    ): DeliveryExtraWeightSettings? = dto?.let {
        DeliveryExtraWeightSettings(
            extraWeight = MoneyAmount(
                sum = it.corporate?.extraWeight?.cost?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
            )
        )
    }

    private fun mapDoorDelivery(
        dto: EvrivelDriverGatewayDtoConfigurationDeliverySettingsDto?,
    ): DeliverySettings? = dto?.let {
        DeliverySettings(
            doorToDoorCost = MoneyAmount(
                sum = it.corporate?.toDoor?.cost?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
            )
        )
    }

    /**
     * A null DTO gives null; a present DTO without a timeout gives 0. The timeout is converted to
     * Int before it is stored.
     */
    private fun mapOfferRound(
        dto: EvrivelDriverGatewayDtoConfigurationOfferRoundConfigurationDto?,
    ): OfferConfig? = dto?.let {
        OfferConfig(
            offerAcceptTimeoutSec = it.offerAcceptTimeoutSec?.toInt() ?: 0
        )
    }

    /**
     * A null DTO gives null; a missing approval timeout inside a present DTO becomes 0.
     */
    private fun mapOrderChanging(dto: EvrivelDriverGatewayDtoConfigurationOrderChangingConfigurationDto?):
        OrderChangingConfig? = dto?.let {
        OrderChangingConfig(
            approvalProcessingTimeoutSec = it.approvalProcessingTimeoutSec ?: 0
        )
    }

    /**
     * Copies the ETA values into a HashSet, which drops duplicates and any order: [5, 10, 5]
     * becomes {5, 10}. A missing list gives an empty set, and a null DTO gives null.
     */
    private fun mapOrderTaking(dto: EvrivelDriverGatewayDtoConfigurationOrderTakingConfigurationDto?): CarConfig? =
        dto?.let {
            CarConfig(
                etaValues = it.etaValues?.toHashSet() ?: hashSetOf()
            )
        }

    /**
     * A null DTO gives null rather than a disabled chain; a present DTO without the flag gives
     * false.
     */
    private fun mapOrdersChain(dto: EvrivelDriverGatewayDtoConfigurationOrdersChainConfigurationDto?): OrdersChain? =
        dto?.let {
            OrdersChain(isOrdersChainEnabled = it.isOrdersChainEnabled ?: false)
        }
}
