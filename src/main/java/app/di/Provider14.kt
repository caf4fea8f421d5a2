/*
 * Creates a TrackInvalidRefreshTokenUseCase from three scope.c().d values, evaluated left to
 * right: SettingsStore with RefreshTokenSettingsToken, EventListener with
 * RefreshTokenEventListenerToken, and DriverListener with RefreshTokenDriverListenerToken. Each
 * token instance is new on every invoke.
 */
package app.di

import app.cache.usecase.TrackInvalidRefreshTokenUseCase
import app.driver.events.DriverListener
import app.events2.EventListener
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2

class Provider14 : Function1<j, Any> {
    override fun invoke(scope: j): Any = TrackInvalidRefreshTokenUseCase(
        scope.c().d(
            d_2(
                r_2.d(RefreshTokenSettingsToken().a()),
                SettingsStore::class.java
            ), null
        ),
        scope.c().d(d_2(r_2.d(RefreshTokenEventListenerToken().a()), EventListener::class.java), null),
        scope.c().d(
            d_2(
                r_2.d(RefreshTokenDriverListenerToken().a()),
                DriverListener::class.java
            ), null
        )
    )
}
