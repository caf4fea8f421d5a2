/*
 * Holds courier configuration in mutable fields that are filled from two sources. One is a full
 * configuration fetched on demand, which overwrites every field it carries. The other is a stream
 * of ClientSettings events collected from preferences from construction onward. Each event updates
 * some fields, merges activity settings into the cached ones and emits reporting-period bounds to
 * observers. The getters return whatever was written last; before either source arrives, they
 * return false, 0 or null.
 */
package courier

import app.courier.activity.CourierActivitySettings
import app.datasource.HostDependencies
import app.driver.options.ReportingOptions
import app.driver2.DriverApi.DriverStatusApi
import app.money.MoneyAmount
import app.util.createEventFlow
import courier.config.CourierConfiguration
import courier.config.CourierDeliverySettings
import courier.config.CourierPaymentSettings
import prisavel.PrisaVelMapper
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import order.repository.BaseRepository
import unnamed.ClientSettings
import unnamed.PointsSettings
import unnamed.WalletLimits

class CourierConfigurationRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverStatusApi {

    private var isEnabled = false
    private var isFeatureEnabled = false
    private var radius = 0
    private var isPersistentPollingEnabled = false
    private var courierPaymentSettings: CourierPaymentSettings? = null
    private var courierActivitySettings: CourierActivitySettings? = null
    private var courierSettings: CourierDeliverySettings? = null
    private var isEnabled2 = false

    /**
     * Receives one item per ClientSettings event and is exposed read-only through observeOptions.
     */
    private val courierOptionsFlow = createEventFlow<ReportingOptions>()

    /**
     * Collection starts when the repository is built, so events can update fields before
     * getCourierConfiguration is ever called.
     */
    init {
        subscribeOnDataFlow()
    }


    /**
     * Takes the five fields the event carries and keeps activatedAt and activationWithReset from
     * the cached settings. With no cache, those two become null.
     */
    private fun mapToCourierActivitySettings(dto: PointsSettings): CourierActivitySettings {
        // Keeps the fields the options message does not carry from the cached settings
        return courierActivitySettings?.let {
            it.copy(
                isActive = dto.isActive,
                minLimit = dto.minLimit,
                pointsForCompletion = dto.pointsForCompletion,
                pointsForRejection = dto.pointsForRejection,
                pointsForCancellation = dto.pointsForCancellation
            )
        } ?: CourierActivitySettings(
            isActive = dto.isActive,
            activatedAt = null,
            activationWithReset = null,
            minLimit = dto.minLimit,
            pointsForCompletion = dto.pointsForCompletion,
            pointsForRejection = dto.pointsForRejection,
            pointsForCancellation = dto.pointsForCancellation
        )
    }

    /**
     * Amounts pass through their string form into BigDecimal, so the decimal digits as printed are
     * kept. The per-day count goes through a Long and so becomes a whole-number amount.
     */
    private fun mapToCourierPaymentSettings(dto: WalletLimits): CourierPaymentSettings {
        return CourierPaymentSettings(
            walletCardTransferAmountMin = MoneyAmount(BigDecimal(dto.walletCardTransferAmountMin.toString())),
            walletCardTransferAmountMax = MoneyAmount(BigDecimal(dto.walletCardTransferAmountMax.toString())),
            walletCardTransferMaxCountPerDay = MoneyAmount(BigDecimal.valueOf(dto.walletCardTransferMaxCountPerDay.toLong())),
            walletCardTransferMaxAmountPerDay = MoneyAmount(BigDecimal(dto.walletCardTransferMaxAmountPerDay.toString()))
        )
    }

    private fun mapToCourierOptions(courierOptionsDto: ClientSettings): ReportingOptions {
        return ReportingOptions(
            minPeriod = courierOptionsDto.reportingPeriodInSecondsMin,
            maxPeriod = courierOptionsDto.reportingPeriodInSecondsMax,
        )
    }

    private fun applyOptionsToFields(options: CourierConfiguration) {
        isEnabled = options.citySettings.isChatEnabled
        isFeatureEnabled = options.citySettings.lowSpeedInternet
        courierPaymentSettings = options.paymentSettings
        // A configuration without dispatching settings resets the radius to 0 rather than keeping
        // the previous value.
        radius = options.dispatchingSettings?.searchRadiusInMeters ?: 0
        courierActivitySettings = options.activitySettings
        courierSettings = options.deliverySettings
        isEnabled2 = options.isHighDemandAreasEnabled
    }

    /**
     * Payment and activity settings are replaced only when the event carries them; otherwise the
     * earlier values stay. The flow emits after all fields are written, so an observer that reads
     * the getters on emission sees the new values.
     */
    private suspend fun receivedCourierOptions(dto: ClientSettings) {
        val courierOptions = mapToCourierOptions(dto)
        isPersistentPollingEnabled = dto.isDenyListEnabled
        isEnabled = dto.isChatEnabled
        if (dto.hasPaymentSettings()) {
            courierPaymentSettings = mapToCourierPaymentSettings(dto.paymentSettings)
        }
        if (dto.hasActivitySettings()) {
            courierActivitySettings = mapToCourierActivitySettings(dto.activitySettings)
        }
        isFeatureEnabled = dto.lowSpeedInternet
        courierOptionsFlow.emit(courierOptions)
    }

    /**
     * On success, every cached field is overwritten, including nulls for absent settings. On
     * failure, the fields stay untouched and the mapped error is thrown.
     */
    override suspend fun getCourierConfiguration(): CourierConfiguration {
        return runCatching {
            PrisaVelMapper().mapConfiguration(apiService.getCourierConfiguration())
        }
            .onSuccess { applyOptionsToFields(it) }
            .onFailure { throw errorMapper.map(it) }
            .getOrThrow()
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getDriverEvents()
                .collect(::receivedCourierOptions)
        }
    }

    /**
     * This value comes only from the fetched configuration, because events never write it.
     */
    override fun isEnabled(): Boolean = isEnabled2

    override fun getActivitySettings2(): CourierActivitySettings? = courierActivitySettings

    /**
     * Like the delivery settings, the radius is set only by getCourierConfiguration.
     */
    override fun getRadius(): Int = radius

    override fun getCourierSettings(): CourierDeliverySettings? = courierSettings

    override fun isFeatureEnabled(): Boolean = isFeatureEnabled

    override fun observeOptions(): SharedFlow<ReportingOptions> {
        return courierOptionsFlow.asSharedFlow()
    }
}
