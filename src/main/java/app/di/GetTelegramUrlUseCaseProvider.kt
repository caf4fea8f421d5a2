/*
 * Yields a new GetTelegramUrlUseCase for a j scope. Its contactsSection is resolved from
 * ContactResourcesApiTypeToken3's a() result and DriverApi.ContactResourcesApi's Class, with null
 * as the second argument.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.contacts.GetTelegramUrlUseCase
import eh.j
import gh.d_2
import gh.r_2

class GetTelegramUrlUseCaseProvider : (j) -> GetTelegramUrlUseCase {
    override fun invoke(scope: j): GetTelegramUrlUseCase {
        return GetTelegramUrlUseCase(
            contactsSection = scope.c().d(
                d_2(
                    r_2.d(
                        ContactResourcesApiTypeToken3().a()
                    ),
                    DriverApi.ContactResourcesApi::class.java
                ),
                null
            )
        )
    }
}
