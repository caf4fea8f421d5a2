/*
 * Provides app.password.SetNewPasswordUseCase as a (j) -> SetNewPasswordUseCase function. invoke
 * resolves DriverApi.PasswordRecoveryApi through one keyed d call on the result of scope.c() and
 * passes it as the single constructor argument.
 */
package di

import app.driver2.DriverApi
import app.password.SetNewPasswordUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class SetNewPasswordUseCaseProvider : (j) -> SetNewPasswordUseCase {
    override fun invoke(scope: j): SetNewPasswordUseCase {
        val container = scope.c()
        val passwordRecoveryApiKey = d_2(
            r_2.d(object : o_2<DriverApi.PasswordRecoveryApi>() {}.a()),
            DriverApi.PasswordRecoveryApi::class.java
        )
        val passwordRecoveryApi: DriverApi.PasswordRecoveryApi = container.d(passwordRecoveryApiKey, null)
        return SetNewPasswordUseCase(passwordRecoveryApi)
    }
}
