/*
 * Subclasses o_2 so that GetSocialNetworksUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase.contacts.GetSocialNetworksUseCase
import gh.o_2

class KHpTypeToken : o_2<GetSocialNetworksUseCase>()
