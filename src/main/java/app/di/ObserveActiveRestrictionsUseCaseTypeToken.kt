/*
 * Subclasses types.TypeReference with ObserveActiveRestrictionsUseCase as fixed type argument.
 */
package app.di

import app.usecase2.ObserveActiveRestrictionsUseCase
import types.TypeReference

class ObserveActiveRestrictionsUseCaseTypeToken : TypeReference<ObserveActiveRestrictionsUseCase>()
