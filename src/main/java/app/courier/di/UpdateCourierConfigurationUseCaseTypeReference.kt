/*
 * Subclassing TypeReference preserves UpdateCourierConfigurationUseCase as a runtime type
 * argument.
 */
package app.courier.di

import app.courier2.UpdateCourierConfigurationUseCase
import typetoken.TypeReference

class UpdateCourierConfigurationUseCaseTypeReference : TypeReference<UpdateCourierConfigurationUseCase>()
