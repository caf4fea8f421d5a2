/*
 * Builds a new ResetPasswordVerifyUseCase from what provider.c().d returns for a fresh
 * ResetPasswordRecoveryApiToken and the PasswordRecoveryApi class.
 */
package app.di

import app.driver2.DriverApi
import app.password.ResetPasswordVerifyUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) sets arity one, the number of parameters invoke takes.
 */
class ProvideResetPasswordVerifyUseCase : Lambda<ResetPasswordVerifyUseCase>(1), Function1<j, ResetPasswordVerifyUseCase> {
    override fun invoke(provider: j): ResetPasswordVerifyUseCase {
        return ResetPasswordVerifyUseCase(
            provider.c().d(
                d_2(
                    r_2.d(ResetPasswordRecoveryApiToken().a()),
                    DriverApi.PasswordRecoveryApi::class.java,
                ),
                null
            ),
        )
    }
}
