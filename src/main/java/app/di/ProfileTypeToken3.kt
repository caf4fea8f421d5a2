/*
 * Captures WhoMeUseCase as a superclass type argument, which survives generic erasure.
 */
package app.di

import app.di.types.TypeReference
import usecases.WhoMeUseCase

class ProfileTypeToken3 : TypeReference<WhoMeUseCase>()
