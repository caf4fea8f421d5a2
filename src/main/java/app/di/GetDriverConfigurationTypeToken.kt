/*
 * Extends gh.TypeReference, unlike the typetoken one elsewhere, for
 * GetDriverConfigurationUseCase2.
 */
package app.di

import app.usecase2.GetDriverConfigurationUseCase2
import gh.TypeReference

class GetDriverConfigurationTypeToken : TypeReference<GetDriverConfigurationUseCase2>()
