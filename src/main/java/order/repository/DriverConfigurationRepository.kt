/*
 * Holds the driver's working configuration as mutable fields, fed by two writers: a one-shot
 * server fetch through getDriverConfiguration and a continuous collection of
 * preferences.getOrderNotices() that starts when the object is built. Both writers overwrite
 * overlapping fields, so whichever ran last decides values such as the search radius, timeouts and
 * chat or idle flags. Each writer also pushes selected values into shared flows, after assigning
 * the matching field. The many getters read the current fields and return the constructor defaults
 * until the first update arrives.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver.config.DeferredOrderCitySettings
import app.driver.config.DeliveryExtraWeightSettings
import app.driver.config.DeliverySettings
import app.driver.config.DriverConfiguration
import app.driver.config.IdleSettings
import app.driver.config.PaymentSettings
import app.driver.options.DriverOptions
import app.driver.options.ReportingOptions
import app.domain.OrderType
import app.domain.SearchMode
import app.driver2.DriverApi
import app.numeric.defaultRadius
import app.numeric.intMillisToSeconds
import app.order5.OrderChangeStatusReminderSettings
import driver.config.mapping.DriverConfigMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DriverConfigurationRepository(dispatcher: CoroutineDispatcher, dataProvider: HostDependencies) :
    BaseRepository(dispatcher, dataProvider),
    DriverApi.DriverProfileState {

    /**
     * Until a configuration or options update replaces them, these fields keep their initial
     * values, such as a 90-second order expiration, a 20-second offer timeout and a limit of 5
     * sectors.
     */
    private var idleSettings: IdleSettings = IdleSettings()
    private var orderChangeStatusReminderSettings = OrderChangeStatusReminderSettings()
    private var isAutoIdleEnabled: Boolean = true
    private var isDenylistEnabled: Boolean = false

    override fun isAutomaticIdleEnabled(): Boolean = isAutoIdleEnabled

    override var searchRadius: Float = 0f
        private set
    override var paymentSettings: PaymentSettings? = null
        private set
    private var maxFilterDistance: Int = 0
    override var bonusInfo: DeferredOrderCitySettings = DeferredOrderCitySettings()
        private set
    private var sectorsSelectionLimit: Int = 5
    private var isChatEnabled: Boolean = false
    /**
     * Only handleDriverConfiguration writes this field; the options path leaves it unchanged.
     */
    private var changeOrderRequestExtraSeconds: Int = 30
    private var isCostDecompositionEnabled: Boolean = false
    override var orderExpirationSeconds: Int = 90
        private set
    private var minFilterDistance: Int = 0
    private var deliverySettings: DeliverySettings? = null
    private var pickupTimeOptions: HashSet<Int> = HashSet()
    private var lowSpeedInternet: Boolean = false
    private var isDeferredOrdersEnabled: Boolean = false
    private var isBuyoutEnabled: Boolean = false
    override var offerTimeout: Int = 20
        private set
    private var deliveryExtraWeightSettings: DeliveryExtraWeightSettings? = null
    private var distanceSourceType: SearchMode = defaultRadius
    override var maxFilterCount: Int = 0
        private set
    private var isManualChangeGeoPositionEnabled: Boolean = false

    /**
     * The reporting-options flow and the blocked flow have no replay, so a subscriber only sees
     * values emitted after it subscribes; the single extra buffer slot lets emit return without
     * waiting for a slow collector.
     */
    private val _driverOptionsFlow = MutableSharedFlow<ReportingOptions>(extraBufferCapacity = 1)
    private val _blockedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * The order-types flow and the reminder flow replay their latest value, so a late subscriber
     * immediately gets the most recent value.
     */
    private val _orderTypesFlow = MutableSharedFlow<List<OrderType>>(1, extraBufferCapacity = 1)
    private val enabledFlow = MutableSharedFlow<Boolean>(1, extraBufferCapacity = 1)

    private var orderTypes: List<OrderType> = listOf()

    init {
        // Collection starts during construction, so option updates can arrive before the first
        // getDriverConfiguration call.
        subscribeOnDataFlow()
    }

    // Takes the payment settings from the options, keeping the current tax identification flag.
    private fun PaymentSettings?.mergePaymentSettings(driverOptions: DriverOptions): PaymentSettings? {
        return driverOptions.paymentSettings?.copy(
            isTaxIdentificationRequired = this?.isTaxIdentificationRequired ?: false
        ) ?: this
    }

    /**
     * Nullable sections such as filterConfig, offerConfig and orderChangingConfig are skipped when
     * absent, so the previous values stay in place. broadcastConfig and driverCitySettings are
     * read without null checks.
     */
    private suspend fun handleDriverConfiguration(driverConfiguration: DriverConfiguration) {
        driverConfiguration.filterConfig?.apply {
            maxFilterDistance = maxDistanceRadius
            minFilterDistance = minDistanceRadius
            maxFilterCount = maxActiveFiltersCount
            sectorsSelectionLimit = maxFilterSectorsCount
            searchRadius = defaultDistanceRadius.intMillisToSeconds()
        }
        driverConfiguration.orderTakingConfig?.apply {
            this@DriverConfigurationRepository.pickupTimeOptions = etaValues
        }

        driverConfiguration.offerConfig?.apply {
            offerTimeout = offerAcceptTimeoutSec
        }

        distanceSourceType = driverConfiguration.broadcastConfig.distanceSourceType

        driverConfiguration.orderChangingConfig?.apply {
            changeOrderRequestExtraSeconds = approvalProcessingTimeoutSec
        }
        with(driverConfiguration.driverCitySettings) {
            // These assignments are qualified because the settings object has members with the
            // same names, and unqualified names would resolve to those members first.
            this@DriverConfigurationRepository.isAutoIdleEnabled = isAutoIdleEnabled
            this@DriverConfigurationRepository.isDenylistEnabled = isDenylistEnabled
            this@DriverConfigurationRepository.isChatEnabled = isChatEnabled
            this@DriverConfigurationRepository.lowSpeedInternet = lowSpeedInternet
            this@DriverConfigurationRepository.isCostDecompositionEnabled = isCostDecompositionEnabled
            this@DriverConfigurationRepository.isManualChangeGeoPositionEnabled = isManualChangeGeoPositionEnabled
            this@DriverConfigurationRepository.isDeferredOrdersEnabled = isDeferredOrdersEnabled
            isBuyoutEnabled = showDeliveryBuyoutOnboarding
            // orderTypes is assigned here, before the emit further down, so a subscriber that
            // reads getOrderTypes on that emission sees the new list.
            orderTypes = etherSortingOptions
            bonusInfo = deferredOrderCitySettings
        }
        orderExpirationSeconds = driverConfiguration.broadcastConfig.broadcastRoundTimeout
        paymentSettings = driverConfiguration.paymentSettings
        // Subscribers of blockedFlow receive whether the geo position may be changed by hand.
        _blockedFlow.emit(isManualChangeGeoPositionEnabled)
        orderChangeStatusReminderSettings = driverConfiguration.orderChangeStatusReminderSettings
        enabledFlow.emit(driverConfiguration.orderChangeStatusReminderSettings.isAnyEnabled())
        _orderTypesFlow.emit(orderTypes)
        // The delivery settings and extra-weight settings are only set from the server
        // configuration; DriverOptions does not touch them.
        deliverySettings = driverConfiguration.deliverySettings
        deliveryExtraWeightSettings = driverConfiguration.deliveryExtraWeightSettings
        idleSettings = driverConfiguration.idleSettings
    }

    private suspend fun receivedDriverOptions(driverOptions: DriverOptions) {
        // Subscribers to observeDriverOptions are signalled before setDriverOptions runs, so
        // getters read at that moment still return the previous values.
        _driverOptionsFlow.emit(driverOptions.reportingOptions)
        setDriverOptions(driverOptions)
    }

    private suspend fun setDriverOptions(driverOptions: DriverOptions) {
        // Every field assigned here overwrites what the last server configuration set, except the
        // payment tax flag, which mergePaymentSettings preserves.
        pickupTimeOptions = driverOptions.etas
        searchRadius = driverOptions.filterDistance.defaultFilterDistance.intMillisToSeconds()
        minFilterDistance = driverOptions.filterDistance.minFilterDistance
        maxFilterDistance = driverOptions.filterDistance.maxFilterDistance
        isAutoIdleEnabled = driverOptions.isAutoIdleEnabled
        orderExpirationSeconds = driverOptions.broadcastRoundTimeout
        offerTimeout = driverOptions.offerAcceptTimeout
        sectorsSelectionLimit = driverOptions.maxFilterSectors
        maxFilterCount = driverOptions.maxActiveFilters
        isDenylistEnabled = driverOptions.isDenylistEnabled
        isChatEnabled = driverOptions.isChatEnabled
        distanceSourceType = driverOptions.distanceSourceType
        // Payment settings are merged rather than replaced, so the tax identification flag from
        // earlier settings survives an options update.
        paymentSettings = paymentSettings.mergePaymentSettings(driverOptions)
        lowSpeedInternet = driverOptions.lowSpeedInternet
        isCostDecompositionEnabled = driverOptions.isCostDecompositionEnabled
        isManualChangeGeoPositionEnabled = driverOptions.isManualChangeGeoPositionEnabled
        _blockedFlow.emit(driverOptions.isManualChangeGeoPositionEnabled)
        isDeferredOrdersEnabled = driverOptions.isDeferredOrdersEnabled
        orderChangeStatusReminderSettings = driverOptions.orderChangeStatusReminderSettings
        enabledFlow.emit(driverOptions.orderChangeStatusReminderSettings.isAnyEnabled())
        orderTypes = driverOptions.etherSortingTypes
        _orderTypesFlow.emit(driverOptions.etherSortingTypes)
        bonusInfo = driverOptions.deferredOrderCitySettings
        idleSettings = driverOptions.idleSettings
    }

    override suspend fun getDriverConfiguration(): DriverConfiguration {
        // The mapping and the API call run inside runCatching. Any failure there is converted by
        // errorMapper and rethrown, so callers never get the raw exception. An exception thrown by
        // handleDriverConfiguration inside onSuccess escapes as-is.
        return runCatching {
            DriverConfigMapper().mapDriverConfiguration(apiService.getDriverConfiguration())
        }.onSuccess {
            handleDriverConfiguration(it)
        }.onFailure {
            throw errorMapper.map(it)
        }.getOrThrow()
    }

    private fun subscribeOnDataFlow() {
        // The collection runs in the repository scope for as long as that scope lives, and each
        // emitted DriverOptions goes through receivedDriverOptions.
        scope.launch {
            preferences.getOrderNotices().collect {
                receivedDriverOptions(it)
            }
        }
    }

    override fun isAnyOrderChangeStatusReminderEnabled(): Boolean {
        // The result comes from whichever source wrote the reminder settings last, matching the
        // value last pushed to the reminder flow.
        return orderChangeStatusReminderSettings.isAnyEnabled()
    }

    override val blockedFlow: SharedFlow<Boolean>
        get() = _blockedFlow.asSharedFlow()

    override val orderTypesFlow: SharedFlow<List<OrderType>>
        get() = _orderTypesFlow.asSharedFlow()

    override fun observeDriverOptions(): SharedFlow<ReportingOptions> = _driverOptionsFlow.asSharedFlow()

    override fun getSectorsSelectionLimit(): Int = sectorsSelectionLimit

    override fun getMinFilterDistance(): Int = minFilterDistance

    override fun getMaxFilterDistance(): Int = maxFilterDistance

    /**
     * This getter returns the stored set itself, and a later update replaces the reference rather
     * than changing the returned set.
     */
    override fun getPickupTimeOptions(): Set<Int> = pickupTimeOptions

    override fun isClientChatEnabled(): Boolean = isChatEnabled

    override fun isDriverConfigured(): Boolean = isCostDecompositionEnabled

    override fun isEnabled(): Boolean = isDeferredOrdersEnabled

    // The city's buyout (repurchase) product setting.
    override fun isRepurchaseEnabled(): Boolean = isBuyoutEnabled

    override fun getOrderChangeStatusReminderSettings(): OrderChangeStatusReminderSettings =
        orderChangeStatusReminderSettings

    override fun getChangeOrderRequestExtraSeconds(): Int = changeOrderRequestExtraSeconds

    override fun getDeliverySettings(): DeliverySettings? = deliverySettings

    override fun getDeliveryExtraWeightSettings(): DeliveryExtraWeightSettings? = deliveryExtraWeightSettings

    override fun getIdleSettings(): IdleSettings = idleSettings

    /**
     * The list is never null here; before any update it is empty.
     */
    override suspend fun getOrderTypes(): List<OrderType>? = orderTypes

    companion object
}
