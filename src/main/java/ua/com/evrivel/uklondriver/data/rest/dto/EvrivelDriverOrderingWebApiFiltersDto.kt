package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every filter is nullable and defaults to null, so a payload that omits any of these keys still
 * deserializes. The four sector filters share one DTO type and differ only by their JSON key.
 */
data class EvrivelDriverOrderingWebApiFiltersDto(
    @field:JsonName("distance")
    val distance: EvrivelDriverOrderingWebApiDistanceFilterDto? = null,
    @field:JsonName("payment")
    val payment: EvrivelDriverOrderingWebApiPaymentFilterDto? = null,
    @field:JsonName("tariff")
    val tariff: EvrivelDriverOrderingWebApiTariffFilterDto? = null,
    @field:JsonName("include_source_sectors")
    val includeSourceSectors: EvrivelDriverOrderingWebApiSectorsFilterDto? = null,
    @field:JsonName("include_destination_sectors")
    val includeDestinationSectors: EvrivelDriverOrderingWebApiSectorsFilterDto? = null,
    @field:JsonName("exclude_source_sectors")
    val excludeSourceSectors: EvrivelDriverOrderingWebApiSectorsFilterDto? = null,
    @field:JsonName("exclude_destination_sectors")
    val excludeDestinationSectors: EvrivelDriverOrderingWebApiSectorsFilterDto? = null,
    @field:JsonName("pickup_time")
    val pickupTime: EvrivelDriverOrderingWebApiPickupTimeFilterDto? = null,
)
