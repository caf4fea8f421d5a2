/*
 * Gson body for a device token: token, os and device are required and non-null, while phone and
 * app_uid default to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayWebApiDTOMobileDeviceSubscriptionDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("os")
    val os: Int,
    @SerializedName("device")
    val device: String,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("app_uid")
    val appUid: String? = null,
)
