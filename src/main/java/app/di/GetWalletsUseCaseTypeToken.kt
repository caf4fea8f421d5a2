/*
 * Subclasses TypeReference with GetWalletsUseCase as its fixed type argument.
 */
package app.di

import types.TypeReference
import app.usecase2.GetWalletsUseCase

class GetWalletsUseCaseTypeToken : TypeReference<GetWalletsUseCase>()
