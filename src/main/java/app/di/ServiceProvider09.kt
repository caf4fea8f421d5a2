/*
 * Builds a ShouldShowCreatePasskeyScreenUseCase from two container lookups: the
 * DriverApi.DriverTypeApi, keyed with TypeToken14, and the GetCreatePasskeyScreenShownUseCase,
 * keyed with CreatePasskeyScreenShownTypeToken. Each key joins a token's type with an explicit
 * class.
 */
package app.di

import app.auth.passkey.GetCreatePasskeyScreenShownUseCase
import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import app.driver2.DriverApi
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

class ServiceProvider09 : Lambda<ShouldShowCreatePasskeyScreenUseCase>(1), Function1<ProviderScope, ShouldShowCreatePasskeyScreenUseCase> {
    override fun invoke(scope: ProviderScope): ShouldShowCreatePasskeyScreenUseCase {
        // The driver type API is fetched first and the shown-state use case second, matching the
        // constructor's parameter order.
        return ShouldShowCreatePasskeyScreenUseCase(
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        TypeToken14().type()
                    ),
                    DriverApi.DriverTypeApi::class.java,
                ), null,
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        CreatePasskeyScreenShownTypeToken().type()
                    ),
                    GetCreatePasskeyScreenShownUseCase::class.java,
                ), null,
            ),
        )
    }
}
