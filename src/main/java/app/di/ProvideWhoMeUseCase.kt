/*
 * Builds a new WhoMeUseCase from two values returned by provider.c().d, first for FirebaseCase and
 * then for ProfileApi, in constructor order.
 */
package app.di

import app.driver2.DriverApi
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import usecases.WhoMeUseCase

/**
 * Lambda(1) fixes arity one, as invoke takes only the provider.
 */
class ProvideWhoMeUseCase : Lambda<WhoMeUseCase>(1), Function1<j, WhoMeUseCase> {
    override fun invoke(provider: j): WhoMeUseCase {
        return WhoMeUseCase(
            provider.c().d(
                d_2(
                    r_2.d(WhoMeFirebaseCaseToken().a()),
                    FirebaseCase::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(WhoMeProfileApiToken().a()),
                    DriverApi.ProfileApi::class.java,
                ),
                null
            ),
        )
    }
}
