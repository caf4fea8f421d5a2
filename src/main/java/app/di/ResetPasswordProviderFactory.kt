/*
 * Builds a ResetPasswordRecaptchaUseCase from one PasswordRecoveryApi value that it gets through
 * scope.c().d.
 */
package app.di

import app.driver2.DriverApi.PasswordRecoveryApi
import app.password.ResetPasswordRecaptchaUseCase
import eh.j
import gh.d_2
import gh.r_2

class ResetPasswordProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Each call creates a new ResetPasswordRecoveryApiToken and a new use case.
        return ResetPasswordRecaptchaUseCase(scope.c().d(
            d_2(
                r_2.d(ResetPasswordRecoveryApiToken().a()),
                PasswordRecoveryApi::class.java
            ), null
        ))
    }
}
