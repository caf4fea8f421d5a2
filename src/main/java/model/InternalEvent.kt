package model

import driver.geo.Location2

/** An [Event] with the device, app, user, session and network data of the moment it was tracked. */
class InternalEvent(
    name: String,
    val time: Long,
    val appId: String,
    val clientType: String,
    val deviceId: String,
    val lang: String,
    val userId: String?,
    val sessionId: String,
    val cityId: Int,
    val superAppType: String,
    val device: DeviceData,
    val app: AppInfo,
    val location: Location2?,
    params: Map<String, Any>,
    val advertisingId: String?,
    val carrierName: String?,
    val connectionType: String?,
    val transport: String?,
) : Event(name, params)

data class DeviceData(val manufacturer: String?, val model: String?, val sdkVersion: String)

data class AppInfo(val name: String, val version: String?)
