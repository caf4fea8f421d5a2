package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelCourierGatewayDtoResourcesResourcesDto(
    @c_2("messengers") val messengers: EvrivelCourierGatewayDtoResourcesMessengersDto? = null,
    @c_2("knowledge_base") val knowledgeBase: EvrivelCourierGatewayDtoResourcesKnowledgeBaseDto? = null,
    @c_2("social_networks") val socialNetworks: EvrivelCourierGatewayDtoResourcesSocialNetworksDto? = null,
    @c_2("navigators") val navigators: List<Navigators>? = null,
    @c_2("user_agreements") val userAgreements: EvrivelCourierGatewayDtoResourcesUserAgreementsDto? = null,
    @c_2("finance") val finance: EvrivelCourierGatewayDtoResourcesFinanceDto? = null,
    @c_2("dispatch_service_phone") val dispatchServicePhone: String? = null
) {
    /**
     * Each constant's annotation string equals its value; keep them identical when adding entries.
     */
    enum class Navigators(val value: String) {
        @c_2("apple_maps") APPLE_MAPS("apple_maps"),
        @c_2("google_maps") GOOGLE_MAPS("google_maps"),
        @c_2("waze") WAZE("waze"),
        @c_2("yandex") YANDEX("yandex"),
        /**
         * A Kotlin identifier cannot start with a digit, hence the leading underscore; the string
         * stays "2gis".
         */
        @c_2("2gis") _2GIS("2gis"),
        @c_2("maps_me") MAPS_ME("maps_me"),
        @c_2("navitel") NAVITEL("navitel"),
        @c_2("city_guide") CITY_GUIDE("city_guide"),
        @c_2("we_go") WE_GO("we_go"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
