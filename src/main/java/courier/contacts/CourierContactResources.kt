/*
 * Holds contact and reference data for couriers: an optional dispatch phone, optional grouped
 * strings for messengers, knowledge-base entries, social networks and user agreements, and a
 * non-null list of navigator apps.
 */
package courier.contacts

import app.domain.NavigatorApp

data class CourierContactResources(
    val dispatchServicePhone: String?,
    val messengers: Messengers?,
    val knowledgeBase: KnowledgeBase?,
    val socialNetworks: SocialNetworks?,
    val userAgreements: UserAgreements?,
    val navigators: List<NavigatorApp>
) {

    /**
     * Every field here is nullable, so each entry can be absent without affecting the others.
     */
    data class KnowledgeBase(
        val courierHelper: String?,
        val courierOnboardingVideo: String?,
        val lorraRixProgram: String?,
        val pendingP2pPayments: String?,
        val vehicleClassesAndServices: String?,
        val courierBuyout: String?,
        val courierRating: String?,
        val courierGeneralRules: String?,
        val courierActivity: String?,
        val courierHighDemandAreas: String?,
        val softwareLicenseAndroid: String?
    )

    data class Messengers(val viber: String?, val telegram: String?, val facebook: String?)

    data class UserAgreements(val publicOffer: String?, val privacyPolicy: String?)

    data class SocialNetworks(val telegram: String?)
}
