/*
 * Converts the gateway's resources response into the courier contact resources model. The public
 * map builds the top-level object and hands each nested section to a private helper. Each helper
 * turns a null section into null rather than an empty object, so a missing section stays missing.
 * Navigator entries go through NavigatorApp.fromValue, and those it returns null for are dropped.
 * The class keeps no state, so one instance can serve any number of calls.
 */
package app.resources.mapper

import app.domain.NavigatorApp
import courier.contacts.CourierContactResources as ResourcesDto
import courier.contacts.CourierContactResources.KnowledgeBase as BaseUrls
import courier.contacts.CourierContactResources.Messengers as ResourcesMessengersDto
import courier.contacts.CourierContactResources.SocialNetworks as ResourcesSocialNetworksDto
import courier.contacts.CourierContactResources.UserAgreements as ResourcesUserAgreementsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoResourcesKnowledgeBaseDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoResourcesMessengersDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoResourcesResourcesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoResourcesSocialNetworksDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoResourcesUserAgreementsDto

class ResourcesMapper {

    private fun mapKnowledgeBase(dto: EvrivelCourierGatewayDtoResourcesKnowledgeBaseDto?): BaseUrls? {
        return dto?.let {
            // courierHighDemandAreas is set to null for every input and is not read from the dto;
            // every other field is copied one-to-one.
            BaseUrls(
                courierHelper = it.courierHelper,
                courierOnboardingVideo = it.courierOnboardingVideo,
                lorraRixProgram = it.lorraRixProgram,
                pendingP2pPayments = it.pendingP2pPayments,
                vehicleClassesAndServices = it.vehicleClassesAndServices,
                courierBuyout = it.courierBuyout,
                courierRating = it.courierRating,
                courierGeneralRules = it.courierGeneralRules,
                courierActivity = it.courierActivity,
                courierHighDemandAreas = null,
                softwareLicenseAndroid = it.softwareLicenseAndroid
            )
        }
    }

    private fun mapMessengers(dto: EvrivelCourierGatewayDtoResourcesMessengersDto?): ResourcesMessengersDto? {
        return dto?.let {
            // Only the three messenger fields are carried over; a section that is present but has
            // all fields null still yields a non-null object.
            ResourcesMessengersDto(
                viber = it.viber,
                telegram = it.telegram,
                facebook = it.facebook
            )
        }
    }

    private fun mapNavigators(navigators: List<EvrivelCourierGatewayDtoResourcesResourcesDto.Navigators>?): List<NavigatorApp> {
        // Example: entries [a, b, c] where fromValue returns null for b give [A, C] in the same
        // order. A null list gives an empty list, so navigators in the result is never null,
        // unlike the other sections.
        return navigators?.mapNotNull { item -> NavigatorApp.fromValue(item.value) } ?: emptyList()
    }

    private fun mapUserAgreements(dto: EvrivelCourierGatewayDtoResourcesUserAgreementsDto?): ResourcesUserAgreementsDto? {
        return dto?.let {
            ResourcesUserAgreementsDto(
                publicOffer = it.publicOffer,
                privacyPolicy = it.privacyPolicy
            )
        }
    }

    /**
     * Only dispatchServicePhone is copied directly; each other section passes through its helper,
     * so one missing nested section becomes null without affecting the rest.
     */
    fun map(dto: EvrivelCourierGatewayDtoResourcesResourcesDto): ResourcesDto {
        return ResourcesDto(
            dispatchServicePhone = dto.dispatchServicePhone,
            messengers = mapMessengers(dto.messengers),
            knowledgeBase = mapKnowledgeBase(dto.knowledgeBase),
            socialNetworks = mapSocialNetworks(dto.socialNetworks),
            userAgreements = mapUserAgreements(dto.userAgreements),
            navigators = mapNavigators(dto.navigators)
        )
    }

    private fun mapSocialNetworks(dto: EvrivelCourierGatewayDtoResourcesSocialNetworksDto?): ResourcesSocialNetworksDto? {
        return dto?.let {
            // Only the telegram link is kept from the social networks section.
            ResourcesSocialNetworksDto(
                telegram = it.telegram
            )
        }
    }
}
