/*
 * Declares an empty o_2 subclass bound to the IsEtherProductTypeUpdateAvailableUseCase type
 * argument.
 */
package app.di

import app.usecase2.IsEtherProductTypeUpdateAvailableUseCase
import gh.o_2

class IsEtherProductTypeUpdateAvailableUseCaseTypeReference : o_2<IsEtherProductTypeUpdateAvailableUseCase>()
