/*
 * Fixes o_2's type argument to GetSocialNetworksUseCase; declares no members.
 */
package app.di

import app.usecase.contacts.GetSocialNetworksUseCase
import gh.o_2

class SocialNetworksToken : o_2<GetSocialNetworksUseCase>()
