/*
 * Builds the InternalEvent that is stored and sent by combining a caller's Event with context read
 * from the injected providers. Every provider is called on each create call, so time, user,
 * session, location and network values reflect the moment the event is built. City id, super app
 * type and ad id come in as arguments, already defaulted by the caller.
 */
package analytics3

import app.device.DeviceInfo
import app.identity.AppIdProvider
import app.identity.IdSource
import app.network3.NetworkStatus
import location.LocationSource
import model.AppInfo
import model.DeviceData
import model.Event
import model.InternalEvent

class EventFactory(
    private val locationProvider: LocationSource,
    private val timeProvider: () -> Long,
    private val deviceInfoProvider: DeviceInfo,
    private val appInfoProvider: IdSource,
    private val appIdProvider: AppIdProvider,
    private val userIdProvider: () -> String?,
    private val sessionIdProvider: () -> String,
    private val deviceIdProvider: () -> String,
    private val clientTypeProvider: () -> String,
    private val networkProvider: NetworkStatus,
) {

    fun create(
        event: Event,
        cityId: Int,
        superAppType: String,
        adId: String?
    ): InternalEvent {
        // The timestamp comes from timeProvider at build time; the caller's Event carries only its
        // name and params.
        return InternalEvent(
            name = event.name,
            time = timeProvider(),
            appId = appIdProvider.getAppId(),
            clientType = clientTypeProvider(),
            deviceId = deviceIdProvider(),
            lang = deviceInfoProvider.getLanguage(),
            userId = userIdProvider(),
            sessionId = sessionIdProvider(),
            cityId = cityId,
            superAppType = superAppType,
            device = DeviceData(
                deviceInfoProvider.getManufacturer(),
                deviceInfoProvider.getModel(),
                deviceInfoProvider.getSdkVersion()
            ),
            app = AppInfo(appInfoProvider.getToken(), appInfoProvider.getId()),
            location = locationProvider.location(),
            params = event.params,
            advertisingId = adId,
            carrierName = networkProvider.getCarrierName(),
            connectionType = networkProvider.getConnectionType(),
            transport = networkProvider.getTransport(),
        )
    }
}
