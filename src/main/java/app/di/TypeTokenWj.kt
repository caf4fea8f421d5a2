/*
 * Type token whose supertype argument records GetDriverConfigurationUseCase despite generic
 * erasure.
 */
package app.di

import app.usecase2.GetDriverConfigurationUseCase
import typetoken.TypeReference

class TypeTokenWj : TypeReference<GetDriverConfigurationUseCase>()
