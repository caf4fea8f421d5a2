/*
 * Converts the driver gateway's onboarding list response into domain DriverOnboarding objects, and
 * maps domain statuses back to the status used in onboarding requests. mapOnboardings takes each
 * entry in turn. It drops entries whose key has no OnboardingType, translates the status and
 * builds the requirement with mapRequirements. It then derives the highlight flag from isRequired,
 * using the type, status and requirement it has just computed. toRequestStatus works in the
 * opposite direction and returns null for statuses that have no request counterpart.
 */
package app.data.onboarding

import app.domain.OnboardingStatus
import app.domain.OnboardingType
import app.driver.onboarding.DriverOnboarding
import app.driver.onboarding.OnboardingRequirement
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingRequiremensDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoItemListDriverOnboardingsDto

class OnboardingMapper {

    fun mapOnboardings(response: EvrivelDriverGatewayDtoItemListDriverOnboardingsDto): List<DriverOnboarding> {
        // A null items list gives an empty result, and entries with an unrecognised key are
        // skipped, so the output can be shorter than the response.
        return response.items.orEmpty().mapNotNull { dto ->
            val type = OnboardingType.fromKey(dto.key) ?: return@mapNotNull null
            val status = when (dto.status) {
                EvrivelDriverGatewayDtoDriverOnboardingDto.Status.NEW -> OnboardingStatus.NEW
                EvrivelDriverGatewayDtoDriverOnboardingDto.Status.CANCELLED -> OnboardingStatus.CANCELED
                EvrivelDriverGatewayDtoDriverOnboardingDto.Status.SKIPPED -> OnboardingStatus.SKIPPED
                EvrivelDriverGatewayDtoDriverOnboardingDto.Status.COMPLETED -> OnboardingStatus.COMPLETED
                // Server statuses UNSPECIFIED and UNKNOWN_DEFAULT_OPEN_API, as well as a missing
                // status, all collapse into OnboardingStatus.UNSPECIFIED.
                EvrivelDriverGatewayDtoDriverOnboardingDto.Status.UNSPECIFIED,
                EvrivelDriverGatewayDtoDriverOnboardingDto.Status.UNKNOWN_DEFAULT_OPEN_API -> OnboardingStatus.UNSPECIFIED
                null -> OnboardingStatus.UNSPECIFIED
            }
            val requirements = mapRequirements(dto.requirements)
            // A missing index defaults to 0, so several onboardings can end up sharing index 0.
            val index = dto.index ?: 0
            DriverOnboarding(
                type = type,
                status = status,
                index = index,
                requirements = requirements,
                isHighlighted = isRequired(type, status, requirements)
            )
        }
    }

    private fun mapRequirements(dto: EvrivelDriverGatewayDtoDriverOnboardingRequiremensDto?): OnboardingRequirement {
        // Only completedOrderCount is read. A null dto or null field gives NoRequirement, and
        // missing counts default to 0, so {required=null, current=3} becomes
        // CompletedOrdersCount(required=0, current=3).
        val completed = dto?.completedOrderCount
        return when {
            completed != null -> OnboardingRequirement.CompletedOrdersCount(
                required = completed.required ?: 0,
                current = completed.current ?: 0
            )

            else -> OnboardingRequirement.NoRequirement
        }
    }

    fun isRequired(
        onboardingType: OnboardingType,
        status: OnboardingStatus,
        requirements: OnboardingRequirement
    ): Boolean {
        return when (onboardingType) {
            // DEMO is highlighted only when its requirement is satisfied and it is still open
            // (NEW, SKIPPED or CANCELED), so COMPLETED or UNSPECIFIED DEMO entries are never
            // highlighted.
            OnboardingType.DEMO -> requirements.isSatisfied() && (status == OnboardingStatus.NEW ||
                status == OnboardingStatus.SKIPPED ||
                status == OnboardingStatus.CANCELED)
            // MAIN and PHOTOCONTROL are never highlighted, whatever their status or requirement.
            OnboardingType.MAIN,
            OnboardingType.PHOTOCONTROL -> false
        }
    }

    fun toRequestStatus(status: OnboardingStatus): EvrivelDriverGatewayDtoDriverOnboardingRequestDto.Status? {
        return when (status) {
            OnboardingStatus.CANCELED -> EvrivelDriverGatewayDtoDriverOnboardingRequestDto.Status.CANCELLED
            OnboardingStatus.SKIPPED -> EvrivelDriverGatewayDtoDriverOnboardingRequestDto.Status.SKIPPED
            OnboardingStatus.COMPLETED -> EvrivelDriverGatewayDtoDriverOnboardingRequestDto.Status.COMPLETED
            // NEW and UNSPECIFIED have no request status, so callers receive null for them.
            OnboardingStatus.UNSPECIFIED,
            OnboardingStatus.NEW -> null
        }
    }
}
