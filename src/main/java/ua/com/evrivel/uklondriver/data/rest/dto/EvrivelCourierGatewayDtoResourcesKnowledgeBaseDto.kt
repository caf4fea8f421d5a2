/*
 * Gson maps a JSON object of knowledge-base entries onto nullable strings, and @SerializedName
 * binds each field to its snake_case JSON key, so a Kotlin property name can differ from its wire
 * name, as lorraRixProgram does for courier_bonus_program. Every parameter has a default, so
 * Kotlin emits a no-argument constructor, and any key missing from the response leaves its field
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoResourcesKnowledgeBaseDto(
    @SerializedName("courier_helper") val courierHelper: String? = null,
    @SerializedName("courier_onboarding_video") val courierOnboardingVideo: String? = null,
    @SerializedName("courier_bonus_program") val lorraRixProgram: String? = null,
    @SerializedName("pending_p2p_payments") val pendingP2pPayments: String? = null,
    @SerializedName("vehicle_classes_and_services") val vehicleClassesAndServices: String? = null,
    @SerializedName("courier_buyout") val courierBuyout: String? = null,
    @SerializedName("courier_rating") val courierRating: String? = null,
    @SerializedName("courier_general_rules") val courierGeneralRules: String? = null,
    @SerializedName("courier_activity") val courierActivity: String? = null,
    @SerializedName("software_license_ios") val softwareLicenseIos: String? = null,
    @SerializedName("software_license_android") val softwareLicenseAndroid: String? = null
)
