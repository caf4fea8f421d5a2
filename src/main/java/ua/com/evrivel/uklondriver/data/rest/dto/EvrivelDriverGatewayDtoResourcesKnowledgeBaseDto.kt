package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every property defaults to null, so a response that leaves out any key still decodes, and
 * callers must handle null for each entry. JsonName ties each property to its snake_case key in
 * the payload. A property can be renamed without changing what is read, but editing an annotation
 * string changes which key fills it. As a data class, equals, hashCode and copy cover every listed
 * field.
 */
data class EvrivelDriverGatewayDtoResourcesKnowledgeBaseDto(
    @JsonName("driver_helper")
    val driverHelper: String? = null,
    @JsonName("driver_club")
    val driverClub: String? = null,
    @JsonName("driver_up")
    val driverUp: String? = null,
    @JsonName("driver_info_chain")
    val driverInfoChain: String? = null,
    @JsonName("driver_info_share_mixed_payment")
    val driverInfoShareMixedPayment: String? = null,
    @JsonName("driver_bonus_program")
    val driverBonusProgram: String? = null,
    @JsonName("driver_commission_programs")
    val driverCommissionPrograms: String? = null,
    @JsonName("driver_bonus_guarantee_program")
    val driverBonusGuaranteeProgram: String? = null,
    @JsonName("driver_onboarding_video")
    val driverOnboardingVideo: String? = null,
    @JsonName("driver_branding")
    val driverBranding: String? = null,
    @JsonName("vehicle_classes_and_services")
    val vehicleClassesAndServices: String? = null,
    @JsonName("driver_rating")
    val driverRating: String? = null,
    @JsonName("p2p_payments")
    val p2pPayments: String? = null,
    @JsonName("pending_p2p_payments")
    val pendingP2pPayments: String? = null,
    @JsonName("financial_identification")
    val financialIdentification: String? = null,
    @JsonName("withdrawing_money_with_tin")
    val withdrawingMoneyWithTin: String? = null,
    @JsonName("driver_buyout")
    val driverBuyout: String? = null,
    @JsonName("driver_radio")
    val driverRadio: String? = null,
    @JsonName("private_entrepreneur_payment_method")
    val privateEntrepreneurPaymentMethod: String? = null,
    @JsonName("software_license_ios")
    val softwareLicenseIos: String? = null,
    @JsonName("software_license_android")
    val softwareLicenseAndroid: String? = null,
    @JsonName("ipn_identification")
    val ipnIdentification: String? = null,
    @JsonName("service_loyalty_program_terms")
    val serviceLoyaltyProgramTerms: String? = null,
    @JsonName("privacy_policy")
    val privacyPolicy: String? = null,
    @JsonName("driver_extra_weight")
    val driverExtraWeight: String? = null,
    @JsonName("driver_cashless_postpayment")
    val driverCashlessPostpayment: String? = null,
    @JsonName("bring_friend")
    val bringFriend: String? = null,
    @JsonName("delete_account")
    val deleteAccount: String? = null
)
