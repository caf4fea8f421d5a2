/*
 * Builds a KarmaPresenter for a provider from its two dispatchers plus eight typed lookups passed
 * inline. The lookups therefore run in parameter order, and the presenter comes back as Any.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import app.settings.SettingsStore
import app.usecase2.GetKarmaUseCase
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.HasBlacklistedRestrictionUseCase
import app.usecase2.VehicleSelectedUseCase
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import app.karma4.KarmaPresenter

internal class SettingsFactory : Lambda<Any>(1), Function1<j, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(provider: j): Any {
        // TypeTokenWh serves the last argument, after Xh and Yh, so token letters do not track
        // parameter positions. TypeTokenK5 is declared over KarmaPresenter, the type built here.
        return KarmaPresenter(
            provider.getMainDispatcher(),
            provider.getIoDispatcher(),
            provider.c().d(d_2(r_2.d(TypeTokenRh().a()), DriverApi.ContactResourcesApi::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenSh().a()), GetKarmaUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenTh().a()), SettingsStore::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenUh().a()), TrackingService::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenVh().a()), FirebaseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenXh().a()), VehicleSelectedUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenYh().a()), HasBlacklistedRestrictionUseCase::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenWh().a()), GetOrderStatisticsUseCase::class.java), null),
        )
    }
}
