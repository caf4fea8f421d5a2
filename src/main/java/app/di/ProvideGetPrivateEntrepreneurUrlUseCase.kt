/*
 * Builds a new GetPrivateEntrepreneurUrlUseCase from two values returned by provider.c().d, first
 * for ProfileApi and then for ContactResourcesApi, in constructor order.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.contacts.GetPrivateEntrepreneurUrlUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

class ProvideGetPrivateEntrepreneurUrlUseCase : Lambda<GetPrivateEntrepreneurUrlUseCase>(1), Function1<j, GetPrivateEntrepreneurUrlUseCase> {
    override fun invoke(provider: j): GetPrivateEntrepreneurUrlUseCase {
        // Each argument wraps a fresh token's a() result with r_2.d and pairs it with a class
        // literal; both calls pass null as the second argument to d.
        return GetPrivateEntrepreneurUrlUseCase(
            provider.c().d(
                d_2(
                    r_2.d(EntrepreneurUrlProfileApiToken().a()),
                    DriverApi.ProfileApi::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(EntrepreneurUrlContactResourcesApiToken().a()),
                    DriverApi.ContactResourcesApi::class.java,
                ),
                null
            ),
        )
    }
}
