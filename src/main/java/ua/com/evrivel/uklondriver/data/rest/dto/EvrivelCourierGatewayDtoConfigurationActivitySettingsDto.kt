package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All settings default to null, so a no-argument instance carries no flags, limits or points;
 * readers need their own fallbacks.
 */
data class EvrivelCourierGatewayDtoConfigurationActivitySettingsDto(
    @c_2("is_active") val isActive: Boolean? = null,
    @c_2("activated_at") val activatedAt: Long? = null,
    @c_2("activation_with_reset") val activationWithReset: Boolean? = null,
    @c_2("min_limit") val minLimit: Int? = null,
    @c_2("points_for_completion") val pointsForCompletion: Int? = null,
    @c_2("points_for_rejection") val pointsForRejection: Int? = null,
    @c_2("points_for_cancellation") val pointsForCancellation: Int? = null,
    @c_2("activity_gradation") val activityGradation: EvrivelCourierGatewayDtoConfigurationActivityGradationDto? = null,
)
