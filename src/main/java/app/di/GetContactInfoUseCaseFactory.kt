/*
 * Builds a GetContactInfoUseCase whose contactsSection is the DriverApi.ContactResourcesApi that
 * provider.c().d returns for ContactResourcesApiThirdToken with null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.contacts.GetContactInfoUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.usecase.contacts.GetContactInfoUseCase -- app.usecase.contacts.GetContactInfoUseCase
class GetContactInfoUseCaseFactory : Function1<j, GetContactInfoUseCase> {
  override fun invoke(provider: j): GetContactInfoUseCase {
    // A fresh use case is constructed on every invoke; nothing is cached here.
    return GetContactInfoUseCase(
      contactsSection = provider.c().d(
        d_2(
          r_2.d(ContactResourcesApiThirdToken().a()),
          DriverApi.ContactResourcesApi::class.java
        ),
        null
      )
    )
  }
}
