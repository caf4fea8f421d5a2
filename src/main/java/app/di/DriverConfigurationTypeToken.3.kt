/*
 * Type token for DriverConfigurationUseCase, built on gh.TypeReference.
 */
package app.di

import app.usecase2.DriverConfigurationUseCase
import gh.TypeReference

class DriverConfigurationTypeToken : TypeReference<DriverConfigurationUseCase>()
