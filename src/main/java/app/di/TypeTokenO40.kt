/*
 * Captures GetDriverConfigurationUseCase2 as the fixed TypeReference generic argument.
 */
package app.di

import app.usecase2.GetDriverConfigurationUseCase2
import types.TypeReference

class TypeTokenO40 : TypeReference<GetDriverConfigurationUseCase2>()
