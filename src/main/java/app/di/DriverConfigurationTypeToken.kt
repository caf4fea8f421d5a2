/*
 * Subclasses TypeReference with DriverConfigurationUseCase fixed as its type argument.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import typetoken.TypeReference

class DriverConfigurationTypeToken : TypeReference<DriverConfigurationUseCase>()
