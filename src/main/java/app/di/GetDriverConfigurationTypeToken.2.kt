/*
 * Extends typetoken.TypeReference rather than gh.TypeReference, with GetDriverConfigurationUseCase
 * as its argument.
 */
package app.di

import app.usecase2.GetDriverConfigurationUseCase
import typetoken.TypeReference

class GetDriverConfigurationTypeToken : TypeReference<GetDriverConfigurationUseCase>()
