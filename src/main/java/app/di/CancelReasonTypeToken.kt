/*
 * Type key for app.order.usecase's GetDriverConfigurationUseCase, a type distinct from
 * GetDriverConfigurationUseCase2.
 */
package app.di

import app.order.usecase.GetDriverConfigurationUseCase
import gh.TypeReference

class CancelReasonTypeToken : TypeReference<GetDriverConfigurationUseCase>()
