/*
 * Builds a GetInstalledNavigatorsUseCase from a GetNavigatorsUseCase and a DeviceInfoProvider.
 * Both are resolved from the ProviderScope, each under a key made of a token's generic supertype
 * and its raw class.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import navigator.usecase.GetInstalledNavigatorsUseCase
import navigator.usecase.GetNavigatorsUseCase
import app.platform.DeviceInfoProvider

class GetInstalledNavigatorsUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val getNavigatorsUseCase = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GetInstalledNavigatorsNavigatorsToken().superType()), GetNavigatorsUseCase::class.java),
            null,
        )
        val deviceInfoProvider = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GetInstalledNavigatorsDeviceInfoToken().superType()), DeviceInfoProvider::class.java),
            null,
        )
        // The DeviceInfoProvider goes in under the appDataProvider parameter, and the named
        // arguments fix which slot each dependency fills.
        return GetInstalledNavigatorsUseCase(
            getNavigatorsUseCase = getNavigatorsUseCase,
            appDataProvider = deviceInfoProvider,
        )
    }
}
