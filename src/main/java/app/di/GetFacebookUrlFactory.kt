/*
 * Builds a new GetFacebookUrlUseCase on every invoke from the DriverApi.ContactResourcesApi that
 * scope.c().d resolves.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.contacts.GetFacebookUrlUseCase
import eh.j
import gh.d_2
import gh.r_2

class GetFacebookUrlFactory : Function1<j, GetFacebookUrlUseCase> {

    override fun invoke(scope: j): GetFacebookUrlUseCase {
        // The reference object is constructed again on each call.
        return GetFacebookUrlUseCase(
            scope.c().d(d_2(r_2.d(FacebookUrlContactResourcesReference().a()), DriverApi.ContactResourcesApi::class.java), null)
        )
    }
}
