/*
 * Builds a LoginUseCase over the PasskeyAuthApi resolved from the ProviderScope.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import usecases.LoginUseCase
import app.driver2.DriverApi

class LoginUseCaseFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val passkeyAuthApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(LoginPasskeyAuthApiToken().superType()), DriverApi.PasskeyAuthApi::class.java),
            null,
        )
        // The resolved passkey API fills authSection, and the return type is Any.
        return LoginUseCase(
            authSection = passkeyAuthApi,
        )
    }
}
