/*
 * Carries the location reporting period bounds from period_min and period_max, each left null when
 * its key is missing, with no check that min stays below max.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoConfigurationCourierLocationConfigurationDto(
    @field:SerializedName("period_min")
    val periodMin: Int? = null,
    @field:SerializedName("period_max")
    val periodMax: Int? = null,
)
