/*
 * Converts the gateway's resources DTO and the driver-care contacts DTO into the app's
 * ContactResources and PhoneList models. mapContactsResources reads each nested section, hands
 * agreements, navigators and social networks to private helpers, and passes every part
 * positionally to the ContactResources constructor. Absent sections are tolerated: most become
 * objects holding nulls, lists become empty, and only the social networks group and the
 * identification URL can end up null. The mapper keeps no state.
 */
package contacts

import app.contacts3.ContactResources
import app.contacts3.PhoneList
import app.domain.NavigatorApp
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoResourcesResourcesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoResourcesSocialNetworksDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoResourcesUserAgreementsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoDriverCareContactsDto

class ContactsMapper {

    /**
     * Always returns a LegalInfo; when the agreements section is absent, both the public offer and
     * the privacy policy are null.
     */
    private fun mapUserAgreements(
        userAgreements: EvrivelDriverGatewayDtoResourcesUserAgreementsDto?
    ): ContactResources.LegalInfo {
        return ContactResources.LegalInfo(
            userAgreements?.publicOffer,
            userAgreements?.privacyPolicy
        )
    }

    private fun mapNavigators(
        navigators: List<EvrivelDriverGatewayDtoResourcesResourcesDto.Navigators>?
    ): List<NavigatorApp> {
        // A missing list gives an empty list, and any entry that NavigatorApp.fromValue maps to
        // null is dropped, so three entries with one such value yield two apps.
        return navigators
            ?.mapNotNull { navigator ->
                NavigatorApp.fromValue(navigator.value)
            } ?: emptyList()
    }

    private fun mapSocialNetworks(
        socialNetworks: EvrivelDriverGatewayDtoResourcesSocialNetworksDto?
    ): ContactResources.SocialNetworks? {
        // Unlike the agreements helper, an absent section yields null here, not an object whose
        // five links are all null.
        return socialNetworks?.let {
            ContactResources.SocialNetworks(
                it.telegram,
                it.instagram,
                it.facebook,
                it.youtube,
                it.whatsApp
            )
        }
    }

    fun mapContactsResources(
        contactsResourcesResponse: EvrivelDriverGatewayDtoResourcesResourcesDto
    ): ContactResources {
        // A missing dispatch phone becomes an empty string, so this field is never null.
        val dispatcherPhoneNumber = contactsResourcesResponse.dispatchServicePhone ?: ""

        // Built even when messengers is absent, giving three null URLs; the arguments are
        // positional, so swapping two would silently exchange links.
        val messengersUrls = ContactResources.MessengersUrls(
            contactsResourcesResponse.messengers?.viber,
            contactsResourcesResponse.messengers?.telegram,
            contactsResourcesResponse.messengers?.facebook
        )

        // Each link is null when the section is missing, and their order must match the
        // KnowledgeBaseUrls constructor exactly.
        val knowledgeBaseUrls =
            ContactResources.KnowledgeBaseUrls(
                contactsResourcesResponse.knowledgeBase?.driverHelper,
                contactsResourcesResponse.knowledgeBase?.driverClub,
                contactsResourcesResponse.knowledgeBase?.driverUp,
                contactsResourcesResponse.knowledgeBase?.driverBonusProgram,
                contactsResourcesResponse.knowledgeBase?.driverCommissionPrograms,
                contactsResourcesResponse.knowledgeBase?.driverBonusGuaranteeProgram,
                contactsResourcesResponse.knowledgeBase?.driverOnboardingVideo,
                contactsResourcesResponse.knowledgeBase?.driverBranding,
                contactsResourcesResponse.knowledgeBase?.vehicleClassesAndServices,
                contactsResourcesResponse.knowledgeBase?.p2pPayments,
                contactsResourcesResponse.knowledgeBase?.driverRating,
                contactsResourcesResponse.knowledgeBase?.pendingP2pPayments,
                contactsResourcesResponse.knowledgeBase?.financialIdentification,
                contactsResourcesResponse.knowledgeBase?.driverBuyout,
                contactsResourcesResponse.knowledgeBase?.driverRadio,
                contactsResourcesResponse.knowledgeBase?.privateEntrepreneurPaymentMethod,
                contactsResourcesResponse.knowledgeBase?.softwareLicenseAndroid,
                contactsResourcesResponse.knowledgeBase?.ipnIdentification,
                contactsResourcesResponse.knowledgeBase?.serviceLoyaltyProgramTerms,
                contactsResourcesResponse.knowledgeBase?.privacyPolicy,
                contactsResourcesResponse.knowledgeBase?.driverExtraWeight,
                contactsResourcesResponse.knowledgeBase?.driverCashlessPostpayment,
                contactsResourcesResponse.knowledgeBase?.bringFriend,
                contactsResourcesResponse.knowledgeBase?.deleteAccount
            )

        val socialNetworks = mapSocialNetworks(contactsResourcesResponse.socialNetworks)
        val legalInfo = mapUserAgreements(contactsResourcesResponse.userAgreements)
        val navigators = mapNavigators(contactsResourcesResponse.navigators)
        // Null when either the finance section or its identification link is absent.
        val fondyIdentificationUrl =
            contactsResourcesResponse.finance?.fondyIdentification

        // This argument order must follow the ContactResources constructor.
        return ContactResources(
            dispatcherPhoneNumber,
            messengersUrls,
            knowledgeBaseUrls,
            socialNetworks,
            legalInfo,
            navigators,
            fondyIdentificationUrl
        )
    }

    /**
     * A null phone list is replaced by an empty one, so PhoneList never wraps null.
     */
    fun mapDriverCareContacts(
        driverCareContactsResponse: EvrivelDriverServiceWebApiDtoSharedDtoDriverCareContactsDto
    ): PhoneList = PhoneList(driverCareContactsResponse.phones ?: emptyList())

}
