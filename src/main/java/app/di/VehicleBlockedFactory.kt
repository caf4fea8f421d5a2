/*
 * Builds a new VehicleBlockedInfoViewModel per invoke. It passes the AppModule IO dispatcher, the
 * contact info use case from ContactInfoTypeToken and tracking from
 * VehicleBlockedTrackingTypeToken. Each dependency is fetched through provider.c().d with a d_2
 * built from r_2.d of the token's a() and the Java class.
 */
package app.di

import app.platform.TrackingService
import app.usecase.contacts.GetContactInfoUseCase
import eh.j
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked.VehicleBlockedInfoViewModel

class VehicleBlockedFactory : (j) -> VehicleBlockedInfoViewModel {
    override fun invoke(provider: j): VehicleBlockedInfoViewModel
        = VehicleBlockedInfoViewModel(
            AppModule.getIoDispatcher(provider),
            provider.c().d(d_2(r_2.d(ContactInfoTypeToken().a()), GetContactInfoUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(VehicleBlockedTrackingTypeToken().a()), TrackingService::class.java), null),
        )
}
