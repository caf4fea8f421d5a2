/*
 * Gson-mapped data class that groups the order filter criteria: distance, payment, tariff, pickup
 * time, and four sector filters that include or exclude sectors by source or destination. Each
 * property is nullable and defaults to null, so callers can set only the filters they need, and
 * keys missing from the JSON stay null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiFiltersDto(
    @field:SerializedName("distance")
    val distance: EvrivelDriverOrderingWebApiDistanceFilterDto? = null,
    @field:SerializedName("payment")
    val payment: EvrivelDriverOrderingWebApiPaymentFilterDto? = null,
    @field:SerializedName("tariff")
    val tariff: EvrivelDriverOrderingWebApiTariffFilterDto? = null,
    @field:SerializedName("include_source_sectors")
    val includeSourceSectors: EvrivelDriverOrderingWebApiSectorsFilterDto? = null,
    @field:SerializedName("include_destination_sectors")
    val includeDestinationSectors: EvrivelDriverOrderingWebApiSectorsFilterDto? = null,
    @field:SerializedName("exclude_source_sectors")
    val excludeSourceSectors: EvrivelDriverOrderingWebApiSectorsFilterDto? = null,
    @field:SerializedName("exclude_destination_sectors")
    val excludeDestinationSectors: EvrivelDriverOrderingWebApiSectorsFilterDto? = null,
    @field:SerializedName("pickup_time")
    val pickupTime: EvrivelDriverOrderingWebApiPickupTimeFilterDto? = null,
)
