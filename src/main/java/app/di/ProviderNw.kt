/*
 * Factory that builds an IsNeedShowTinInfoDialogUseCase from six dependencies resolved in one
 * ProviderScope: a profile section, four lookups qualified by use-case classes, and one qualified
 * by SettingsStore. Each key pairs the canonical type of a TypeReference subclass with a qualifier
 * class, and null is passed as the second argument to resolve in every lookup. Arguments are
 * evaluated top to bottom, so a failure in any lookup skips those after it and no instance is
 * returned.
 */
package app.di

import app.driver2.DriverApi
import app.settings.SettingsStore
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.profile.IsNeedShowTinInfoDialogUseCase

/**
 * The arity 1 handed to Lambda matches the one ProviderScope parameter of invoke.
 */
class ProviderNw : Lambda<IsNeedShowTinInfoDialogUseCase>(1), Function1<ProviderScope, IsNeedShowTinInfoDialogUseCase> {
    override fun invoke(provider: ProviderScope): IsNeedShowTinInfoDialogUseCase {
        // Builds a new instance per call. TypeTokenNi0 is declared as
        // TypeReference<GetWithdrawPaymentMethodsUseCase>, so the withdraw-methods key uses that
        // same class as both its type and its qualifier.
        return IsNeedShowTinInfoDialogUseCase(
            profileInfoSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(ProfileApiToken().type()),
                    qualifier = DriverApi.ProfileApi::class.java
                ),
                null
            ),
            getPaymentSettingsUseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(O0TypeReference().type()),
                    qualifier = DriverConfigurationUseCase::class.java
                ),
                null
            ),
            selectedVehicleUseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeTokenY0().type()),
                    qualifier = GetVehicleUseCase2::class.java
                ),
                null
            ),
            getWithdrawPaymentMethodsUseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeTokenNi0().type()),
                    qualifier = GetWithdrawPaymentMethodsUseCase::class.java
                ),
                null
            ),
            getWalletIdUseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(ServiceTypeToken01().type()),
                    qualifier = GetWalletIdUseCase::class.java
                ),
                null
            ),
            localDataProvider = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(ServiceTypeToken55().type()),
                    qualifier = SettingsStore::class.java
                ),
                null
            )
        )
    }
}
