/*
 * Wires ObserveCurrentDriverOnboardingUseCase for a j scope. It resolves DriverApi.OnboardingApi2,
 * ObserveSelectedVehiclePhotoControlTicketChangedUseCase and ObserveVehicleSelectionUseCase in
 * that order. Each is resolved through scope.c().d, given a d_2 built from r_2.d of a new
 * reference's a() and the target Java class.
 */
package app.di

import app.driver2.DriverApi
import app.onboarding3.ObserveCurrentDriverOnboardingUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase
import eh.j
import gh.d_2
import gh.r_2

/**
 * Produces ObserveCurrentDriverOnboardingUseCase from three dependencies, each looked up from scope
 * with its own reference.
 */
class TripleHandlerFactory : Function1<j, ObserveCurrentDriverOnboardingUseCase> {

    /**
     * No field caches the result, so each call constructs a new use case along with three new
     * reference objects.
     */
    override fun invoke(scope: j): ObserveCurrentDriverOnboardingUseCase {
        // Null is passed as the second argument to d in all three lookups.
        return ObserveCurrentDriverOnboardingUseCase(
            scope.c().d(d_2(r_2.d(DriverOnboardingOnboardingApiReference().a()), DriverApi.OnboardingApi2::class.java), null),
            scope.c().d(d_2(r_2.d(DriverOnboardingPhotoControlTicketReference().a()), ObserveSelectedVehiclePhotoControlTicketChangedUseCase::class.java), null),
            scope.c().d(d_2(r_2.d(DriverOnboardingVehicleSelectionReference().a()), ObserveVehicleSelectionUseCase::class.java), null)
        )
    }
}
