/*
 * Internal token fixing GetSocialNetworksUseCase as its TypeReference type argument.
 */
package app.di

import app.usecase.contacts.GetSocialNetworksUseCase
import gh.TypeReference

internal class GetSocialNetworksTypeToken : TypeReference<GetSocialNetworksUseCase>()
