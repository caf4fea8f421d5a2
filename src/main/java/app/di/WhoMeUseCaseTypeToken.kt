/*
 * Subclasses types.TypeReference with usecases.WhoMeUseCase as its fixed type argument.
 */
package app.di

import types.TypeReference
import usecases.WhoMeUseCase

class WhoMeUseCaseTypeToken : TypeReference<WhoMeUseCase>()
