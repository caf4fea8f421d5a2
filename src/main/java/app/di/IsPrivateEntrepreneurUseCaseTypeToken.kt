/*
 * Subclasses TypeReference with IsPrivateEntrepreneurUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.IsPrivateEntrepreneurUseCase
import types.TypeReference

class IsPrivateEntrepreneurUseCaseTypeToken : TypeReference<IsPrivateEntrepreneurUseCase>()
