/*
 * Creates a NotRepurchaseCheck from three container lookups: the settings store, the driver
 * profile state and the vehicle API. The settings store key uses ServiceTypeToken57, whose type
 * argument is SettingsStore, matching the class given beside it.
 */
package app.di

import app.settings.SettingsStore
import app.driver2.DriverApi
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.eligibility.NotRepurchaseCheck

class ServiceProvider07 : Lambda<NotRepurchaseCheck>(1), Function1<ProviderScope, NotRepurchaseCheck> {
    override fun invoke(scope: ProviderScope): NotRepurchaseCheck {
        // The lookups run left to right in the order the constructor declares its parameters:
        // settings first, then profile state, then the vehicle API.
        return NotRepurchaseCheck(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        ServiceTypeToken57().type()
                    ),
                    SettingsStore::class.java,
                ), null,
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        BindingToken42().type()
                    ),
                    DriverApi.DriverProfileState::class.java,
                ), null,
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        VehicleApiTypeToken().type()
                    ),
                    DriverApi.VehicleApi2::class.java,
                ), null,
            ),
        )
    }
}
