/*
 * Builds a new GetCredentialsUseCase per invoke, passing the scope lookup made with
 * GetCredentialsPasskeyAuthApiTypeToken and DriverApi.PasskeyAuthApi.
 */
package app.di

import app.auth.passkey.GetCredentialsUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

class GetCredentialsUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return GetCredentialsUseCase(
            scope.c().d(d_2(r_2.d(GetCredentialsPasskeyAuthApiTypeToken().a()), DriverApi.PasskeyAuthApi::class.java), null)
        )
    }
}
