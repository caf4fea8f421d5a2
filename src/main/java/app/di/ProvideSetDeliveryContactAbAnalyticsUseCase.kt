/*
 * Builds a new SetDeliveryContactAbAnalyticsUseCase whose only constructor argument is what
 * provider.c().d returns for a fresh DeliveryContactSettingsStoreToken and the SettingsStore
 * class.
 */
package app.di

import app.domain.deliverycontact.SetDeliveryContactAbAnalyticsUseCase
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) declares arity one, as Function1's invoke requires.
 */
class ProvideSetDeliveryContactAbAnalyticsUseCase : Lambda<SetDeliveryContactAbAnalyticsUseCase>(1), Function1<j, SetDeliveryContactAbAnalyticsUseCase> {
    override fun invoke(provider: j): SetDeliveryContactAbAnalyticsUseCase {
        return SetDeliveryContactAbAnalyticsUseCase(
            provider.c().d(
                d_2(
                    r_2.d(DeliveryContactSettingsStoreToken().a()),
                    SettingsStore::class.java,
                ),
                null
            ),
        )
    }
}
