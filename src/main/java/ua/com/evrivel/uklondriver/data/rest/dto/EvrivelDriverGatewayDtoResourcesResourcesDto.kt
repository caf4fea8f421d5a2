package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Every section defaults to null, so callers must handle each one being absent.
 */
data class EvrivelDriverGatewayDtoResourcesResourcesDto(
    @JsonName("messengers") val messengers: EvrivelDriverGatewayDtoResourcesMessengersDto? = null,
    @JsonName("knowledge_base") val knowledgeBase: EvrivelDriverGatewayDtoResourcesKnowledgeBaseDto? = null,
    @JsonName("social_networks") val socialNetworks: EvrivelDriverGatewayDtoResourcesSocialNetworksDto? = null,
    @JsonName("navigators") val navigators: List<Navigators>? = null,
    @JsonName("user_agreements") val userAgreements: EvrivelDriverGatewayDtoResourcesUserAgreementsDto? = null,
    @JsonName("finance") val finance: EvrivelDriverGatewayDtoResourcesFinanceDto? = null,
    @JsonName("dispatch_service_phone") val dispatchServicePhone: String? = null
) {

    enum class Navigators(val value: String) {
        @JsonName("apple_maps")
        APPLE_MAPS("apple_maps"),

        @JsonName("google_maps")
        GOOGLE_MAPS("google_maps"),

        @JsonName("waze")
        WAZE("waze"),

        @JsonName("yandex")
        YANDEX("yandex"),

        /**
         * Kotlin names cannot begin with a digit, hence the underscore; the wire name stays
         * "2gis".
         */
        @JsonName("2gis")
        _2GIS("2gis"),

        @JsonName("maps_me")
        MAPS_ME("maps_me"),

        @JsonName("navitel")
        NAVITEL("navitel"),

        @JsonName("city_guide")
        CITY_GUIDE("city_guide"),

        @JsonName("we_go")
        WE_GO("we_go"),

        @JsonName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
