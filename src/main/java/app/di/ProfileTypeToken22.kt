/*
 * Captures GetDriverConfigurationUseCase as a superclass type argument for type-keyed injection.
 */
package app.di

import app.di.types.TypeReference
import app.usecase2.GetDriverConfigurationUseCase

class ProfileTypeToken22 : TypeReference<GetDriverConfigurationUseCase>()
