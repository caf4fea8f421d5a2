/*
 * Carries activity scoring settings parsed by Gson: an active flag with its activation time and
 * reset option, a minimum limit, points per completion, rejection and cancellation, and the tier
 * ranges.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * The activation time is a raw Long with no unit applied, and every field is nullable.
 */
data class EvrivelCourierGatewayDtoConfigurationActivitySettingsDto(
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("activated_at") val activatedAt: Long? = null,
    @SerializedName("activation_with_reset") val activationWithReset: Boolean? = null,
    @SerializedName("min_limit") val minLimit: Int? = null,
    @SerializedName("points_for_completion") val pointsForCompletion: Int? = null,
    @SerializedName("points_for_rejection") val pointsForRejection: Int? = null,
    @SerializedName("points_for_cancellation") val pointsForCancellation: Int? = null,
    @SerializedName("activity_gradation") val activityGradation: EvrivelCourierGatewayDtoConfigurationActivityGradationDto? = null,
)
