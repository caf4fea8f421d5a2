package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable and defaults to null, so this class can be built with any subset of
 * entries present; callers must check each entry for null before use.
 */
data class EvrivelCourierGatewayDtoResourcesKnowledgeBaseDto(
    @c_2("courier_helper") val courierHelper: String? = null,
    @c_2("courier_onboarding_video") val courierOnboardingVideo: String? = null,
    @c_2("courier_bonus_program") val lorraRixProgram: String? = null,
    @c_2("pending_p2p_payments") val pendingP2pPayments: String? = null,
    @c_2("vehicle_classes_and_services") val vehicleClassesAndServices: String? = null,
    @c_2("courier_buyout") val courierBuyout: String? = null,
    @c_2("courier_rating") val courierRating: String? = null,
    @c_2("courier_general_rules") val courierGeneralRules: String? = null,
    @c_2("courier_activity") val courierActivity: String? = null,
    @c_2("software_license_ios") val softwareLicenseIos: String? = null,
    @c_2("software_license_android") val softwareLicenseAndroid: String? = null
)
