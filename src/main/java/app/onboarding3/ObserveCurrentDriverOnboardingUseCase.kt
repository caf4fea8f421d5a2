/*
 * Emits the first driver onboarding of the requested types that still has to be shown, and
 * re-evaluates it whenever the onboarding list, the photo-control ticket changes or the vehicle
 * selection change. The list is filtered by type and sorted by index. The first entry that passes
 * a type-specific check is chosen, or null when none passes. Repeated equal results are not
 * re-emitted.
 */
package app.onboarding3

import app.domain.DraftStatus
import app.domain.OnboardingStatus
import app.domain.OnboardingType
import app.driver.onboarding.DriverOnboarding
import app.driver2.DriverApi
import app.usecase2.ObserveVehicleSelectionUseCase
import app.usecase2.ObserveVehicleSelectionUseCase.VehicleSelectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ua.com.evrivel.uklondriver.base.model.vehicle.VehiclePhotoControlTicketChanged
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase

class ObserveCurrentDriverOnboardingUseCase(
    private val onboardingSection: DriverApi.OnboardingApi2,
    private val observeVehiclePhotoControlChangedUseCase: ObserveSelectedVehiclePhotoControlTicketChangedUseCase,
    private val observeVehicleSelectionUseCase: ObserveVehicleSelectionUseCase,
) {

    fun execute(forTypes: Set<OnboardingType>): Flow<DriverOnboarding?> {
        // combine waits for every source to emit once. Empty onboarding lists are dropped
        // upstream, so nothing is emitted before a non-empty list arrives, while a list left empty
        // by the type filter yields null.
        return combine(
            onboardingSection
                .observeOnboardings()
                .filter { it.isNotEmpty() }
                .map { it.filter { addr -> addr.type in forTypes } },
            observeVehiclePhotoControlChangedUseCase
                .observeTicketChanged()
                // Start with no ticket so the combined flow emits before any ticket change arrives.
                .onStart<VehiclePhotoControlTicketChanged?> { emit(null) },
            observeVehicleSelectionUseCase
                .execute(),
        ) { onboardings, ticket, vehicle ->
            // The first onboarding by order that still has to be shown.
            onboardings
                .sortedBy { it.index }
                .firstOrNull { it.isOnboardingStep(ticket, vehicle) }
        }.distinctUntilChanged()
    }

    /**
     * MAIN needs only NEW status. DEMO also needs its requirements satisfied. PHOTOCONTROL also
     * needs a pending ticket.
     */
    private fun DriverOnboarding.isOnboardingStep(
        photoControlTicket: VehiclePhotoControlTicketChanged?,
        vehicle: VehicleSelectionState,
    ) = when (type) {
        OnboardingType.MAIN -> isNew
        OnboardingType.DEMO -> isNew && requirements.isSatisfied()
        OnboardingType.PHOTOCONTROL -> isNew &&
                photoControlTicket.isPhotoControlValid(vehicle)
    }

    // The changed ticket is checked first, then the ticket of the selected vehicle.
    private fun VehiclePhotoControlTicketChanged?.isPhotoControlValid(
        vehicle: VehicleSelectionState
    ): Boolean {
        return isPendingStatus(this?.status) ||
                isPendingStatus((vehicle as? VehicleSelectionState.Selected)?.vehicle?.photoControlTicket?.status)
    }

    /**
     * Only DRAFT and CLARIFICATION count as pending. Null, from a missing ticket or an unselected
     * vehicle, does not. So a changed ticket in REVIEW still leaves the selected vehicle's ticket
     * to decide.
     */
    private fun isPendingStatus(status: DraftStatus?) = when (status) {
        DraftStatus.DRAFT,
        DraftStatus.CLARIFICATION -> true

        DraftStatus.REVIEW,
        DraftStatus.APPROVED,
        DraftStatus.SENT,
        DraftStatus.REJECTED,
        null -> false
    }

    private val DriverOnboarding.isNew: Boolean
        get() = status == OnboardingStatus.NEW
}
