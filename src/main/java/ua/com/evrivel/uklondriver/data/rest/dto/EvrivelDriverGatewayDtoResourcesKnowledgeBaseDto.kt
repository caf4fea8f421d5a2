package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a response that leaves out any key still decodes, and
 * callers must handle null for each entry. SerializedName ties each property to its snake_case key in
 * the payload. A property can be renamed without changing what is read, but editing an annotation
 * string changes which key fills it. As a data class, equals, hashCode and copy cover every listed
 * field.
 */
data class EvrivelDriverGatewayDtoResourcesKnowledgeBaseDto(
    @SerializedName("driver_helper")
    val driverHelper: String? = null,
    @SerializedName("driver_club")
    val driverClub: String? = null,
    @SerializedName("driver_up")
    val driverUp: String? = null,
    @SerializedName("driver_info_chain")
    val driverInfoChain: String? = null,
    @SerializedName("driver_info_share_mixed_payment")
    val driverInfoShareMixedPayment: String? = null,
    @SerializedName("driver_bonus_program")
    val driverBonusProgram: String? = null,
    @SerializedName("driver_commission_programs")
    val driverCommissionPrograms: String? = null,
    @SerializedName("driver_bonus_guarantee_program")
    val driverBonusGuaranteeProgram: String? = null,
    @SerializedName("driver_onboarding_video")
    val driverOnboardingVideo: String? = null,
    @SerializedName("driver_branding")
    val driverBranding: String? = null,
    @SerializedName("vehicle_classes_and_services")
    val vehicleClassesAndServices: String? = null,
    @SerializedName("driver_rating")
    val driverRating: String? = null,
    @SerializedName("p2p_payments")
    val p2pPayments: String? = null,
    @SerializedName("pending_p2p_payments")
    val pendingP2pPayments: String? = null,
    @SerializedName("financial_identification")
    val financialIdentification: String? = null,
    @SerializedName("withdrawing_money_with_tin")
    val withdrawingMoneyWithTin: String? = null,
    @SerializedName("driver_buyout")
    val driverBuyout: String? = null,
    @SerializedName("driver_radio")
    val driverRadio: String? = null,
    @SerializedName("private_entrepreneur_payment_method")
    val privateEntrepreneurPaymentMethod: String? = null,
    @SerializedName("software_license_ios")
    val softwareLicenseIos: String? = null,
    @SerializedName("software_license_android")
    val softwareLicenseAndroid: String? = null,
    @SerializedName("ipn_identification")
    val ipnIdentification: String? = null,
    @SerializedName("service_loyalty_program_terms")
    val serviceLoyaltyProgramTerms: String? = null,
    @SerializedName("privacy_policy")
    val privacyPolicy: String? = null,
    @SerializedName("driver_extra_weight")
    val driverExtraWeight: String? = null,
    @SerializedName("driver_cashless_postpayment")
    val driverCashlessPostpayment: String? = null,
    @SerializedName("bring_friend")
    val bringFriend: String? = null,
    @SerializedName("delete_account")
    val deleteAccount: String? = null
)
