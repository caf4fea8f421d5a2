package app.usecase2

import app.domain.OwnershipType
import app.driver2.DriverApi
import app.feedback.ItemState
import app.order5.ProductType
import app.platform.TrackingService
import app.profile.ProfileScore
import app.whome.ProfileInfo
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState

/**
 * Collects driver, location, vehicle and order details into one property map; each private getter
 * wraps a single source in runCatching, sends a "devlog_usabilla_custom_properties_failure" event
 * naming that source when it throws, and returns a fallback, so one failing source does not stop
 * the others from being added.
 */
class GetUsabillaCustomProperties(
    private val getCityNameUseCase: GetCityNameUseCase,
    private val profileInfoSection: DriverApi.ProfileApi,
    private val getDriverIdUseCase: GetDriverIdUseCase,
    private val getCountryCodeUseCase: GetProfileValueUseCase,
    private val getUsabillaStatusByLastResponseUseCase: UsabillaClosingFormStateUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val vehicleSection: DriverApi.VehicleApi2,
    private val getDriverRatingUseCase: ProfileScore
    ) {

    suspend fun execute(): HashMap<String, Any> {
        // Loaded once and reused for the three order counters; it is null when the profile call
        // fails or has no karma or statistics, and each counter then becomes "" through orEmpty.
        val orderStatistics = getOrderStatistics()

        // Values are mixed types, such as Strings and the Boolean from getDriverInFleet, so the
        // map is typed with Any.
        val customProperties = hashMapOf<String, Any>().apply {
            put("user_location", getCityName())
            put("country_id", getCountryCode())
            put("user_info", getPhone())
            put("driver_id", getDriverId())
            put(
                "status_by_last_response", getUsabillaStatusByLastResponseUseCase.execute().label
            )
            put("product_types", getProductTypes())
            // The rating is stringified here; when getDriverRating falls back, the value is
            // already "" and stays "".
            put("driver_rating", getDriverRating().toString())
            put("completed_orders", orderStatistics?.completed?.toString().orEmpty())
            put("canceled_orders", orderStatistics?.canceled?.toString().orEmpty())
            put("rejected_orders", orderStatistics?.rejected?.toString().orEmpty())
            put("driver_in_fleet", getDriverInFleet())
        }

        // Activity status comes from a fresh profile load, failures are not caught here
        profileInfoSection.getProfileInfo().driverKarma?.ordersStatistics?.apply {
            // The key is added only when statistics exist. For example, completed 0 gives NONE, 1
            // gives NEW, and 7 (or any negative count) gives CURRENT.
            customProperties["status_by_activity"] = getActivityStatus(completed)
        }

        return customProperties
    }

    private suspend fun getCityName() = runCatching {
        getCityNameUseCase.execute()
    }.onFailure { error ->
        evrivelAnalyticsSection.trackEventWithParams("devlog_usabilla_custom_properties_failure", mapOf(
            "error_message" to error.message,
            "use_case" to "GetCityNameUseCase"
        ))
    }.getOrDefault("")

    private suspend fun getCountryCode() = runCatching {
        getCountryCodeUseCase.execute()
    }.onFailure { error ->
        evrivelAnalyticsSection.trackEventWithParams("devlog_usabilla_custom_properties_failure", mapOf(
            "error_message" to error.message,
            "use_case" to "GetCountryCodeUseCase"
        ))
    }.getOrDefault("")

    private suspend fun getDriverId(): String {
        return runCatching {
            getDriverIdUseCase.execute()
        }.onFailure { error ->
            evrivelAnalyticsSection.trackEventWithParams("devlog_usabilla_custom_properties_failure", mapOf(
                "error_message" to error.message,
                "use_case" to "GetDriverIdUseCase"
            ))
        }.getOrDefault("")
    }

    private suspend fun getDriverInFleet(): Boolean {
        return runCatching {
            // A null vehicle or fleet compares unequal to COMMERCIAL, so it yields false without
            // any failure event; only thrown errors are reported.
            vehicleSection.getVehicle2(false)?.fleet?.type == OwnershipType.COMMERCIAL
        }.onFailure { error ->
            evrivelAnalyticsSection.trackEventWithParams("devlog_usabilla_custom_properties_failure", mapOf(
                "error_message" to error.message,
                "use_case" to "driverInFleet"
            ))
        }.getOrDefault(false)
    }

    /**
     * The function is not suspend and returns Any, because the fallback "" replaces whatever type
     * getRating returns.
     */
    private fun getDriverRating(): Any {
        return runCatching {
            getDriverRatingUseCase.getRating()
        }.onFailure { error ->
            evrivelAnalyticsSection.trackEventWithParams("devlog_usabilla_custom_properties_failure", mapOf(
                "error_message" to error.message,
                "use_case" to "driverRating"
            ))
        }.getOrDefault("")
    }

    private suspend fun getOrderStatistics(): ProfileInfo.OrderStatistics? {
        // Unlike the other getters, a failure yields null rather than a default, which lets
        // execute tell a missing value apart from a real count.
        return runCatching {
            profileInfoSection.getProfileInfo().driverKarma?.ordersStatistics
        }.onFailure { error ->
            evrivelAnalyticsSection.trackEventWithParams("devlog_usabilla_custom_properties_failure", mapOf(
                "error_message" to error.message,
                "use_case" to "orderStatistics"
            ))
        }.getOrNull()
    }

    private suspend fun getPhone(): String {
        return runCatching {
            // This is one of three getProfileInfo calls in execute, alongside getOrderStatistics
            // and the status-by-activity block, so the profile is requested separately each time.
            profileInfoSection.getProfileInfo().phone
        }.onFailure { error ->
            evrivelAnalyticsSection.trackEventWithParams("devlog_usabilla_custom_properties_failure", mapOf(
                "error_message" to error.message,
                "use_case" to "ProfileInfoSection"
            ))
        }.getOrDefault("")
    }

    private suspend fun getProductTypes(): String {
        return runCatching {
            // Only ENABLED products are kept. For example, enabled products labelled A and B plus
            // one with no category produce "A, B", using joinToString's default ", " separator; no
            // enabled products gives "".
            vehicleSection.getVehicleProductsStates(false).filter {
                it.state == VehicleProductState.State.ENABLED
            }.map {
                // An Unhandled product has no category and gives "", which is filtered out below.
                ProductType.carCategoryOf(it.productType)?.label ?: ""
            }.filter {
                it != ""
            }.joinToString()
        }.onFailure { error ->
            evrivelAnalyticsSection.trackEventWithParams("devlog_usabilla_custom_properties_failure", mapOf(
                "error_message" to error.message,
                "use_case" to "productType"
            ))
        }.getOrDefault("")
    }

    /**
     * Only exact matches on the companion constants select NONE or NEW; every other count falls
     * through to CURRENT.
     */
    private fun getActivityStatus(completedOrdersCount: Int): String = when (completedOrdersCount) {
        ZERO -> ItemState.NONE.label
        ONE -> ItemState.NEW.label
        else -> ItemState.CURRENT.label
    }

    companion object {
        private const val ZERO = 0
        private const val ONE = 1
    }
}
