/*
 * Subclasses TypeReference with RetrieveCourierProfileInfoUseCase as its fixed type argument.
 */
package app.di

import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import types.TypeReference

class RetrieveCourierProfileInfoUseCaseTypeToken : TypeReference<RetrieveCourierProfileInfoUseCase>()
