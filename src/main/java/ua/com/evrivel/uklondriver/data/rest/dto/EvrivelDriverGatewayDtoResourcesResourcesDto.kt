/*
 * Gson turns a resources JSON object into this holder: separate nested DTOs for messengers,
 * knowledge base, social networks, user agreements and finance, plus a navigator list and a
 * dispatch phone string. Every field defaults to null, so a missing key leaves its field null
 * instead of causing an error.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoResourcesResourcesDto(
    @SerializedName("messengers") val messengers: EvrivelDriverGatewayDtoResourcesMessengersDto? = null,
    @SerializedName("knowledge_base") val knowledgeBase: EvrivelDriverGatewayDtoResourcesKnowledgeBaseDto? = null,
    @SerializedName("social_networks") val socialNetworks: EvrivelDriverGatewayDtoResourcesSocialNetworksDto? = null,
    @SerializedName("navigators") val navigators: List<Navigators>? = null,
    @SerializedName("user_agreements") val userAgreements: EvrivelDriverGatewayDtoResourcesUserAgreementsDto? = null,
    @SerializedName("finance") val finance: EvrivelDriverGatewayDtoResourcesFinanceDto? = null,
    @SerializedName("dispatch_service_phone") val dispatchServicePhone: String? = null
) {

    /**
     * Gson matches each JSON string to a constant by its SerializedName, and value repeats that
     * same string for code that needs it.
     */
    enum class Navigators(val value: String) {
        @SerializedName("apple_maps")
        APPLE_MAPS("apple_maps"),

        @SerializedName("google_maps")
        GOOGLE_MAPS("google_maps"),

        @SerializedName("waze")
        WAZE("waze"),

        @SerializedName("yandex")
        YANDEX("yandex"),

        /**
         * The leading underscore is there because a Kotlin identifier cannot start with a digit,
         * while the wire name stays 2gis.
         */
        @SerializedName("2gis")
        _2GIS("2gis"),

        @SerializedName("maps_me")
        MAPS_ME("maps_me"),

        @SerializedName("navitel")
        NAVITEL("navitel"),

        @SerializedName("city_guide")
        CITY_GUIDE("city_guide"),

        @SerializedName("we_go")
        WE_GO("we_go"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
