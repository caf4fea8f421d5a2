/*
 * Builds a new SaveCreatedCredentialUseCase on every invoke from two scope lookups, returned as
 * Any.
 */
package app.di

import app.auth.passkey.SaveCreatedCredentialUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import com.google.gson.Gson

class SaveCreatedCredentialUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // The PasskeyAuthApi from SaveCredentialPasskeyAuthApiTypeToken comes first, then the Gson
        // from GsonTypeToken.
        return SaveCreatedCredentialUseCase(
            scope.c().d(d_2(r_2.d(SaveCredentialPasskeyAuthApiTypeToken().a()), DriverApi.PasskeyAuthApi::class.java), null),
            scope.c().d(d_2(r_2.d(GsonTypeToken().a()), Gson::class.java), null)
        )
    }
}
