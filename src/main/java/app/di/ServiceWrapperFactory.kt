package app.di

import app.cache.usecase.GetSubCodeUseCase
import app.cache.usecase.RefreshTokenRetryUseCase
import eh.j
import gh.d_2
import gh.r_2

class ServiceWrapperFactory : Function1<j, RefreshTokenRetryUseCase> {

    /**
     * Builds RefreshTokenRetryUseCase with GetSubCodeUseCase, looked up from p1, as its only
     * dependency.
     */
    override fun invoke(p1: j): RefreshTokenRetryUseCase {
        return RefreshTokenRetryUseCase(
            p1.c().d(d_2(r_2.d(RefreshTokenRetrySubCodeReference().a()), GetSubCodeUseCase::class.java), null)
        )
    }
}
