/*
 * Describes one named order filter for Gson JSON: an id, separate offer and broadcast flags each
 * paired with an enabled-at number, and nested filter settings. Every property is nullable with a
 * null default.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiOrderFilterDto(
    @SerializedName("filter_id")
    val filterId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("offer_enabled_at")
    val offerEnabledAt: Long? = null,
    @SerializedName("for_offer")
    val forOffer: Boolean? = null,
    @SerializedName("broadcast_enabled_at")
    val broadcastEnabledAt: Long? = null,
    @SerializedName("for_broadcast")
    val forBroadcast: Boolean? = null,
    @SerializedName("filters")
    val filters: EvrivelDriverOrderingWebApiFiltersDto? = null,
)
