/*
 * Gson builds this top-level resources object from JSON, nesting the messenger, knowledge-base,
 * social-network, user-agreement and finance objects. It also lists navigators as enum values and
 * keeps the dispatch phone as a string. The defaults leave every missing key null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoResourcesResourcesDto(
    @SerializedName("messengers") val messengers: EvrivelCourierGatewayDtoResourcesMessengersDto? = null,
    @SerializedName("knowledge_base") val knowledgeBase: EvrivelCourierGatewayDtoResourcesKnowledgeBaseDto? = null,
    @SerializedName("social_networks") val socialNetworks: EvrivelCourierGatewayDtoResourcesSocialNetworksDto? = null,
    @SerializedName("navigators") val navigators: List<Navigators>? = null,
    @SerializedName("user_agreements") val userAgreements: EvrivelCourierGatewayDtoResourcesUserAgreementsDto? = null,
    @SerializedName("finance") val finance: EvrivelCourierGatewayDtoResourcesFinanceDto? = null,
    @SerializedName("dispatch_service_phone") val dispatchServicePhone: String? = null
) {
    enum class Navigators(val value: String) {
        @SerializedName("apple_maps") APPLE_MAPS("apple_maps"),
        @SerializedName("google_maps") GOOGLE_MAPS("google_maps"),
        @SerializedName("waze") WAZE("waze"),
        @SerializedName("yandex") YANDEX("yandex"),
        /**
         * A Kotlin name cannot begin with a digit, so this constant starts with an underscore
         * while the annotation keeps the JSON name 2gis.
         */
        @SerializedName("2gis") _2GIS("2gis"),
        @SerializedName("maps_me") MAPS_ME("maps_me"),
        @SerializedName("navitel") NAVITEL("navitel"),
        @SerializedName("city_guide") CITY_GUIDE("city_guide"),
        @SerializedName("we_go") WE_GO("we_go"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
