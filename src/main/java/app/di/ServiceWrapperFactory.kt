package app.di

import app.cache.usecase.GetSubCodeUseCase
import app.cache.usecase.RefreshTokenRetryUseCase
import eh.j
import gh.d_2
import gh.r_2

class ServiceWrapperFactory : Function1<j, RefreshTokenRetryUseCase> {

    /**
     * Builds RefreshTokenRetryUseCase with GetSubCodeUseCase, looked up from scope, as its only
     * dependency.
     */
    override fun invoke(scope: j): RefreshTokenRetryUseCase {
        return RefreshTokenRetryUseCase(
            scope.c().d(d_2(r_2.d(RefreshTokenRetrySubCodeReference().a()), GetSubCodeUseCase::class.java), null)
        )
    }
}
