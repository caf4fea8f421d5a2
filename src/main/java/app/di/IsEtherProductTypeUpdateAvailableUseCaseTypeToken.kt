/*
 * o_2 subclass carrying IsEtherProductTypeUpdateAvailableUseCase as type argument.
 */
package app.di

import app.usecase2.IsEtherProductTypeUpdateAvailableUseCase
import gh.o_2

class IsEtherProductTypeUpdateAvailableUseCaseTypeToken : o_2<IsEtherProductTypeUpdateAvailableUseCase>()
