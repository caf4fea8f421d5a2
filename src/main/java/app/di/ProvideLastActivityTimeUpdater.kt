/*
 * Builds a new LastActivityTimeUpdater from three values returned by provider.c().d, for
 * TimeProvider, DeviceInfoProvider and SettingsStore, passed in that constructor order.
 */
package app.di

import app.platform.DeviceInfoProvider
import app.platform.TimeProvider
import app.settings.SettingsStore
import app.usecase2.LastActivityTimeUpdater
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) gives arity one, matching an invoke that takes only the provider.
 */
class ProvideLastActivityTimeUpdater : Lambda<LastActivityTimeUpdater>(1), Function1<j, LastActivityTimeUpdater> {
    override fun invoke(provider: j): LastActivityTimeUpdater {
        // Arguments are evaluated left to right, so an exception from one call stops the later
        // ones and no updater is built.
        return LastActivityTimeUpdater(
            provider.c().d(
                d_2(
                    r_2.d(LastActivityTimeProviderToken().a()),
                    TimeProvider::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(LastActivityDeviceInfoProviderToken().a()),
                    DeviceInfoProvider::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(LastActivitySettingsStoreToken().a()),
                    SettingsStore::class.java,
                ),
                null
            ),
        )
    }
}
