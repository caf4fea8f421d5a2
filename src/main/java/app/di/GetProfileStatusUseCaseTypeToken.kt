/*
 * Subclasses TypeReference with GetProfileStatusUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.GetProfileStatusUseCase
import types.TypeReference

class GetProfileStatusUseCaseTypeToken : TypeReference<GetProfileStatusUseCase>()
