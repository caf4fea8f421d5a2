/*
 * Module-internal TypeReference subclass with GetFilteredRestrictionsUseCase as its type argument.
 */
package app.di

import app.usecase2.GetFilteredRestrictionsUseCase
import types.TypeReference

internal class GetFilteredRestrictionsUseCaseTypeToken : TypeReference<GetFilteredRestrictionsUseCase>()
