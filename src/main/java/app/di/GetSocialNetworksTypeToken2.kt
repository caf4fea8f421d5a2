/*
 * Subclasses o_2, fixing its type argument to GetSocialNetworksUseCase.
 */
package app.di

import app.usecase.contacts.GetSocialNetworksUseCase
import gh.o_2

class GetSocialNetworksTypeToken2 : o_2<GetSocialNetworksUseCase>()
