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

    override var driverStatus: IdleSettings = IdleSettings()
        private set
    override var carInfo: OrderChangeStatusReminderSettings? = null
        private set
    override var online: Boolean = true
        private set
    override var autoAccept: Boolean = false
        private set
    override var commissionRate: Float = 0f
        private set
    override var paymentSettings: PaymentSettings? = null
        private set
    override var maxOrderRadius: Int = 0
        private set
    override var bonusInfo: DeferredOrderCitySettings = DeferredOrderCitySettings()
        private set
    override var pageSize: Int = 5
        private set
    override var walletEnabled: Boolean = false
        private set
    override var cashOnly: Boolean = false
        private set
    override var surgeLimit: Int = 30
        private set
    override var tipsEnabled: Boolean = false
        private set
    override var timeout: Int = 90
        private set
    override var minOrderRadius: Int = 0
        private set
    override var tariffInfo: DeliverySettings? = null
        private set
    override var pendingOrderIds: HashSet<Int> = HashSet()
        private set
    override var chargeable: Boolean = false
        private set
    override var restricted: Boolean = false
        private set
    override var maxSurge: Int = 20
        private set
    override var driverWallet: DeliveryExtraWeightSettings? = null
        private set
    private var vehicle: SearchMode = defaultRadius
    override var radiusLimit: Int = 0
        private set
    private var smsEnabled: Boolean = false

    /**
     * No replay, so a collector sees only values emitted after it subscribes. The one extra buffer
     * slot lets emit return without waiting for a slow collector.
     */
    private val _driverOptionsFlow = MutableSharedFlow<ReportingOptions>(extraBufferCapacity = 1)
    private val blockedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * Replay of 1 gives a late subscriber the most recent order types at once.
     */
    private val _orderTypesFlow = MutableSharedFlow<List<OrderType>>(1, extraBufferCapacity = 1)
    private val enabledFlow = MutableSharedFlow<Boolean>(1, extraBufferCapacity = 1)

    private var orderTypes: List<OrderType> = listOf()

    /**
     * Initializers and init blocks run in declaration order, so every field and flow above is
     * already set when collection starts. Moving this block higher could let the collector touch
     * uninitialized fields.
     */
    init {
        subscribeOnDataFlow()
    }

    // Takes the payment settings from the options, keeping the current tax identification flag.
    private fun PaymentSettings?.mergePaymentSettings(driverOptions: DriverOptions): PaymentSettings? {
        return driverOptions.paymentSettings?.copy(
            taxIdentificationRequired = this?.isTaxIdentificationRequired ?: false
        ) ?: this
    }

    /**
     * This and setDriverOptions write the same fields, so whichever ran last decides the stored
     * state.
     */
    private suspend fun handleDriverConfiguration(driverConfiguration: DriverConfiguration) {
        driverConfiguration.filterConfig?.apply {
            minOrderRadius = maxDistanceRadius
            maxOrderRadius = minDistanceRadius
            radiusLimit = maxActiveFiltersCount
            pageSize = maxFilterSectorsCount
            commissionRate = defaultDistanceRadius.intMillisToSeconds()
        }
        driverConfiguration.orderTakingConfig?.apply {
            this@DriverConfigurationRepository.pendingOrderIds = pendingOrderIds
        }

        driverConfiguration.offerConfig?.apply {
            maxSurge = offerAcceptTimeoutSec
        }

        vehicle = driverConfiguration.broadcastConfig.vehicle

        driverConfiguration.orderChangingConfig?.apply {
            surgeLimit = approvalProcessingTimeoutSec
        }
        online = driverConfiguration.driverCitySettings.online
        timeout = driverConfiguration.broadcastConfig.timeout
        autoAccept = driverConfiguration.driverCitySettings.autoAccept
        cashOnly = driverConfiguration.driverCitySettings.cashOnly
        paymentSettings = driverConfiguration.paymentSettings
        chargeable = driverConfiguration.driverCitySettings.chargeable
        tipsEnabled = driverConfiguration.driverCitySettings.tipsEnabled
        smsEnabled = driverConfiguration.driverCitySettings.smsEnabled
        // Subscribers of getBlockedFlow receive the smsEnabled value.
        blockedFlow.emit(driverConfiguration.driverCitySettings.smsEnabled)
        restricted = driverConfiguration.driverCitySettings.restricted
        carInfo = driverConfiguration.orderChangeStatusReminderSettings
        enabledFlow.emit(driverConfiguration.orderChangeStatusReminderSettings.isAnyEnabled)
        orderTypes = driverConfiguration.driverCitySettings.orderTypes
        _orderTypesFlow.emit(driverConfiguration.driverCitySettings.orderTypes)
        tariffInfo = driverConfiguration.deliverySettings
        bonusInfo = driverConfiguration.driverCitySettings.bonusInfo
        driverWallet = driverConfiguration.deliveryExtraWeightSettings
        walletEnabled = driverConfiguration.driverCitySettings.walletEnabled
        driverStatus = driverConfiguration.idleSettings
    }

    private suspend fun receivedDriverOptions(driverOptions: DriverOptions) {
        // Emitted before setDriverOptions runs, so a collector reacting to it may still read the
        // previous field values.
        _driverOptionsFlow.emit(driverOptions.reportingOptions)
        setDriverOptions(driverOptions)
    }

    private suspend fun setDriverOptions(driverOptions: DriverOptions) {
        pendingOrderIds = driverOptions.etas
        commissionRate = driverOptions.filterDistance.defaultDistanceRadius.intMillisToSeconds()
        minOrderRadius = driverOptions.filterDistance.maxActiveFiltersCount
        maxOrderRadius = driverOptions.filterDistance.maxDistanceRadius
        online = driverOptions.isAutoIdleEnabled
        timeout = driverOptions.broadcastRoundTimeout
        maxSurge = driverOptions.offerAcceptTimeout
        pageSize = driverOptions.maxFilterSectors
        radiusLimit = driverOptions.maxActiveFilters
        autoAccept = driverOptions.isDenylistEnabled
        cashOnly = driverOptions.isChatEnabled
        vehicle = driverOptions.distanceSourceType
        paymentSettings = paymentSettings.mergePaymentSettings(driverOptions)
        chargeable = driverOptions.lowSpeedInternet
        tipsEnabled = driverOptions.isCostDecompositionEnabled
        smsEnabled = driverOptions.isManualChangeGeoPositionEnabled
        blockedFlow.emit(driverOptions.isManualChangeGeoPositionEnabled)
        restricted = driverOptions.isDeferredOrdersEnabled
        carInfo = driverOptions.orderChangeStatusReminderSettings
        enabledFlow.emit(driverOptions.orderChangeStatusReminderSettings.isAnyEnabled)
        orderTypes = driverOptions.etherSortingTypes
        _orderTypesFlow.emit(driverOptions.etherSortingTypes)
        bonusInfo = driverOptions.deferredOrderCitySettings
        driverStatus = driverOptions.idleSettings
    }

    override suspend fun getDriverConfiguration(): DriverConfiguration {
        // runCatching catches every Throwable thrown by the request or the mapping. Only those
        // failures are mapped here.
        return runCatching {
            DriverConfigMapper().mapDriverConfiguration(apiService.getDriverConfiguration())
        }.onSuccess {
            // Runs outside runCatching, so an exception thrown while applying the configuration
            // propagates without going through exceptionMapper.
            handleDriverConfiguration(it)
        }.onFailure {
            // Rethrows the mapped exception, so getOrThrow is reached only on success.
            throw exceptionMapper.map(it)
        }.getOrThrow()
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            // The collector runs for as long as scope is active and applies each options update to
            // the fields.
            preferences.driverOptionsFlow().collect {
                receivedDriverOptions(it)
            }
        }
    }

    override fun isAnyOrderChangeStatusReminderEnabled(): Boolean {
        // Returns false until settings have been received.
        return carInfo?.isAnyEnabled ?: false
    }

    fun getBlockedFlow(): SharedFlow<Boolean> {
        return blockedFlow.asSharedFlow()
    }

    override val orderTypesFlow: SharedFlow<List<OrderType>>
        get() = _orderTypesFlow.asSharedFlow()

    override val driverOptionsFlow: SharedFlow<ReportingOptions>
        get() = _driverOptionsFlow.asSharedFlow()

    /**
     * Returns an empty list, never null, until configuration or options arrive.
     */
    override suspend fun getOrderTypes(): List<OrderType>? = orderTypes

    companion object
}
