/*
 * Builds CourierPermissionsViewModel from two scope lookups written inline as constructor
 * arguments, with no IO dispatcher. PermissionsLocationTypeToken supplies the
 * GetAllPermissionsGrantedUseCase key and PermissionsNotificationTypeToken the SettingsStore key.
 * Kotlin evaluates arguments left to right, so the use case is requested first.
 */
package app.courier.di

import app.settings.SettingsStore
import app.notification2.BindingProviderScope
import permissions.GetAllPermissionsGrantedUseCase
import types.TypeKey
import types.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions.CourierPermissionsViewModel

internal object PermissionsFeatureFactory : Function1<BindingProviderScope, CourierPermissionsViewModel> {

    override fun invoke(provider: BindingProviderScope): CourierPermissionsViewModel {

        val coreCourierPermissionsViewModel = CourierPermissionsViewModel(
            provider.direct().instance(TypeKey(TypeReferences.typeToken(PermissionsLocationTypeToken().superType()), GetAllPermissionsGrantedUseCase::class.java), null),
            provider.direct().instance(TypeKey(TypeReferences.typeToken(PermissionsNotificationTypeToken().superType()), SettingsStore::class.java), null)
        )

        return coreCourierPermissionsViewModel
    }
}
