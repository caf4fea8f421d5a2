/*
 * Builds a GetViberUrlUseCase whose contactsSection is the DriverApi.ContactResourcesApi from
 * provider.c().d for ContactResourcesApiFourthToken with null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.contacts.GetViberUrlUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.usecase.contacts.GetViberUrlUseCase -- app.usecase.contacts.GetViberUrlUseCase
class GetViberUrlUseCaseFactory : Function1<j, GetViberUrlUseCase> {
  override fun invoke(provider: j): GetViberUrlUseCase {
    // GetContactInfoUseCaseFactory fetches the same type through the Third token.
    return GetViberUrlUseCase(
      contactsSection = provider.c().d(
        d_2(
          r_2.d(ContactResourcesApiFourthToken().a()),
          DriverApi.ContactResourcesApi::class.java
        ),
        null
      )
    )
  }
}
