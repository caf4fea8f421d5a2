/*
 * Builds a new RateUsPreferencesUseCase per invoke from two scope lookups, returned as Any.
 */
package app.di

import app.rateus.RateUsPreferencesUseCase
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import java.util.Calendar

class RateUsPreferencesUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // The SettingsStore comes first and the Calendar second, each also taken from the scope.
        return RateUsPreferencesUseCase(
            scope.c().d(d_2(r_2.d(RateUsSettingsStoreTypeToken().a()), SettingsStore::class.java), null),
            scope.c().d(d_2(r_2.d(CalendarTypeToken().a()), Calendar::class.java), null)
        )
    }
}
