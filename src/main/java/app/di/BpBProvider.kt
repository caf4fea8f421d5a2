package app.di

import app.domain.deliverycontact.RemoveDeliveryContactAbAnalyticsUseCase
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class BpBProvider : (j) -> RemoveDeliveryContactAbAnalyticsUseCase {
    override fun invoke(scope: j): RemoveDeliveryContactAbAnalyticsUseCase {
        // The analytics use case reads only SettingsStore, resolved through scope.c().d with null.
        return RemoveDeliveryContactAbAnalyticsUseCase(scope.c().d(d_2(r_2.d(object : o_2<SettingsStore>() {}.a()), SettingsStore::class.java), null))
    }
}
