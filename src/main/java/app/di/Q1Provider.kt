/*
 * Builds a HasActiveOrderUseCase on each invoke. It takes activeOrderSection from scope.c().d with
 * a d_2 of HasActiveOrderOrderApiToken().a() and OrderApi, plus null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.HasActiveOrderUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class Q1Provider : (j) -> HasActiveOrderUseCase {
    override fun invoke(scope: j): HasActiveOrderUseCase {
        return HasActiveOrderUseCase(
            activeOrderSection = scope.c().d(
                d_2(r_2.d(HasActiveOrderOrderApiToken().a()), DriverApi.OrderApi::class.java),
                null
            )
        )
    }
}
