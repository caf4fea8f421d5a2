/*
 * Subclasses TypeReference with RetrieveProfileInfoUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.RetrieveProfileInfoUseCase
import types.TypeReference

class RetrieveProfileInfoUseCaseTypeToken : TypeReference<RetrieveProfileInfoUseCase>()
