/*
 * Creates a FleetsViewModel on each invocation. It passes the dispatcher from getIoDispatcher and
 * a GetWalletsUseCase. The use case is resolved by a TypeKey that joins GetWalletsTypeToken's
 * captured type with the raw class.
 */
package app.di

import app.di.scope.ProviderScope
import app.di.types.TypeKey
import app.di.types.TypeReferences
import app.usecase2.GetWalletsUseCase
import kotlin.jvm.internal.Lambda
import ua.com.evrivel.uklondriver.features.profile.fleets.FleetsViewModel

class FleetsProvider : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Nothing is cached here, so each call yields a separate view model instance.
     */
    override operator fun invoke(scope: ProviderScope): Any =
        FleetsViewModel(
            ioDispatcher = getIoDispatcher(scope),
            getWalletsUseCase = scope.directDI().instance(
                key = TypeKey(TypeReferences.typeToken(GetWalletsTypeToken().superType()), GetWalletsUseCase::class.java),
                default = null
            ),
        )
}
