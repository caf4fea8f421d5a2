/*
 * Empty o_2 subclass whose only content is its GetSocialNetworksUseCase type argument.
 */
package app.di

import app.usecase.contacts.GetSocialNetworksUseCase
import gh.o_2

class SocialNetworksTypeKey : o_2<GetSocialNetworksUseCase>()
