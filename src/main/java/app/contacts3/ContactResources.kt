/*
 * Bundles the app's contact and reference data into one immutable value: a dispatch phone,
 * messenger, knowledge-base, social and legal links, navigator apps and a tax ID check address.
 * Nested groups keep related links together, and the helper properties in ContactResourcesKt read
 * these groups to decide whether any link in them is present. A null field means the value is
 * absent.
 */
package app.contacts3

import app.domain.NavigatorApp

/**
 * Only socialNetworks and tinValidationUrl may be null at the top level. Every other group is
 * always present, though its own fields may still be null.
 */
data class ContactResources(
    val dispatchServicePhone: String,
    val messengersUrls: MessengersUrls,
    val knowledgeBaseUrls: KnowledgeBaseUrls,
    val socialNetworks: SocialNetworks?,
    val legalInfo: LegalInfo,
    val navigators: List<NavigatorApp>,
    val tinValidationUrl: String?,
) {
    /**
     * Each of the three messenger links is optional on its own.
     */
    data class MessengersUrls(
        val viberUlr: String?,
        val telegramUrl: String?,
        val facebookUrl: String?,
    )

    data class SocialNetworks(
        val telegram: String?,
        val instagram: String?,
        val facebook: String?,
        val youtube: String?,
        val whatsapp: String?,
    )

    data class LegalInfo(
        val publicOfferLink: String?,
        val privacyPolicyLink: String?,
    )

    /**
     * Only driverHelperUrl and driverOnboardingVideo count towards hasKnowledgeBaseUrls. The other
     * links do not affect it.
     */
    data class KnowledgeBaseUrls(
        val driverHelperUrl: String?,
        val driverClubUrl: String?,
        val driverUpUrl: String?,
        val driverBonusProgramUrl: String?,
        val driverCommissionsProgramUrl: String?,
        val driverBonusGuaranteeProgram: String?,
        val driverOnboardingVideo: String?,
        val driverBranding: String?,
        val vehicleClassesAndServices: String?,
        val p2pPayments: String?,
        val driverRating: String?,
        val pendingP2pPayments: String?,
        val financialIdentification: String?,
        val driverBuyout: String?,
        val driverRadio: String?,
        val privateEntrepreneurPaymentMethod: String?,
        val softwareLicense: String?,
        val taxIdentificationTutorial: String?,
        val serviceLoyaltyProgramTerms: String?,
        val privacyPolicy: String?,
        val driverExtraWeight: String?,
        val driverPostPayment: String?,
        val bringFriend: String?,
        val deleteAccountUrl: String?,
    )
}
