/*
 * Fixes GetSocialNetworksUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.usecase.contacts.GetSocialNetworksUseCase
import gh.o_2

class ProviderTokenAf0 : o_2<GetSocialNetworksUseCase>()
