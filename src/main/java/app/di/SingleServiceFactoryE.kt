/*
 * Creates a new GetDeliveryContactAbAnalyticsUseCase per call, handing it the SettingsStore looked
 * up under DeliveryContactSettingsToken's key.
 */
package app.di

import app.domain.deliverycontact.GetDeliveryContactAbAnalyticsUseCase
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2

public class SingleServiceFactoryE : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return GetDeliveryContactAbAnalyticsUseCase(providerScope.c().d(d_2(r_2.d(DeliveryContactSettingsToken().a()),
        SettingsStore::class.java), null))
  }
}
