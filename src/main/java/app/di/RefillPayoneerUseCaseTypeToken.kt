/*
 * Named TypeReference subclass pinning RefillPayoneerUseCase as its generic type argument.
 */
package app.di

import app.payment3.RefillPayoneerUseCase
import types.TypeReference

class RefillPayoneerUseCaseTypeToken  : TypeReference<RefillPayoneerUseCase>()
